package unnamed;

import com.lordelio.android.tv.component.youtube.YoutubeActivity;

/**
 * Receives playback events for the YouTube player and records the position on pause. Only onPaused
 * has a body; the other callbacks are empty.
 */
public class YoutubeProgressListener implements PlaybackEventListener {

    final YoutubeActivity activity;

    public YoutubeProgressListener(YoutubeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaying() {

    }

    @Override
    public void onPaused() {
        try {
            // Stores the player's current time in milliseconds on the activity, so the activity
            // can later read the position where it paused; any exception from the player is
            // swallowed.
            if (activity.mYoutubePlayer != null) {
                activity.mLastPlayingTime = activity.mYoutubePlayer.getCurrentTimeMillis();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onBuffering(boolean isBuffering) {

    }

    @Override
    public void onSeekTo(int millis) {

    }
}
