package com.evmevo.android.feedback.otto;

/**
 * The user gave the app a star rating.
 */
public class FeedbackRatedEvent {
    public final int rating;

    public FeedbackRatedEvent(int rating) {
        this.rating = rating;
    }
}
