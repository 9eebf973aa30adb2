/*
 * Stores an IBinder in a Bundle under a key, choosing by the running SDK level between
 * BinderBundle and the support library's BundleCompat; the class itself holds no state.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

public final class BundleCompat {

    public BundleCompat() {
    }

    public static void putBinder(Bundle bundle, String key, IBinder binder) {
        // Bundle.putBinder is only available from API 18 on
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            BinderBundle.putBinder(bundle, key, binder);
        } else {
            // Written out in full because this class has the same simple name, BundleCompat.
            android.support.v4.app.BundleCompat.putBinder(bundle, key, binder);
        }

    }
}
