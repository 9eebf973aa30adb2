package com.lordelio.android.tv.otto;

/**
 * Posted by VoteList when a further page of a list has loaded.
 */
public class VoteListLoadMoreDoneEvent {
}
