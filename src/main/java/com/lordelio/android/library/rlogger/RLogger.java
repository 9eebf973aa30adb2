/*
 * Collects analytics events, counters, timed events and breadcrumbs in one process-wide instance
 * and passes them to background workers. init must run first, because it creates the queues, the
 * two single-thread executors, the session id and the device description that later calls read.
 * Plain and timed events become ReportData objects that enqueueLog hands to the log executor, and
 * counts are buffered in logCounts until flushLogCounts sums them into one batch. Breadcrumbs
 * become JSON rows in pendingBreadcrumbs and a shared task is queued for them, while
 * sendBreadcrumbs reads stored rows through a content provider, reports them as one event and
 * marks them sent.
 */
package com.lordelio.android.library.rlogger;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.lordelio.android.library.rlogger.provider.BreadcrumbContentProvider;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BreadcrumbExceptionHandler;
import unnamed.DeleteUnsentBreadcrumbTask;
import unnamed.SendQueuedBreadcrumbsTask;
import unnamed.UploadBreadcrumbTask;
import unnamed.BreadcrumbBatch;
import unnamed.LogCount;
import unnamed.ReportData;
import unnamed.UniqueIdProvider;
import unnamed.EventLogger;
import unnamed.DeviceMemory;

/**
 * The public log, count, breadcrumb and startTimedLog methods catch every Exception from their
 * helpers and drop it.
 */
public class RLogger implements EventLogger {
    /**
     * Manifest meta-data key that init reads to get the content provider authority used in
     * breadcrumb URIs.
     */
    public static final String META_DATA_KEY_BREADCRUMB_PROVIDER_AUTHORITIES = "com.lordelio.android.library.rlogger.provider.authorities";
    public static final String META_DATA_KEY_DB_FILE = "com.lordelio.android.library.rlogger.db.file";
    /**
     * Created eagerly when the class loads, and the private constructor leaves getInstance as the
     * only way to reach it.
     */
    private static RLogger sInstance = new RLogger();
    /**
     * A single shared Runnable, so addBreadcrumb can test whether it is already waiting in
     * breadcrumbQueue before queuing it again.
     */
    private Runnable breadcrumbTask = new SendQueuedBreadcrumbsTask(this);
    private String appId;
    private String authority;
    private Context context;
    private String deviceId;
    private String deviceInfo;
    /**
     * Guards the one-time setup in init, while per-call values such as userId and deviceId are
     * still replaced on every init.
     */
    private boolean initialized;
    /**
     * Both executors run one thread over an unbounded queue, so their tasks run one at a time in
     * submission order.
     */
    private ThreadPoolExecutor logExecutor;
    private LinkedBlockingQueue<Runnable> logQueue;
    private ThreadPoolExecutor breadcrumbExecutor;
    private LinkedBlockingQueue<Runnable> breadcrumbQueue;
    /**
     * Reports started by startTimedLog, held under their key until endTimedLog sends them;
     * starting the same key again replaces the earlier entry.
     */
    private HashMap<String, ReportData> timedLogs;
    private String userId;
    private String versionName;
    private int versionCode;
    /**
     * While true, counts are buffered until more than 10 are held; when false, each count is
     * flushed at once.
     */
    private boolean bufferMode = true;
    /**
     * A random UUID created once in init that tags every new breadcrumb and separates the current
     * session from earlier ones when sending.
     */
    private String sessionId = null;
    private CopyOnWriteArrayList<LogCount> logCounts;
    /**
     * Breadcrumb rows waiting for breadcrumbTask, guarded by synchronizing on the list itself.
     */
    private CopyOnWriteArrayList<ContentValues> pendingBreadcrumbs;

    private RLogger() {
        this.initialized = false;
        // Stays empty until init reads the manifest meta-data.
        this.authority = "";
    }

    private long freeMemoryKb() {
        // Integer division truncates, so 2,100,000 free bytes give 2050 KB.
        return Runtime.getRuntime().freeMemory() / 1024;
    }

    /**
     * These static accessors take the instance as a parameter and expose private fields to code
     * outside this class.
     */
    public static String getAuthority(RLogger rLogger) {
        return rLogger.authority;
    }

