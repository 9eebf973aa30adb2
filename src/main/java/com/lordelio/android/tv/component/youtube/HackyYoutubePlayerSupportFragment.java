/*
 * Wraps the YouTube player support fragment so that an exception while saving state is logged to
 * Analytics. An exception in onDestroy is swallowed, so neither call propagates to the host.
 */
package com.lordelio.android.tv.component.youtube;

import android.os.Bundle;

import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import unnamed.Analytics;

public class HackyYoutubePlayerSupportFragment extends YouTubePlayerSupportFragment {

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        try {
            super.onSaveInstanceState(bundle);
        } catch (Exception e) {
            Analytics.logException(HackyYoutubePlayerSupportFragment.class.getSimpleName(), e);
        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
            // ignored
        }
    }
}
