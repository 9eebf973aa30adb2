/*
 * Receives MediaPlayer video size changes for a TextureVideoView and takes no action on them.
 */
package unnamed;

import android.media.MediaPlayer;

import com.evmevo.android.lib.widget.mp4.TextureVideoView;

public class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    final TextureVideoView view;

    public VideoSizeListener(TextureVideoView textureView) {
        view = textureView;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    }
}
