/*
 * Connects TextureView surface events to a TextureVideoView. A new SurfaceTexture is wrapped in a
 * Surface and the video opened; on destruction the references are cleared and the player released;
 * and a size change may start playback.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.evmevo.android.lib.widget.mp4.TextureVideoView;

public class SurfaceListener implements android.view.TextureView.SurfaceTextureListener {
    final TextureVideoView view;

    public SurfaceListener(TextureVideoView textureView) {
        view = textureView;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        view.log("onSurfaceTextureAvailable");
        TextureVideoView.setSurfaceTexture(view, surfaceTexture);
        // The Surface is stored before openVideo runs, so opening finds the new surface already on
        // the view.
        TextureVideoView.setSurface(view, new Surface(TextureVideoView.getSurfaceTexture(view)));
        view.openVideo();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        view.log("onSurfaceTextureDestroyed");

        TextureVideoView.setSurface(view, null);
        TextureVideoView.setSurfaceTexture(view, null);
        TextureVideoView.release(view, true);

        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        view.log("onSurfaceTextureSizeChanged");
        TextureVideoView.setSurfaceWidth(view, width);
        TextureVideoView.setSurfaceHeight(view, height);
        boolean sizeMatches = false;
        boolean playRequested = false;

        if (TextureVideoView.getTargetState(view) == 3) {
            playRequested = true;
        }

        if ((TextureVideoView.getVideoWidth(view) == width) && (TextureVideoView.getVideoHeight(view) == height)) {
            sizeMatches = true;
        }

        // Starts only if a player exists, the target state is 3 and the new size equals the video
        // size exactly. A 1280x720 video starts on a 1280x720 surface but not on a 1280x719 one.
        if ((TextureVideoView.getCurrentPlayer(view) != null) && (playRequested) && (sizeMatches)) {
            view.start();
            return;
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
