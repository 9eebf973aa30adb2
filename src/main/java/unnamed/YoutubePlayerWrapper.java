/*
 * Player handle: listeners for playback and state events, loading a video at a millisecond offset,
 * fullscreen, a position query and release.
 */
package unnamed;

public interface YoutubePlayerWrapper {

    void release();

    void setPlaybackEventListener(PlaybackEventListener playbackEventListener);

    void setPlayerStateChangeListener(PlayerStateChangeListener playerStateChangeListener);

    void loadVideo(String videoId, int startTimeMillis);

    void setFullscreen(boolean fullscreen);

    int getCurrentTimeMillis();
}
