/*
 * Ties a SurfaceView holder's lifecycle to a VideoView. Creation stores the holder and either
 * opens the video or reattaches the display. A size change may seek and start playback, and
 * destruction clears the holder, hides the controller and releases the player unless its state is
 * 6.
 */
package unnamed;

import android.view.SurfaceHolder;

import com.evmevo.android.lib.widget.mp4.VideoView;

public class VideoViewSurfaceCallback implements SurfaceHolder.Callback {

    final VideoView view;

    public VideoViewSurfaceCallback(VideoView videoView) {
        view = videoView;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        VideoView.setSurfaceWidth(view, width);
        VideoView.setSurfaceHeight(view, height);
        boolean sizeMatches = false;
        boolean playRequested = false;

        if (VideoView.getTargetState(view) == 3) {
            playRequested = true;
        }

        if ((VideoView.getVideoWidth(view) == width) && (VideoView.getVideoHeight(view) == height)) {
            sizeMatches = true;
        }

        // Starts only when a player exists, the target state is 3 and the surface matches the
        // video size. A pending nonzero seek is applied first so that playback begins from there.
        if ((VideoView.getMediaPlayer(view) != null) && (playRequested) && (sizeMatches)) {
            if (VideoView.getSeekWhenPrepared(view) != 0) {
                view.seekTo(VideoView.getSeekWhenPrepared(view));
            }
            view.start();

            if (VideoView.getMediaController(view) != null) {
                // Hiding the controller first when it is already showing means show always starts
                // from a hidden controller.
                if (VideoView.getMediaController(view).isShowing()) {
                    VideoView.getMediaController(view).hide();
                }

                VideoView.getMediaController(view).show();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        VideoView.setSurfaceHolder(view, holder);

        // With a player in current state 6 and target state 7, the existing player only needs the
        // new holder as its display, so openVideo is skipped.
        if ((VideoView.getMediaPlayer(view) != null) && (VideoView.getCurrentState(view) == 6) && (VideoView.getTargetState(view) == 7)) {
            VideoView.getMediaPlayer(view).setDisplay(VideoView.getSurfaceHolder(view));
            return;
        }

        VideoView.openVideo(view);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        VideoView.setSurfaceHolder(view, null);

        if (VideoView.getMediaController(view) != null) {
            VideoView.getMediaController(view).hide();
        }

        // A player in state 6 is kept across surface loss; in any other state it is released.
        if (VideoView.getCurrentState(view) != 6) {
            VideoView.release(view, true);
        }
    }
}
