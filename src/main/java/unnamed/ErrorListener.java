/*
 * On a MediaPlayer error, sets the TextureVideoView's current and target state to -1. It then
 * forwards the error to the view's own error listener if one is set, and logs the what and extra
 * codes with the view's layer type.
 */
package unnamed;

import android.media.MediaPlayer;

import com.evmevo.android.lib.widget.mp4.TextureVideoView;

public class ErrorListener implements MediaPlayer.OnErrorListener {

    final TextureVideoView view;

    public ErrorListener(TextureVideoView textureView) {
        view = textureView;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        TextureVideoView.setCurrentState(view, -1);
        TextureVideoView.setTargetState(view, -1);

        if (TextureVideoView.getOnErrorListener(view) != null) {
            TextureVideoView.getOnErrorListener(view).onError(mp, what, extra);
        }

        if (TextureVideoView.getLogger(view) != null)
            TextureVideoView.getLogger(view).log("MP4_NOT_START_PLAYING", "MP4_CRASH", what + ":" + extra + "; layerType:" + view.getLayerType());

        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
