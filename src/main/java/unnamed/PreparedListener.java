/*
 * When the MediaPlayer is prepared, sets the TextureVideoView's state to 2, records the video's
 * dimensions and requests layout and redraw. It starts playback if the target state is 3, and
 * finally passes the event to the view's own prepared listener.
 */
package unnamed;

import android.media.MediaPlayer;

import com.evmevo.android.lib.widget.mp4.TextureVideoView;

public class PreparedListener implements MediaPlayer.OnPreparedListener {

    final TextureVideoView view;

    public PreparedListener(TextureVideoView textureView) {
        view = textureView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        TextureVideoView.setCurrentState(view, 2);
        TextureVideoView.logState(view, "prepared");
        view.log("onPrepared");

        TextureVideoView.setVideoWidth(view, mp.getVideoWidth());
        TextureVideoView.setVideoHeight(view, mp.getVideoHeight());
        view.requestLayout();
        view.invalidate();

        // Both branches start playback only when the target state is 3, so a width or height of 0
        // does not stop playback from starting.
        if ((TextureVideoView.getVideoWidth(view) != 0) && (TextureVideoView.getVideoHeight(view) != 0)) {
            if (TextureVideoView.getTargetState(view) == 3) {
                view.start();
            }
        } else if (TextureVideoView.getTargetState(view) == 3) {
            view.start();
        }

        if (TextureVideoView.getOnPreparedListener(view) != null) {
            TextureVideoView.getOnPreparedListener(view).onPrepared(mp);
        }
    }
}
