/*
 * Returns the system ANDROID_ID when it is non-empty. Otherwise it reads a UUID from the private
 * "rlogger" preferences, creating and saving one on the first call so that later calls return the
 * same value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device's ANDROID_ID, or else a random id kept in the app's preferences.
 */
public class UniqueIdProvider {
    private static final String PREFS_NAME = "rlogger";
    private static final String KEY_UNIQUE_ID = "unique_id";

    public static String getUniqueId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        id = prefs.getString(KEY_UNIQUE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes to disk asynchronously, but the in-memory preferences already hold the
            // id for the next call.
            prefs.edit().putString(KEY_UNIQUE_ID, id).apply();
        }
        return id;
    }
}
