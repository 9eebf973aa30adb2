package unnamed;

import android.content.Context;

/**
 * Stand-in for io.fabric.sdk.android.Fabric (not served): keeps the kits it is started with.
 * There is no crash store, so reportCrashOnLastRun() stands for the kit finding the previous
 * run's crash at start-up: it tells each crash kit's listener.
 */
public class Fabric {
    private static Object[] sKits = new Object[0];

    public static void with(Context context, Object... kits) {
        sKits = kits;
    }

    public static void reportCrashOnLastRun() {
        for (Object kit : sKits) {
            if (kit instanceof CrashlyticsBuilder.Kit && ((CrashlyticsBuilder.Kit) kit).listener != null) {
                ((CrashlyticsBuilder.Kit) kit).listener.onCrash();
            }
        }
    }
}
