/*
 * Adapts an Mp4PlayerView to PlayerControls so VideoPlaybackController and its tasks can seek,
 * size, schedule work and read playback state. Each method delegates straight to the view.
 */
package unnamed;

import com.evmevo.android.lib.widget.mp4.Mp4PlayerView;

public class Mp4PlayerControls implements PlayerControls {
    final Mp4PlayerView view;

    public Mp4PlayerControls(Mp4PlayerView v) {
        view = v;
    }

    @Override
    public void seekTo(int pos) {
        view.seekTo(pos);
    }

    @Override
    public void setVideoSize(int width, int height) {
        Mp4PlayerView.setMeasuredSize(view, width, height);
    }

    @Override
    public void setPreparedListener(android.media.MediaPlayer.OnPreparedListener listener) {
        view.setOnPreparedListener(listener);
    }

    /**
     * View.post runs the task on the view's UI thread, which is how OneShotTask reaches the player
     * from its Timer thread.
     */
    @Override
    public void postTask(Runnable runnable) {
        view.post(runnable);
    }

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
