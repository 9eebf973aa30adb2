package com.lordelio.android.tv.ui.activity;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.evmevo.android.lib.lifecycle.LifecycleHookActionBarActivity;
import com.lordelio.android.tv.R;
import com.lordelio.android.tv.otto.ApiErrorToastEvent;
import com.lordelio.android.tv.otto.PlayVimeoVideoEvent;
import com.lordelio.android.tv.otto.PlayYoutubeVideoEvent;
import com.lordelio.android.tv.otto.TriggerShareEvent;
import com.squareup.otto.Subscribe;

import unnamed.ActivityNavigator;
import unnamed.Analytics;
import unnamed.AppManager;
import unnamed.DialogLauncher;
import unnamed.EventBus;

/**
 * Base of the app's activities: shows the main fragment in R.id.content_frame, and while resumed
 * it is on the event bus (and in an analytics session while started), playing videos and showing the share dialog that its screens ask for.
 */
public class BaseActivity extends LifecycleHookActionBarActivity {
    public AppManager appManager = AppManager.getInstance();
    public ActivityNavigator navigator = new ActivityNavigator(this);
    public DialogLauncher dialogLauncher = new DialogLauncher(this);
    private boolean mResumed;
    // Otto finds @Subscribe methods on the registered object's own class only, so the handlers of
    // this base class live on a separate object.
    private final Object mEventHandler = new EventHandler();

    public BaseActivity getActivity() {
        return this;
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void replaceMainFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, tag).commit();
    }

    public boolean isActivityResumed() {
        return mResumed;
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.startSession(this);
    }

    @Override
    public void onStop() {
        Analytics.endSession(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        EventBus.register(this);
        EventBus.register(mEventHandler);
    }

    @Override
    public void onPause() {
        EventBus.unregister(mEventHandler);
        EventBus.unregister(this);
        mResumed = false;
        super.onPause();
    }

    private class EventHandler {
        @Subscribe
        public void onTriggerShare(TriggerShareEvent event) {
            dialogLauncher.showShareDialog(event.postUrl);
        }

        @Subscribe
        public void onPlayYoutubeVideo(PlayYoutubeVideoEvent event) {
            navigator.openYoutube(event.post.getPost().getSourceUrl(), event.videoId, event.startTime);
        }

        @Subscribe
        public void onPlayVimeoVideo(PlayVimeoVideoEvent event) {
            navigator.openVimeo(event.post.getPost().getSourceUrl(), event.videoId, event.startTime);
        }

        @Subscribe
        public void onApiError(ApiErrorToastEvent event) {
            showToast(R.string.toast_api_error);
        }
    }
}
