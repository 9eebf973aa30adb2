package com.lordelio.android.tv.otto.vote;

/**
 * Posted by the save tutorial when the user confirms it.
 */
public class ConfirmSaveEvent {
}
