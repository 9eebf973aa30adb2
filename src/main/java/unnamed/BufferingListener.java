/*
 * Forwards each MediaPlayer buffering update, given as a percentage, to the TextureVideoView
 * passed at construction, using that class's static setBufferPercentage.
 */
package unnamed;

import android.media.MediaPlayer;

import com.evmevo.android.lib.widget.mp4.TextureVideoView;

public class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    final TextureVideoView view;

    public BufferingListener(TextureVideoView textureView) {
        view = textureView;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        TextureVideoView.setBufferPercentage(view, percent);
    }
}
