package unnamed;

import com.lordelio.android.tv.component.youtube.YoutubeActivity;

/**
 * Hands the player to YoutubeActivity, wires its listeners, goes full screen and loads the video
 * at the activity's start time. A restored player keeps playing what it had.
 */
public class YoutubePlayerListener implements PlayerInitializationListener {

    final YoutubeActivity activity;

    public YoutubePlayerListener(YoutubeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationSuccess(YoutubeInitializer initializer, YoutubePlayerWrapper player, boolean restored) {
        activity.mYoutubePlayer = player;
        player.setPlayerStateChangeListener(activity.mPlayerStateChangeListener);
        player.setPlaybackEventListener(activity.mPlaybackEventListener);
        player.setFullscreen(true);

        if (!restored) {
            player.loadVideo(activity.mYoutubeId, activity.mStartTimeInMs);
        }
    }

    /**
     * Same way out as a player error: offer the post in the browser, or just close.
     */
    @Override
    public void onInitializationFailure(YoutubeInitializer initializer, ConnectionStatus error) {
        Analytics.logCallerBreadcrumb("onInitializationFailure", "YoutubePlayerListener " + error);
        if (activity.mResumed) {
            activity.mPlayerStateChangeListener.onError(YoutubeError.INTERNAL_ERROR);
        } else {
            activity.finish();
        }
    }
}
