// Stand-in for the YouTube Android Player API's YouTubeBaseActivity, with only the static
// accessors the tree's ActivityPlayerViewInitializer calls (under the jar's shortened names).
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Remembers its player view and its lifecycle state: 0 created or stopped, 1 started, 2 resumed.
 */
public class YouTubeBaseActivity extends Activity {

    private YouTubePlayerView mPlayerView;
    private int mState;

    public static YouTubePlayerView c(YouTubeBaseActivity activity) {
        return activity.mPlayerView;
    }

    public static void a(YouTubeBaseActivity activity, YouTubePlayerView playerView) {
        activity.mPlayerView = playerView;
    }

    public static int d(YouTubeBaseActivity activity) {
        return activity.mState;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mState = 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mState = 2;
    }

    @Override
    protected void onPause() {
        mState = 1;
        super.onPause();
    }

    @Override
    protected void onStop() {
        mState = 0;
        super.onStop();
    }
}
