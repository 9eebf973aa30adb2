/*
 * Passes each MediaPlayer buffering percentage to the VideoView given at construction, using
 * VideoView's static setCurrentBufferPercentage.
 */
package unnamed;

import android.media.MediaPlayer;

import com.evmevo.android.lib.widget.mp4.VideoView;

public class VideoViewBufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    final VideoView view;

    public VideoViewBufferingListener(VideoView videoView) {
        view = videoView;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        VideoView.setCurrentBufferPercentage(view, percent);
    }

}
