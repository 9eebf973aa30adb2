package unnamed;

/**
 * Stand-in for Crashlytics' CrashlyticsListener (Fabric, not served): told when the previous run
 * ended in a crash (crashlyticsDidDetectCrashDuringPreviousExecution).
 */
public interface CrashCallback {
    void onCrash();
}
