package unnamed;

/**
 * Maps a share target key ("package" or "package/activity") to the short code of a known app, as
 * ShareIntentBuilder's ref codes name them.
 */
public class ShareApps {

    /**
     * @return the app's code, or null for an unknown app.
     */
    public static String getAppKey(String key) {
        if (key == null) {
            return null;
        }
        String pkg = key.split("/")[0];
        if (pkg.equals("com.facebook.katana")) {
            return "fb";
        } else if (pkg.equals("com.facebook.orca")) {
            return "fbm";
        } else if (pkg.equals("com.whatsapp")) {
            return "wt";
        } else if (pkg.equals("com.twitter.android")) {
            return "tw";
        } else if (pkg.equals("com.google.android.apps.plus")) {
            return "gp";
        } else if (pkg.equals("com.google.android.talk")) {
            return "gt";
        } else if (pkg.equals("jp.naver.line.android")) {
            return "line";
        } else if (pkg.equals("com.android.chrome")) {
            return "chrome";
        }
        return null;
    }
}
