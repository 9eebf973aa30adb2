/*
 * Waits one second, then drains the logger's pending breadcrumb list and inserts each entry into
 * the logger's content provider. The list is copied and cleared while its own lock is held, so
 * other threads adding entries must lock the same list, and entries added after the clear stay in
 * it.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.lordelio.android.library.rlogger.RLogger;

import java.util.concurrent.CopyOnWriteArrayList;

public class SendQueuedBreadcrumbsTask implements Runnable {
    final RLogger logger;

    public SendQueuedBreadcrumbsTask(RLogger logger) {
        this.logger = logger;
    }

    @Override
    public void run() {
        try {
            // The pause lets several breadcrumbs accumulate so that one run sends them together;
            // an interrupt just ends the wait early.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // Ignore
        }

        CopyOnWriteArrayList<ContentValues> cvs;
        synchronized (RLogger.getPendingBreadcrumbs(logger)) {
            cvs = new CopyOnWriteArrayList<ContentValues>(RLogger.getPendingBreadcrumbs(logger));
            RLogger.getPendingBreadcrumbs(logger).clear();
        }

        // Each insert has its own try, so one failure does not stop the rest; a failed entry has
        // already been removed from the list and is dropped.
        for (ContentValues cv : cvs) {
            try {
                Context context = RLogger.getContext(logger);
                context.getContentResolver().insert(
                        Uri.parse("content://" + RLogger.getAuthority(logger) + "/breadcrumb/"),
                        cv);
            } catch (Exception e) {
                // Ignore
            }
        }
    }
}
