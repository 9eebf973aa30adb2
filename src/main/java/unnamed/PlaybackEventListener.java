package unnamed;

public interface PlaybackEventListener {

    void onPlaying();

    /**
     * millis is the seek target in milliseconds.
     */
    void onSeekTo(int millis);

    void onBuffering(boolean b);

    void onPaused();

    void onStopped();
}
