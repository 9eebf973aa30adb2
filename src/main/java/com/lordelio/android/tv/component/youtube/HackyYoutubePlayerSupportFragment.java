package com.lordelio.android.tv.component.youtube;

import android.os.Bundle;

import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import unnamed.Analytics;

public class HackyYoutubePlayerSupportFragment extends YouTubePlayerSupportFragment {

    @Override
    public void e(Bundle bundle) {
        try {
            super.e(bundle);
        } catch (Exception e) {
            Analytics.logException(HackyYoutubePlayerSupportFragment.class.getSimpleName(), e);
        }
    }

    @Override
    public void t() {
        try {
            super.t();
        } catch (Exception e) {
            // ignored
        }
    }
}
