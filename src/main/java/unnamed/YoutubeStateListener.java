/*
 * Handles YouTube player state changes for YoutubeActivity: it closes the activity when the video
 * ends and, on an error, logs a breadcrumb and shows an error dialog. The other callbacks are
 * empty.
 */
package unnamed;

import com.lordelio.android.tv.component.youtube.YoutubeActivity;
import com.lordelio.android.tv.ui.dialog.YoutubePlayerErrorDialogFragment;

public class YoutubeStateListener implements PlayerStateChangeListener {

    final YoutubeActivity activity;

    public YoutubeStateListener(YoutubeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoaded(String url) {

    }

    @Override
    public void onAdStarted() {

    }

    @Override
    public void onVideoStarted() {

    }

    @Override
    public void onVideoEnded() {
        activity.finish();
    }

    @Override
    public void onError(YoutubeError youtubeError) {
        // The dialog and breadcrumb run only while the activity is marked resumed, so an error
        // reported in the background shows no dialog.
        if (activity.mResumed) {
            Analytics.logCallerBreadcrumb("onError", "PlayerStateChangeListener " + activity.mYoutubeId);

            try {
                // The dialog gets the post URL with ".e" appended through appendRefParam; any
                // exception from building or showing it is ignored.
                YoutubePlayerErrorDialogFragment.newInstance(
                        ShareIntentBuilder.appendRefParam(
                        activity.mPostUrl,
                        ".e"))
                        .show(activity.getSupportFragmentManager(), "youtube-dialog");
            } catch (Exception e) {
                // ignore
            }
        }
    }
}
