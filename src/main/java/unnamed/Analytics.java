/*
 * Sends analytics through three services: Flurry sessions, RLogger events, counters and
 * breadcrumbs, and Crashlytics crash reports wired back into RLogger. All methods are static and
 * stateless, so RLogger must be initialised through initLogger before the logging methods run, and
 * startSession and endSession are meant to bracket a visible session with the same context. Most
 * user actions become a count of 1 under a dotted key built from the post URL and an action
 * suffix.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.lordelio.android.library.rlogger.RLogger;

import java.util.HashMap;

public class Analytics {

    /**
     * Wraps the caller string in a one-entry map under "caller" and records it as a breadcrumb
     * named by the event.
     */
    public static void logCallerBreadcrumb(String eventName, String caller) {
            HashMap<String, Object> data = Analytics.createMap("caller", caller);
            Analytics.logBreadcrumb(eventName, data);
    }

    public static void startSession(Context context) {
        FlurryAgent.setUseHttps(true);
        FlurryAgent.onStartSession(context, "YOUR_FLURRY_API_KEY");
    }

    public static void initLogger(Context context, String userId, String externalId) {
        String userType = "";
        String appId = "android.exampleapp.release";
        RLogger.getInstance().init(appId, userType, context, userId, externalId);

        // The crash listener makes Crashlytics report a crash from the previous launch through
        // logCrashOnLastLoad, which also sends that launch's breadcrumb.
        Fabric.with(context, new CrashlyticsBuilder()
                .listener(new CrashReportCallback())
                .build());
    }

    public static void endSession(Context context) {
        FlurryAgent.onEndSession(context);
    }

    public static void logAppLaunch(String message) {
        String appLaunchKey = "APP_DID_LAUNCH";
        RLogger.getInstance().log(appLaunchKey, "APP_LIFECYCLE", message);
    }

    private static void logUserAction(String action) {
        // Every action is logged as a count of 1 under "USER_ACTION." plus the action; for
        // example, logLikedButton("p1") counts the key "USER_ACTION.p1.LIKED.BUTTON".
        RLogger.getInstance().logCount("USER_ACTION." + action, 1);
    }

    public static void logShareTriggered(String postUrl, String trigger) {
        logUserAction(postUrl + ".TRIGGERED_SHARE." + trigger);
    }

    public static void logDislikedButton(String postUrl) {
        logUserAction(postUrl + ".DISLIKED.BUTTON");
    }

    public static void logLikedButton(String postUrl) {
        logUserAction(postUrl + ".LIKED.BUTTON");
    }

    public static void logDislikedSwipe(String postUrl) {
        logUserAction(postUrl + ".DISLIKED.SWIPE");
    }

    public static void logLikedSwipe(String postUrl) {
        logUserAction(postUrl + ".LIKED.SWIPE");
    }

    public static void logViewDetail(String postUrl) {
        logUserAction(postUrl + ".VIEW_DETAIL");
    }

    public static void logSmartShare(String actionKey) {
        String tag = ShareApps.getAppKey(actionKey);
        // Action keys that ShareApps does not recognise are grouped under the tag "other", so the
        // event key is never "SMART_SHARE.null".
        tag = tag == null ? "other" : tag;
        RLogger.getInstance().log("SMART_SHARE." + tag, "SMART_SHARE", "");
    }

    public static void logVersionChanged(String newVersionName) {
        String newVersion = "VERSION_CHANGED." + newVersionName;
        RLogger.getInstance().logCount(newVersion, 1);
    }


    public static void logDau() {
        RLogger.getInstance().logCount("DAU_COUNTER", 1);
    }

    public static void sendBreadcrumb(){
        RLogger.getInstance().sendCurrentBreadcrumb();
    }

    public static void logBreadcrumb(String event, HashMap<String, Object> data){
        RLogger.getInstance().logBreadcrumb(event, data);
    }
    public static HashMap<String, Object> createMap(String key, String value){
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static void logCrashOnLastLoad(){
        String message = "Last app launch crashed";
        RLogger.getInstance().log("DID_CRASH_ON_LAST_LOAD", "USER_EXPERIENCE", message);
        // Sends the breadcrumb saved by the previous launch, the one that crashed, rather than the
        // current one.
        RLogger.getInstance().sendPreviousBreadcrumb();
    }

    public static void logHandledException(String message) {
        RLogger.getInstance().log("HANDLED_EXCEPTION", "DEBUG", message);
    }

    public static void logException(String reason, Exception e) {
        // Joins the reason and the full stack trace with one space and logs them as a single
        // HANDLED_EXCEPTION message.
        logHandledException(reason + " " + Log.getStackTraceString(e));
    }
}
