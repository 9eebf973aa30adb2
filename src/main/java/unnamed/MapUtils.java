package unnamed;

import java.util.HashMap;

public class MapUtils {
    /**
     * Copies source's non-null entries into target, overwriting equal keys.
     */
    public static void putAllNonNull(HashMap<String, String> target, HashMap<String, String> source) {
        for (String key : source.keySet()) {
            if (source.get(key) != null) {
                target.put(key, source.get(key));
            }
        }
    }
}
