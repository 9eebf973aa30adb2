/*
 * Opens the app's other screens and outside apps for a BaseActivity, each method building an
 * Intent and starting it from the stored activity. The store page opens through a market URI, the
 * YouTube video through the in-app player or a view Intent depending on the connection check, and
 * Vimeo, the favourites list and feedback through their own activities with extras. Each extra key
 * used here must match the key the receiving activity reads.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.lordelio.android.tv.R;
import com.lordelio.android.tv.component.fav_list.ui.FavListActivity;
import com.lordelio.android.tv.component.feedback.ui.FeedbackActivity;
import com.lordelio.android.tv.component.vimeo.VimeoActivity;
import com.lordelio.android.tv.component.youtube.YoutubeActivity;
import com.lordelio.android.tv.ui.activity.BaseActivity;

public class ActivityNavigator {
    BaseActivity activity;

    public ActivityNavigator(BaseActivity activity) {
        this.activity = activity;
    }

    public void openStore() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // If no installed app handles the market scheme, startActivity throws and the catch
            // below shows a toast instead of crashing.
            intent.setData(Uri.parse("market://details?id=com.lordelio.android.tv"));
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.showToast(R.string.toast_error_open_store);
        }
    }

    public void openYoutube(String postUrl, String youtubeId, int startTime) {
        // Only a SUCCESS status opens the in-app player; any other status hands a URL built from
        // the id to whatever app handles ACTION_VIEW.
        if (ConnectionChecker.getConnectionStatus(activity) == ConnectionStatus.SUCCESS) {
            final Intent i = new Intent(activity, YoutubeActivity.class);
            i.putExtra("post_url", postUrl);
            i.putExtra("youtube_id", youtubeId);
            i.putExtra("start_time", startTime);
            activity.startActivity(i);
        } else {
            String videoUrl = VideoLinks.buildYoutubeUrl(youtubeId);
            final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
            activity.startActivity(i);
        }
    }

    public void openVimeo(String postUrl, String vimeoId, int startTime) {
        final Intent i = new Intent(activity, VimeoActivity.class);
        i.putExtra("post_url", postUrl);
        // The Vimeo id travels under "post_id", not a vimeo-specific key, so VimeoActivity must
        // read it under that name.
        i.putExtra("post_id", vimeoId);
        i.putExtra("start_time", startTime);
        activity.startActivity(i);
    }

    public void openFavList() {
        Intent intent = new Intent(activity, FavListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The type string and rating are passed through unchanged as extras; no range check is made on
     * the rating here.
     */
    public void openFeedback(String feedbackType, int rating) {
        Intent feedbackActivity = new Intent(activity, FeedbackActivity.class);
        feedbackActivity.putExtra("feedback_type", feedbackType);
        feedbackActivity.putExtra("rating", rating);
        activity.startActivity(feedbackActivity);
    }
}
