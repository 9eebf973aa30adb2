/*
 * Asks the logger's content provider to delete the stored last unsent breadcrumb, building the
 * content URI from the logger's authority.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.lordelio.android.library.rlogger.RLogger;

public class DeleteUnsentBreadcrumbTask implements Runnable {
    final RLogger logger;

    public DeleteUnsentBreadcrumbTask(RLogger logger) {
        this.logger = logger;
    }

    @Override
    public void run() {
        // Any Exception, such as a missing provider, is swallowed, so a failed delete just leaves
        // the entry in place.
        try {
            Context context = RLogger.getContext(logger);
            context.getContentResolver().delete(
                    Uri.parse("content://" + RLogger.getAuthority(logger) + "/last-unsent-breadcrumb"),
                    null,
                    null);
        } catch (Exception e) {
            // Ignore
        }
    }
}
