package com.lordelio.android.tv.otto.vote;

/**
 * Posted by the skip tutorial when the user confirms it.
 */
public class ConfirmSkipEvent {
}
