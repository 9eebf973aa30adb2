/*
 * Sends a report by HTTP POST to the URL in the log_url string resource, with toParams encoded
 * into the query string and toExtraParams sent as the form body.
 */
package unnamed;

import com.github.kevinsawicki.http.HttpRequest;
import com.lordelio.android.library.rlogger.RLogger;
import com.lordelio.android.tv.R;

public class UploadBreadcrumbTask implements Runnable {

    final RLogger logger;
    final ReportData payload;

    public UploadBreadcrumbTask(RLogger logger, ReportData payload) {
    	this.logger = logger;
        this.payload = payload;
    }

    @Override
    public void run() {
        try {
            HttpRequest request = HttpRequest.post(
        			RLogger.getContext(logger).getString(R.string.log_url),
                    payload.toParams(),
                    true);

            request.form(payload.toExtraParams());
            // code() completes the request and reads the status. The status is discarded, and any
            // failure is only printed.
            request.code();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
