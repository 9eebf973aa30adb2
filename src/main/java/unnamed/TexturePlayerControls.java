/*
 * Adapts a TextureMp4PlayerView to PlayerControls by delegating each call to the view, so
 * VideoPlaybackController drives the texture-based player the same way Mp4PlayerControls drives
 * Mp4PlayerView.
 */
package unnamed;

import com.evmevo.android.lib.widget.mp4.TextureMp4PlayerView;

public class TexturePlayerControls implements PlayerControls {
    final TextureMp4PlayerView view;

    public TexturePlayerControls(TextureMp4PlayerView v) {
        view = v;
    }

    @Override
    public void seekTo(int pos) {
        view.seekTo(pos);
    }

    @Override
    public void setVideoSize(int width, int height) {
        TextureMp4PlayerView.setMeasuredSize(view, width, height);
    }

    @Override
    public void setPreparedListener(android.media.MediaPlayer.OnPreparedListener listener) {
        view.setOnPreparedListener(listener);
    }

    @Override
    public void postTask(Runnable runnable) {
        view.post(runnable);
    }

    /**
     * View.postDelayed runs the task on the view's UI thread after the delay;
     * PlaybackPositionChecker reschedules itself this way.
     */
    @Override
    public void postTaskDelayed(Runnable runnable, long millis) {
        view.postDelayed(runnable, millis);
    }

    @Override
    public boolean isPlaying() {
        return view.isPlaying();
    }

    @Override
    public int getPosition() {
        return view.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return view.getDuration();
    }
}
