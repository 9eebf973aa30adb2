package com.lordelio.android.tv.otto;

/**
 * Asks the activity to show the share dialog for a post URL.
 */
public class TriggerShareEvent {
    public final String postUrl;

    public TriggerShareEvent(String postUrl) {
        this.postUrl = postUrl;
    }
}
