package unnamed;

import java.util.HashMap;

public class MapUtils {
    /**
     * Copies toMap's non-null entries into source, overwriting equal keys.
     */
    public static void putAllNonNull(HashMap<String, String> source, HashMap<String, String> toMap) {
        for (String key : toMap.keySet()) {
            if (toMap.get(key) != null) {
                source.put(key, toMap.get(key));
            }
        }
    }
}
