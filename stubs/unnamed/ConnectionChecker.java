// Stand-in for the YouTube Android Player API's YouTubeApiServiceUtil: the service is the YouTube
// app, so the answer comes from the installed packages.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class ConnectionChecker {

    static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    public static ConnectionStatus getConnectionStatus(Context context) {
        try {
            if (!context.getPackageManager().getApplicationInfo(YOUTUBE_PACKAGE, 0).enabled) {
                return ConnectionStatus.SERVICE_DISABLED;
            }
            return ConnectionStatus.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionStatus.SERVICE_MISSING;
        }
    }
}
