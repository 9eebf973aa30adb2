package unnamed;

import android.content.Context;

import com.evmevo.android.feedback.model.ReportType;
import com.github.kevinsawicki.http.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lordelio.android.tv.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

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
        Gson gson = new Gson();
        JsonObject json = gson.fromJson(body, JsonObject.class);
        HashMap<String, ArrayList<ReportType>> loaded = new HashMap<String, ArrayList<ReportType>>();
        for (Map.Entry<String, com.google.gson.JsonElement> entry : json.entrySet()) {
            ArrayList<ReportType> types = new ArrayList<ReportType>(Arrays.asList(gson.fromJson(entry.getValue(), ReportType[].class)));
            if (!types.isEmpty()) {
                types.add(0, new ReportType("", context.getString(R.string.feedback_choose_report_type)));
            }
            loaded.put(entry.getKey(), types);
        }
        synchronized (this) {
            reportTypes = loaded;
        }
    }
}
