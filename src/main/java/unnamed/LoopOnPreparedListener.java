/*
 * VideoPlaybackController installs this as the player's prepared listener; once the media is
 * prepared, it switches the MediaPlayer to looping playback.
 */
package unnamed;

import android.media.MediaPlayer;

class LoopOnPreparedListener implements MediaPlayer.OnPreparedListener {

    final VideoPlaybackController controller;

    LoopOnPreparedListener(VideoPlaybackController playbackController) {
        controller = playbackController;
    }

    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
    }
}
