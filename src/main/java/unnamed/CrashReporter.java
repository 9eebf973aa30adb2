package unnamed;

/**
 * Receives a short crash description from a video view.
 */
public interface CrashReporter {

    void report(String message);
}
