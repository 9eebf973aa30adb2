package unnamed;

/**
 * Stand-in for Crashlytics.Builder (Fabric's crash-reporting kit, not served): builds a kit that
 * holds the crash listener.
 */
public class CrashlyticsBuilder {
    private CrashCallback listener;

    public CrashlyticsBuilder listener(CrashCallback listener) {
        this.listener = listener;
        return this;
    }

    public Kit build() {
        return new Kit(listener);
    }

    /**
     * The built crash-reporting kit.
     */
    public static class Kit {
        final CrashCallback listener;

        Kit(CrashCallback listener) {
            this.listener = listener;
        }
    }
}
