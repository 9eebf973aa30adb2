package unnamed;

import java.util.HashMap;

/**
 * Where events and breadcrumbs go; RLogger is the implementation.
 */
public interface EventLogger {

    void log(String key, String group, String message);

    void log(String key, String event, String message, long time);

    void logBreadcrumb(String key, HashMap<String, Object> params);
}
