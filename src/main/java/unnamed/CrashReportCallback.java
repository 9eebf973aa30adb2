/*
 * Routes crash-report notifications to Analytics' crash-on-last-load logging.
 */
package unnamed;

final class CrashReportCallback implements CrashCallback
{
    @Override
    public void onCrash() {
        Analytics.logCrashOnLastLoad();
    }
}
