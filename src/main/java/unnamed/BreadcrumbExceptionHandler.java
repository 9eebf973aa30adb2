/*
 * Records an uncaught exception's message and stack trace as a breadcrumb through the RLogger
 * singleton, then hands the exception to the default handler captured at construction time.
 */
package unnamed;

import android.util.Log;

import com.lordelio.android.library.rlogger.RLogger;

import java.util.HashMap;

public class BreadcrumbExceptionHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Captures whatever default handler exists now, so this object must be created before it is
     * installed as the default.
     */
    public BreadcrumbExceptionHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        HashMap<String, Object> attr = new HashMap<String, Object>();
        attr.put("exception", throwable.getMessage());
        attr.put("stacktrace", Log.getStackTraceString(throwable));
        RLogger.getInstance().logBreadcrumb("RLoggerUncaughtExceptionHandler", attr);

        // Relies on a default handler having existed at construction; otherwise this field is
        // null.
        defaultHandler.uncaughtException(thread, throwable);
    }
}
