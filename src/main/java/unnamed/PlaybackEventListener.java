/*
 * Playback events: playing, paused, stopped, buffering changes and seeks in milliseconds.
 */
package unnamed;

public interface PlaybackEventListener {

    void onPlaying();

    void onSeekTo(int millis);

    void onBuffering(boolean isBuffering);

    void onPaused();

    void onStopped();
}
