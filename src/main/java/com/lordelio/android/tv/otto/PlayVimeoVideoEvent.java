package com.lordelio.android.tv.otto;

import unnamed.PostListItem;

/**
 * Asks the activity to play a post's Vimeo video from a start time in seconds.
 */
public class PlayVimeoVideoEvent {
    public final PostListItem post;
    public final String videoId;
    public final int startTime;

    public PlayVimeoVideoEvent(PostListItem post, String videoId, int startTime) {
        this.post = post;
        this.videoId = videoId;
        this.startTime = startTime;
    }
}
