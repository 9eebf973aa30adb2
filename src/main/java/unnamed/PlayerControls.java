/*
 * Operations that VideoPlaybackController, PlaybackPositionChecker and OneShotTask use on a player
 * view: seeking, sizing, posting tasks to it, and reading whether it plays, its position and its
 * duration.
 */
package unnamed;

public interface PlayerControls {

    public abstract void seekTo(int pos);

    public abstract void setVideoSize(int width, int height);

    public abstract void setPreparedListener(android.media.MediaPlayer.OnPreparedListener listener);
    
    public abstract void postTask(Runnable runnable);

    public abstract void postTaskDelayed(Runnable runnable, long millis);

    public abstract boolean isPlaying();

    public abstract int getPosition();

    public abstract int getDuration();
}
