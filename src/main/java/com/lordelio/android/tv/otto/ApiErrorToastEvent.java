package com.lordelio.android.tv.otto;

/**
 * Posted by VoteList around a post load; the activity answers it.
 */
public class ApiErrorToastEvent {
}
