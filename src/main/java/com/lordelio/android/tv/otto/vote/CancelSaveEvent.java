package com.lordelio.android.tv.otto.vote;

/**
 * Posted by the save tutorial when it closes without a confirm.
 */
public class CancelSaveEvent {
}
