/*
 * Scans /proc/meminfo line by line for one field name and turns its kB value into whole MB.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Total and available memory in MB, read from /proc/meminfo; 0 when it can't be read.
 */
public class DeviceMemory {

    public static long totalMb() {
        return readMb("MemTotal:");
    }

    public static long availableMb() {
        return readMb("MemAvailable:");
    }

    private static long readMb(String field) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/meminfo"));
            String line;
            while ((line = reader.readLine()) != null) {
                // The colon in the field keeps a longer name that shares the prefix from matching;
                // the kB value is divided by 1024 with integer division, so 2048000 kB gives 2000
                // MB and 1500 kB gives 1.
                if (line.startsWith(field)) {
                    // e.g. "MemTotal:        2048000 kB"
                    return Long.parseLong(line.substring(field.length()).replace("kB", "").trim()) / 1024;
                }
            }
        } catch (Exception e) {
            // 0 below
        } finally {
            // Closing in finally releases the reader on the early return as well as on failure.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
            }
        }
        // Reached when the file cannot be read, no line starts with the field, or the number fails
        // to parse.
        return 0;
    }
}
