// Stand-in for the YouTube Android Player API's YouTubePlayer: plays nothing, records what it is
// asked and lets the caller report what a real player would (paused, ended, error).
package com.google.android.youtube.player;

import unnamed.PlaybackEventListener;
import unnamed.PlayerStateChangeListener;
import unnamed.YoutubeError;
import unnamed.YoutubePlayerWrapper;

/**
 * Every call after release() throws IllegalStateException, as the real player does.
 */
public class StandInYouTubePlayer implements YoutubePlayerWrapper {

    private PlaybackEventListener mPlaybackEventListener;
    private PlayerStateChangeListener mStateChangeListener;
    private String mVideoId;
    private int mStartTimeMillis;
    private int mCurrentTimeMillis;
    private boolean mFullscreen;
    private boolean mReleased;

    private void checkNotReleased() {
        if (mReleased) {
            throw new IllegalStateException("This YouTubePlayer has been released");
        }
    }

    @Override
    public void release() {
        checkNotReleased();
        mReleased = true;
    }

    @Override
    public void setPlaybackEventListener(PlaybackEventListener playbackEventListener) {
        checkNotReleased();
        mPlaybackEventListener = playbackEventListener;
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener playerStateChangeListener) {
        checkNotReleased();
        mStateChangeListener = playerStateChangeListener;
    }

    /**
     * Only stores the id and start position and calls no listener, while the real YouTubePlayer
     * starts loading the video and reports onLoading, onLoaded and onVideoStarted to its
     * state-change listener.
     */
    @Override
    public void loadVideo(String videoId, int startTimeMillis) {
        checkNotReleased();
        mVideoId = videoId;
        mStartTimeMillis = startTimeMillis;
        mCurrentTimeMillis = startTimeMillis;
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        checkNotReleased();
        mFullscreen = fullscreen;
    }

    /**
     * The position stays where loadVideo or setCurrentTimeMillis last put it, whereas the real
     * player's position advances while the video plays.
     */
    @Override
    public int getCurrentTimeMillis() {
        checkNotReleased();
        return mCurrentTimeMillis;
    }

    public String getVideoId() {
        return mVideoId;
    }

    public int getStartTimeMillis() {
        return mStartTimeMillis;
    }

    public boolean isFullscreen() {
        return mFullscreen;
    }

    public boolean isReleased() {
        return mReleased;
    }

    /** Playback moved on to the given position. */
    public void setCurrentTimeMillis(int millis) {
        checkNotReleased();
        mCurrentTimeMillis = millis;
    }

    public void firePaused() {
        checkNotReleased();
        if (mPlaybackEventListener != null) mPlaybackEventListener.onPaused();
    }

    public void fireEnded() {
        checkNotReleased();
        if (mStateChangeListener != null) mStateChangeListener.onVideoEnded();
    }

    public void fireError(YoutubeError error) {
        checkNotReleased();
        if (mStateChangeListener != null) mStateChangeListener.onError(error);
    }
}
