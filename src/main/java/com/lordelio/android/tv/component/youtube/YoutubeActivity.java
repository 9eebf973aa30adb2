/*
 * Full-screen YouTube player screen. onCreate reads the post URL, video id and start time from the
 * intent and logs a breadcrumb. If there is no id it finishes; otherwise it adds a player fragment
 * initialised with a YoutubePlayerListener. The lifecycle methods keep mResumed and mStopped
 * current. The playing position is captured in onPause, saved with the state, and read back as the
 * start time on recreation. Player errors in these steps are caught, and all except the one around
 * initialising the fragment are logged to Analytics.
 */
package com.lordelio.android.tv.component.youtube;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.lordelio.android.tv.R;
import com.lordelio.android.tv.ui.activity.FullScreenActivity;

import java.util.HashMap;

import unnamed.Analytics;
import unnamed.YoutubePlayerListener;
import unnamed.YoutubeProgressListener;
import unnamed.YoutubeStateListener;
import unnamed.YoutubePlayerWrapper;
import unnamed.PlaybackEventListener;
import unnamed.PlayerStateChangeListener;

public class YoutubeActivity extends FullScreenActivity {
    private static final String TAG = " YoutubeActivity";
    private static final boolean DEBUG = false;

    private static final String STATE_START_TIME = "start_time";

    /**
     * Remains null until something outside this class assigns it; this class only reads it in
     * onPause and onDestroy.
     */
    public YoutubePlayerWrapper mYoutubePlayer;
    public boolean mResumed;
    public boolean mStopped;
    /**
     * Milliseconds, while the intent extra is in seconds.
     */
    public int mStartTimeInMs;
    public int mLastPlayingTime;

    public String mPostUrl;
    public String mYoutubeId;
    public PlayerStateChangeListener mPlayerStateChangeListener = new YoutubeStateListener(this);
    public PlaybackEventListener mPlaybackEventListener = new YoutubeProgressListener(this);

    private void initializeYoutubeFragment() {
        Analytics.logCallerBreadcrumb("initializeYoutubeFragment", TAG);

        HackyYoutubePlayerSupportFragment youtubePlayerFragment = new HackyYoutubePlayerSupportFragment();
        youtubePlayerFragment.initialize("YOUR_YOUTUBE_API_KEY", new YoutubePlayerListener(this));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Added under the tag "player" into content_frame, which must be in the layout set just
        // before.
        transaction.add(R.id.content_frame, youtubePlayerFragment, "player");
        transaction.commit();
    }

    private void logOnCreate() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("caller", TAG);
        map.put("postUrl", mPostUrl);
        map.put("youtubeId", mYoutubeId);
        map.put(STATE_START_TIME, mStartTimeInMs);
        Analytics.logBreadcrumb("onCreate", map);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPostUrl = getIntent().getStringExtra("post_url");
        mYoutubeId = getIntent().getStringExtra("youtube_id");
        // Converts seconds to milliseconds, for example 90 becomes 90000.
        mStartTimeInMs = getIntent().getIntExtra(STATE_START_TIME, 0) * 1000;

        // Runs before the saved-state override, so the breadcrumb records the intent's start time.
        logOnCreate();

        mStopped = false;

        if (savedInstanceState != null) {
            // Already in milliseconds, because it was saved from mLastPlayingTime.
            mStartTimeInMs = savedInstanceState.getInt(STATE_START_TIME, 0); // In millisec
        }

        setContentView(R.layout.activity_youtube);

        if (mYoutubeId == null) {
            finish();
        } else {
            try {
                initializeYoutubeFragment();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroy() {
        try {
            // If the player was never set, this throws; the exception is logged and destruction
            // continues.
            mYoutubePlayer.release();
        } catch (Exception e) {
            Analytics.logException(TAG + " mYoutubePlayer.release()", e);
        }

        try {
            super.onDestroy();
        } catch (Exception e) {
            Analytics.logHandledException(TAG + " onDestroy");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        try {
            // Captured here because onPause runs before onSaveInstanceState, which stores this
            // value.
            if (mYoutubePlayer != null) mLastPlayingTime = mYoutubePlayer.getCurrentTimeMillis();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            super.onSaveInstanceState(outState);

            outState.putInt(STATE_START_TIME, mLastPlayingTime);
        } catch (Exception e) {
            Analytics.logException(TAG, e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mStopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        mStopped = true;
    }
}
