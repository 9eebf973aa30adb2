/*
 * Mutable holder pairing a name with an integer count, tied to the logger it was created for.
 */
package unnamed;

import com.lordelio.android.library.rlogger.RLogger;

public class LogCount {
    final RLogger logger;

    public String name;

    public int value;

    public LogCount(RLogger logger, String name, int value) {
        this.logger = logger;
        this.name = name;
        this.value = value;
    }
}
