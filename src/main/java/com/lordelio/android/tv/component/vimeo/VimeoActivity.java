/*
 * Full-screen Vimeo player screen. onCreate reads the video id from the intent. Each onStart runs
 * a VimeoFetchTask with this activity. initPlayer binds the layout's VideoView the first time it
 * is called.
 */
package com.lordelio.android.tv.component.vimeo;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.lordelio.android.tv.R;
import com.lordelio.android.tv.ui.activity.FullScreenActivity;
import com.evmevo.android.lib.widget.mp4.VideoView;

import unnamed.VimeoFetchTask;

public class VimeoActivity extends FullScreenActivity {
    private static final String TAG = "VimeoActivity";

    public String mVideoUrl;
    public String mVimeoId;
    public VideoView mPlayerView;
    RelativeLayout mRoot;

    public VimeoActivity getActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vimeo);
        mRoot = (RelativeLayout)findViewById(R.id.layout);

        // The "post_id" extra is used as the Vimeo id.
        mVimeoId = getIntent().getStringExtra("post_id");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs again on every start, including a return from the background.
        new VimeoFetchTask(this).execute();
    }

    public final void initPlayer() {
        // Only init if we have not done it before
        if (null == mPlayerView) {
            mPlayerView = (VideoView) findViewById(R.id.video);
        }
    }

}
