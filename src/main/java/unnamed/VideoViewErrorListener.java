/*
 * On a MediaPlayer error, sets the VideoView's current and target state to -1 and hides its media
 * controller. It then forwards the codes to the view's own error listener, passing the view's
 * player.
 */
package unnamed;

import android.media.MediaPlayer;

import com.evmevo.android.lib.widget.mp4.VideoView;

public class VideoViewErrorListener implements MediaPlayer.OnErrorListener {

    final VideoView view;

    public VideoViewErrorListener(VideoView videoView) {
        view = videoView;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        VideoView.setCurrentState(view, -1);
        VideoView.setTargetState(view, -1);

        if (VideoView.getMediaController(view) != null) {
            VideoView.getMediaController(view).hide();
        }

        if (VideoView.getOnErrorListener(view) != null) {
            VideoView.getOnErrorListener(view).onError(VideoView.getMediaPlayer(view), what, extra);
        }

        // Returning true marks the error as handled, so MediaPlayer does not then call the
        // completion listener.
        return true;
    }
}
