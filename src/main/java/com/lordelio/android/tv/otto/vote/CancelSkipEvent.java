package com.lordelio.android.tv.otto.vote;

/**
 * Posted by the skip tutorial when it closes without a confirm.
 */
public class CancelSkipEvent {
}
