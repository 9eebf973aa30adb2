package unnamed;

import android.media.MediaPlayer;

import com.evmevo.android.lib.widget.mp4.TextureVideoView;

public class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    final TextureVideoView view;

    public VideoSizeListener(TextureVideoView textureview) {
        view = textureview;
    }

    /**
     * Size changes are ignored; no view state is updated.
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mediaplayer, int i, int j) {
    }
}
