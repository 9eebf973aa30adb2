// Stand-in for the YouTube Android Player API's service version lookup: the installed YouTube
// app's version code, or -1 when it is missing.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class PlayServicesVersion {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(ConnectionChecker.YOUTUBE_PACKAGE, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
