/*
 * Copies a bundle's entries into a string map, reading each value with getString.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;

public class BundleToMap {
    public static HashMap<String, String> bundleToMap(Bundle data, boolean skipNulls) {
        HashMap<String, String> map = new HashMap<String, String>();
        for (String key : data.keySet()) {
            // getString returns null for values that aren't strings. With skipNulls those keys are
            // dropped; without it they map to null.
            if (!skipNulls || data.getString(key) != null) {
                map.put(key, data.getString(key));
            }
        }
        return map;
    }
}
