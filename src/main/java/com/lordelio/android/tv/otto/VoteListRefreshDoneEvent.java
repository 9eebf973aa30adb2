package com.lordelio.android.tv.otto;

/**
 * Posted by VoteList when the first page of a list has loaded.
 */
public class VoteListRefreshDoneEvent {
}
