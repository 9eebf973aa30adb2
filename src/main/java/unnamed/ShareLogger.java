package unnamed;

/**
 * Timing helpers; trace and log are debug hooks that do nothing in release.
 */
public class ShareLogger {
    public static void trace() {
    }

    public static void log() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Milliseconds since the given time.
     */
    public static long elapsedSince(long time) {
        return currentTime() - time;
    }
}
