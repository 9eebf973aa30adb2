package com.lordelio.android.tv.otto;

/**
 * Posted by VoteList when a page of posts could not be fetched; the activity shows a toast.
 */
public class ApiErrorToastEvent {
}
