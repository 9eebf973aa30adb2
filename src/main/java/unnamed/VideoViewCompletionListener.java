/*
 * When playback completes, sets the VideoView's current and target state to 5 and hides its media
 * controller if present. It then notifies the view's own completion listener, passing the view's
 * player rather than mp.
 */
package unnamed;

import android.media.MediaPlayer;

import com.evmevo.android.lib.widget.mp4.VideoView;

public class VideoViewCompletionListener implements MediaPlayer.OnCompletionListener {

    final VideoView view;

    public VideoViewCompletionListener(VideoView videoView) {
        view = videoView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        VideoView.setCurrentState(view, 5);
        VideoView.setTargetState(view, 5);

        if (VideoView.getMediaController(view) != null) {
            VideoView.getMediaController(view).hide();
        }

        if (VideoView.getOnCompletionListener(view) != null) {
            VideoView.getOnCompletionListener(view).onCompletion(VideoView.getMediaPlayer(view));
        }
    }
}
