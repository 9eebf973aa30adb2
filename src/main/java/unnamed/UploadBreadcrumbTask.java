package unnamed;

import com.lordelio.android.library.rlogger.RLogger;

public class UploadBreadcrumbTask implements Runnable {

    final RLogger logger;
    final ReportData payload;

    public UploadBreadcrumbTask(RLogger logger, ReportData payload) {
    	this.logger = logger;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Failures are printed and dropped; nothing is retried.
        try {
            HttpRequest request = HttpRequest.b(
        			"https://log.example/m.gif",
                    payload.toParams(),
                    true);

            request.a(payload.toExtraParams());
            request.a();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
