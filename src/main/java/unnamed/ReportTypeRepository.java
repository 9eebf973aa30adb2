package unnamed;

import android.content.Context;

import com.evmevo.android.feedback.model.ReportType;
import com.github.kevinsawicki.http.HttpRequest;
import com.google.gson.Gson;
import com.lordelio.android.tv.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Report types by feedback type, as the feedback server lists them. A non-empty list starts with
 * a "choose" entry with an empty id, so position 0 means that no type was chosen.
 */
public class ReportTypeRepository {
    private HashMap<String, ArrayList<ReportType>> reportTypes = new HashMap<String, ArrayList<ReportType>>();

    /**
     * Null until the types of that feedback type are loaded.
     */
    public synchronized ArrayList<ReportType> getReportTypes(String feedbackType) {
        return reportTypes.get(feedbackType);
    }

    /**
     * Blocking GET of /api/v1/feedback/types: {"<feedback type>":[{"id":..,"name":..},..],..}.
     */
    public void load(Context context) {
        String body = HttpRequest.get(FeedbackManager.getInstance().getBaseUrl(context) + "/api/v1/feedback/types").body();
        HashMap<String, ArrayList<ReportType>> loaded = new Gson().fromJson(body,
                new com.google.gson.reflect.TypeToken<HashMap<String, ArrayList<ReportType>>>() {}.getType());
        for (ArrayList<ReportType> types : loaded.values()) {
            if (!types.isEmpty()) {
                types.add(0, new ReportType("", context.getString(R.string.feedback_choose_report_type)));
            }
        }
        synchronized (this) {
            reportTypes = loaded;
        }
    }
}
