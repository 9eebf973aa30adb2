/*
 * Packages a map of named breadcrumb counters as a report. toParams supplies the identifying
 * fields inherited from ReportData, and toExtraParams turns the counters into one JSON array
 * string. The counters map must be assigned before toExtraParams runs.
 */
package unnamed;

import com.lordelio.android.library.rlogger.RLogger;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BreadcrumbBatch extends ReportData {
    final RLogger logger;
    public BreadcrumbBatch(RLogger logger, DeleteUnsentBreadcrumbTask deleteUnsentBreadcrumbTask) {
        super(logger, null);
        this.logger = logger;
    }

    /**
     * Maps each breadcrumb key to its count; each entry becomes one array element.
     */
    public HashMap<String, Integer> counters;

    @Override
    HashMap<String, String> toParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a", appId);
        params.put("v", versionCode);
        params.put("i", deviceId);
        params.put("u", userId);
        return params;
    }


    @Override
    HashMap<String, String> toExtraParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        JSONArray breadcrumbs = new JSONArray();
        // The index advances only after a successful put, so a skipped entry leaves no gap: with
        // three keys where the second fails, the array holds indices 0 and 1.
        int i = 0;
        for (String k : counters.keySet()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("k", k);
                obj.put("c", counters.get(k));
                breadcrumbs.put(i, obj);
                i++;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Element order follows HashMap iteration and is not guaranteed to match insertion order.
        params.put("j", breadcrumbs.toString());
        return params;
    }
}
