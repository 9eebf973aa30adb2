// Stand-in for the YouTube Android Player API's YouTubePlayerView, with only the members the
// tree's leftover initializers call (under the jar's shortened names).
package com.google.android.youtube.player;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.ConnectionStatus;

/**
 * Tracks its own lifecycle: a() starts, b() resumes, b(boolean) destroys it.
 */
public class YouTubePlayerView extends FrameLayout {

    private boolean mStarted;
    private boolean mResumed;
    private boolean mDestroyed;
    private ConnectionStatus mFailure;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    /** Records why the service connection failed. */
    public static void a(YouTubePlayerView view, ConnectionStatus status) {
        view.mFailure = status;
    }

    /** Connection lost: the view stops. */
    public static void b(YouTubePlayerView view) {
        view.mStarted = false;
        view.mResumed = false;
    }

    public void a() {
        mStarted = true;
    }

    public void b() {
        mResumed = true;
    }

    public void b(boolean finishing) {
        mStarted = false;
        mResumed = false;
        mDestroyed = true;
    }
}
