/*
 * When playback completes, sets the TextureVideoView's current and target state both to 5, logs
 * the event, and then releases the MediaPlayer that the view holds.
 */
package unnamed;

import android.media.MediaPlayer;

import com.evmevo.android.lib.widget.mp4.TextureVideoView;

public class CompletionListener implements MediaPlayer.OnCompletionListener {

    final TextureVideoView view;

    public CompletionListener(TextureVideoView textureView) {
        view = textureView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        TextureVideoView.setCurrentState(view, 5);
        TextureVideoView.setTargetState(view, 5);
        TextureVideoView.logState(view, "playback completed");

        TextureVideoView.getMediaPlayer(view).release();
    }
}
