/*
 * Reads the current grant state of each permission for the activity's own package and reports it
 * through the activity as a PermissionResultCallback. Nothing is requested from the user; the
 * states are only checked.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

final class PermissionCheckRunnable implements Runnable {

    final Activity activity;
    final String[] permissions;
    final int requestCode;

    PermissionCheckRunnable(final String[] permissions, final Activity activity, final int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        // grantResults[i] pairs with permissions[i], each being PackageManager.PERMISSION_GRANTED
        // or PERMISSION_DENIED; an empty permissions array gives an empty result. The activity
        // must implement PermissionResultCallback or the final cast throws ClassCastException.
        final int[] grantResults = new int[permissions.length];
        final PackageManager packageManager = activity.getPackageManager();
        final String packageName = activity.getPackageName();

        final int permissionCount = permissions.length;
        for (int i = 0; i < permissionCount; i++) {
            grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
        }

        ((PermissionResultCallback) activity).onRequestPermissionsResult(requestCode, permissions,
                grantResults);
    }
}
