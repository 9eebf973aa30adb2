package unnamed;

import java.util.HashMap;

/**
 * Where events and breadcrumbs go; RLogger is the implementation.
 */
public interface EventLogger {

    void log(String key, String group, String message);

    void log(String key, String group, String message, long eventTime);

    void logBreadcrumb(String key, HashMap<String, Object> params);
}