    private void enqueueLog(ReportData reportData) {
        try {
            // Exceptions from execute, such as a rejection or a null executor before init, are
            // printed and the report is dropped.
            this.logExecutor.execute(new UploadBreadcrumbTask(this, reportData));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * whereClause must hold exactly one "?", which is bound to the current sessionId and decides
     * which stored sessions are read.
     */
    private void sendBreadcrumbs(String whereClause) {
        Cursor cursor = this.context.getContentResolver().query(
                Uri.parse("content://" + this.authority + "/last-unsent-breadcrumb"),
                new String[]{BreadcrumbContentProvider.FIELD_SESSION_ID, BreadcrumbContentProvider.FIELD_MESSAGE},
                whereClause,
                new String[]{this.sessionId},
                null
        );

        // When the query returns no rows, nothing is sent or updated.
        if (cursor != null && cursor.getCount() > 0) {
            JSONObject payload = new JSONObject();

            String sessionId = null;
            try {
                JSONArray crumbs = new JSONArray();
                int messageIndex = cursor.getColumnIndex(BreadcrumbContentProvider.FIELD_MESSAGE);
                int sessionIdIndex = cursor.getColumnIndex(BreadcrumbContentProvider.FIELD_SESSION_ID);
                while (cursor.moveToNext()) {
                    String message = cursor.getString(messageIndex);
                    // Overwritten on each row, so after the loop it holds the session id of the
                    // last row read, and only that id is used in the update below.
                    sessionId = cursor.getString(sessionIdIndex);
                    // Each stored message must be JSON object text; a malformed one jumps to the
                    // catch, so the payload goes out without the crumbs and sessionId fields.
                    crumbs.put(new JSONObject(message));
                }

                payload.put("crumbs", crumbs);
                payload.put("sessionId", sessionId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sent as an untimed event with key and group "RCRUMB" and clientId 1, carrying the
            // payload text as its message.
            logEvent("RCRUMB", 1, "RCRUMB", payload.toString(), false);
            // Mark the session's breadcrumbs as sent
            ContentValues contentValues = new ContentValues();
            contentValues.put(BreadcrumbContentProvider.FIELD_SENT, true);
            String selection = String.format("%s = ?", BreadcrumbContentProvider.FIELD_SESSION_ID);
            String[] selectionArgs = new String[]{sessionId};
            // Marks every breadcrumb of that one session id as sent, not only the rows read here.
            this.context.getContentResolver().update(Uri.parse("content://" + this.authority + "/breadcrumb/"), contentValues, selection, selectionArgs);
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    public static Context getContext(RLogger rLogger) {
        return rLogger.context;
    }

    private void recordCount(String group, int count) {
        LogCount logCount = new LogCount(this, group, count);
        synchronized (this.logCounts) {
            this.logCounts.add(logCount);
            // The size is checked after adding, so with buffering on the 11th buffered count
            // triggers the flush.
            if (this.logCounts.size() > 10 ||
                    !this.bufferMode) {
                // flushLogCounts locks the same list again, and because Java monitors are
                // reentrant this nested lock does not block.
                this.flushLogCounts();
            }
        }

    }

    /**
     * Fills a complete ReportData from the identity fields set in init, storing clientId and
     * versionCode as strings.
     */
    private void logEvent(String key, int clientId, String group, String message, boolean useTime) {
        ReportData reportData = new ReportData(this, null);
        reportData.appId = this.appId;
        reportData.versionCode = this.versionCode + "";
        reportData.clientId = clientId + "";
        reportData.deviceId = this.deviceId;
        reportData.userId = this.userId;
        reportData.sessionKey = key;
        reportData.group = group;
        reportData.message = message;
        // Appends live memory figures to the fixed string from init, giving
        // "<package>;<versionName>;<versionCode>;<maker model
        // (release)>;<userType>;<total>MB;<available>MB;<free>KB; extStatus:<state>".
        reportData.deviceInfo = deviceInfo + DeviceMemory.totalMb() +
                "MB;" + DeviceMemory.availableMb() +
                "MB;" + freeMemoryKb() +
                "KB; extStatus:" + Environment.getExternalStorageState();

        if (useTime) {
            // Held until endTimedLog reports the elapsed time
            reportData.useEventTime = true;
            // Start time in epoch milliseconds, which stopTimedLog later subtracts from the stop
            // time.
            reportData.sessionStart = System.currentTimeMillis();
            this.timedLogs.put(key, reportData);
        } else {
            reportData.useEventTime = false;
            this.enqueueLog(reportData);
        }
    }

    /**
     * Unlike logEvent, the caller supplies the duration, so nothing is kept in timedLogs and
     * clientId is fixed at 1.
     */
    private void logTimedEvent(String key, String group, String message, long eventTime) {
        ReportData reportData = new ReportData(this, null);
        reportData.appId = this.appId;
        reportData.versionCode = this.versionCode + "";
        reportData.clientId = 1 + "";
        reportData.deviceId = this.deviceId;
        reportData.userId = this.userId;
        reportData.sessionKey = key;
        reportData.group = group;
        reportData.message = message;

        reportData.deviceInfo = deviceInfo + DeviceMemory.totalMb() +
                "MB;" + DeviceMemory.availableMb() +
                "MB;" + freeMemoryKb() +
                "KB; extStatus:" + Environment.getExternalStorageState();
        reportData.useEventTime = true;
        reportData.eventTime = eventTime;
        this.enqueueLog(reportData);
    }

    private void addBreadcrumb(String message, JSONObject params) {
        JSONObject crumb = new JSONObject();

        try {
            crumb.put("key", message);
            // Seconds with five decimals, using the US locale so the separator is a dot; for
            // example 1,234,567 ms becomes "1234.56700".
            crumb.put("time", String.format(Locale.US, "%.5f", System.currentTimeMillis() * 0.001));
            crumb.put("param", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put(BreadcrumbContentProvider.FIELD_MESSAGE, crumb.toString());
        // Tagged with this run's session id so sendCurrentBreadcrumb and sendPreviousBreadcrumb
        // can tell sessions apart.
        contentValues.put(BreadcrumbContentProvider.FIELD_SESSION_ID, this.sessionId);

        synchronized (this.pendingBreadcrumbs) {
            this.pendingBreadcrumbs.add(contentValues);
        }
        // contains sees only tasks still waiting in the queue, so if breadcrumbTask is already
        // running, another run is queued behind it.
        if (!this.breadcrumbQueue.contains(this.breadcrumbTask)) {
            this.breadcrumbExecutor.execute(this.breadcrumbTask);
        }
    }

    private void flushLogCounts() {
        synchronized (this.logCounts) {
            if (this.logCounts.size() > 0) {
                // Sums values per counter name, so ("a",2), ("a",3) and ("b",1) become a=5 and
                // b=1.
                HashMap<String, Integer> totals = new HashMap<String, Integer>();

                for (LogCount logCount : this.logCounts) {
                    Integer counts = totals.get(logCount.name);
                    if (counts != null) {
                        totals.put(logCount.name, counts + logCount.value);
                    } else {
                        totals.put(logCount.name, logCount.value);
                    }
                }
                BreadcrumbBatch breadcrumbBatch = new BreadcrumbBatch(this, null);
                breadcrumbBatch.appId = this.appId;
                breadcrumbBatch.versionCode = this.versionCode + "";
                breadcrumbBatch.deviceId = this.deviceId;
                breadcrumbBatch.userId = this.userId;

                breadcrumbBatch.deviceInfo = deviceInfo +
                        DeviceMemory.totalMb() +
                        "MB;" + DeviceMemory.availableMb() +
                        "MB;" + freeMemoryKb() +
                        "KB; extStatus:" + Environment.getExternalStorageState();
                breadcrumbBatch.counters = totals;
                // enqueueLog takes a ReportData, so BreadcrumbBatch is one; the list is cleared
                // after the handoff whether or not the executor accepted the batch.
                this.enqueueLog(breadcrumbBatch);
                this.logCounts.clear();
            }
        }
    }

    /**
     * Keys with no started timer are ignored.
     */
    private void stopTimedLog(String key) {
        if (this.timedLogs.containsKey(key)) {
            ReportData reportData = this.timedLogs.get(key);
            // Identity is refreshed because init may have changed the user or device since the
            // timer started.
            reportData.deviceId = this.deviceId;
            reportData.userId = this.userId;
            // Elapsed milliseconds, so a timer started at 10,000 and stopped at 12,500 gives
            // 2,500.
            reportData.eventTime = System.currentTimeMillis() - reportData.sessionStart;
            enqueueLog(reportData);
            this.timedLogs.remove(key);
        }
    }

    public static CopyOnWriteArrayList<ContentValues> getPendingBreadcrumbs(RLogger rLogger) {
        return rLogger.pendingBreadcrumbs;
    }

    public static RLogger getInstance() {
        return sInstance;
    }

    public void endTimedLog(String key) {
        this.stopTimedLog(key);
    }

    public void flushBatchCount() {
        try {
            this.flushLogCounts();
        } catch (Exception e) {

        }
    }

    /**
     * Passing a null deviceId makes the overload derive one from UniqueIdProvider.
     */
    public void init(String appId, String userType, Context context, String userId) {
        this.init(appId, userType, context, userId, null);
    }

    public void init(String appId, String userType, Context context, String userId, String deviceId) {
        this.context = context;
        // A null or empty userId is stored as "".
        if (userId != null && !"".equals(userId)) {
            this.userId = userId;
        } else {
            this.userId = "";
        }
        if (deviceId == null) {
            this.deviceId = UniqueIdProvider.getUniqueId(context);
        } else {
            this.deviceId = deviceId;
        }

        // The setup below runs once, and later init calls only update context, userId and
        // deviceId.
        if (!this.initialized) {
            this.logCounts = new CopyOnWriteArrayList<LogCount>();
            this.sessionId = UUID.randomUUID().toString();

            this.logQueue = new LinkedBlockingQueue<Runnable>();
            // One core and one maximum thread over an unbounded queue; the one-second keep-alive
            // applies only to threads above the core size, and none can exist here.
            this.logExecutor = new ThreadPoolExecutor(1,
                    1,
                    1L,
                    TimeUnit.SECONDS,
                    this.logQueue
            );
            this.breadcrumbQueue = new LinkedBlockingQueue<Runnable>();
            this.breadcrumbExecutor = new ThreadPoolExecutor(1,
                    1,
                    1L,
                    TimeUnit.SECONDS,
                    this.breadcrumbQueue
            );
            this.pendingBreadcrumbs = new CopyOnWriteArrayList<ContentValues>();
            this.timedLogs = new HashMap<String, ReportData>();
            try {
                // Used when appId is null.
                this.appId = "YOUR_APP_ID";
                if (appId != null) {
                    this.appId = appId;
                }
                // If a package lookup throws NameNotFoundException, the fields assigned after it
                // keep their defaults and setup continues.
                String packageName = context.getPackageName();
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                this.versionName = packageInfo.versionName;
                this.versionCode = packageInfo.versionCode;

                // The fixed part of the device description; userType is used only here, so only
                // the first init decides it.
                this.deviceInfo = packageName + ";" +
                        this.versionName + ";" +
                        this.versionCode + ";" +
                        String.format("%s %s (%s)", Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE) + ";" + userType + ";";

                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                if (applicationInfo != null &&
                        applicationInfo.metaData != null) {
                    // Bundle.getString returns null when the key is missing, which replaces the
                    // empty default.
                    this.authority = applicationInfo.metaData.getString(META_DATA_KEY_BREADCRUMB_PROVIDER_AUTHORITIES);
                }
            } catch (PackageManager.NameNotFoundException e) {

            }
            // Queued first on the single breadcrumb thread, so it runs before any breadcrumb task
            // submitted later.
            this.breadcrumbExecutor.execute(new DeleteUnsentBreadcrumbTask(this));
            // Installs a process-wide handler for uncaught exceptions on every thread.
            Thread.setDefaultUncaughtExceptionHandler(new BreadcrumbExceptionHandler());
            // Set last, after every shared structure exists.
            this.initialized = true;
        }
    }

    public void log(String key, int clientId, String group, String message) {
        try {
            logEvent(key, clientId, group, message, false);
        } catch (Exception e) {

        }
    }

    @Override
    public void log(String key, String group, String message) {
        // Uses clientId 1.
        this.log(key, 1, group, message);
    }

    @Override
    public void log(String key, String group, String message, long eventTime) {
        try {
            logTimedEvent(key, group, message, eventTime);
        } catch (Exception e) {

        }
    }

    public void logBreadcrumb(String key, String pair) {
        try {
            // pair must be JSON object text, and invalid text throws inside the try, so that
            // breadcrumb is dropped.
            this.addBreadcrumb(key, new JSONObject(pair));
        } catch (Exception e) {

        }
    }

    @Override
    public void logBreadcrumb(String key, HashMap<String, Object> params) {
        try {
            // Map values are converted by JSONObject's map constructor.
            this.addBreadcrumb(key, new JSONObject(params));
        } catch (Exception e) {

        }
    }

    public void logCount(String group, int count) {
        try {
            recordCount(group, count);
        } catch (Exception e) {

        }
    }

    public void sendCurrentBreadcrumb() {
        // Selects rows whose session id equals the current one.
        sendBreadcrumbs(String.format("%s = ?", BreadcrumbContentProvider.FIELD_SESSION_ID));
    }

    public void sendPreviousBreadcrumb() {
        // Selects rows from any earlier session, meaning any session id that differs from the
        // current one.
        sendBreadcrumbs(String.format("%s != ?", BreadcrumbContentProvider.FIELD_SESSION_ID));
    }

    public void setBufferMode(boolean enable) {
        // A change in either direction flushes what is buffered, and setting the current mode
        // again does nothing.
        if (this.bufferMode != enable) {
            this.bufferMode = enable;
            this.flushLogCounts();
        }
    }

    public void startTimedLog(String key, String group, String message) {
        try {
            // Held in timedLogs until endTimedLog is called with the same key, and nothing is sent
            // before that.
            logEvent(key, 1, group, message, true);
        } catch (Exception e) {

        }
    }
}
