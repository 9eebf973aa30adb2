// Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment: no YouTube service
// exists here, so once the fragment has a view it hands a StandInYouTubePlayer to the listener.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.ConnectionStatus;
import unnamed.PlayerInitializationListener;
import unnamed.YoutubeInitializer;

/**
 * Player fragment; initialize comes before the fragment is added, and the player follows its view.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YoutubeInitializer {

    private String mApiKey;
    private PlayerInitializationListener mListener;
    private boolean mRestored;

    @Override
    public void initialize(String apiKey, PlayerInitializationListener listener) {
        mApiKey = apiKey;
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRestored = savedInstanceState != null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mListener != null) {
            connect();
        }
    }

    /** Answers on the main looper, as the service connection would. */
    private void connect() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mApiKey)) {
                    mListener.onInitializationFailure(YouTubePlayerSupportFragment.this, ConnectionStatus.DEVELOPER_KEY_INVALID);
                } else {
                    mListener.onInitializationSuccess(YouTubePlayerSupportFragment.this, new StandInYouTubePlayer(), mRestored);
                }
            }
        });
    }
}
