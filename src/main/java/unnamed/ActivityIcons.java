package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * Loads an activity's icon, or the app's icon when no activity is named; null for an unknown
 * package or activity.
 */
public class ActivityIcons {

    public static Drawable getIcon(PackageManager pm, String pkg, String activity) {
        try {
            if (activity == null) {
                return pm.getApplicationIcon(pkg);
            }
            return pm.getActivityIcon(new ComponentName(pkg, activity));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
