/*
 * Stores a binder in a bundle under a key by calling Bundle.putBinder, which needs API level 18 or
 * later.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

class BinderBundle {
    /**
     * Wrapper to bundle.putBinder.
     */
    public static void putBinder(Bundle bundle, String key, IBinder binder) {
        bundle.putBinder(key, binder);
    }
}
