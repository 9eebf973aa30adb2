/*
 * Holds the fields of one log upload and splits them into two string maps. toParams carries the
 * short-keyed identity fields, and toExtraParams carries the message, the device info and, only
 * when useEventTime is set, the event time. The constructor ignores both of its arguments, so the
 * caller fills the public fields before building either map.
 */
package unnamed;

import com.lordelio.android.library.rlogger.RLogger;

import java.util.HashMap;

/**
 * One log upload: toParams goes into the query string, toExtraParams into the form body.
 */
public class ReportData {

    public String appId;
    public String versionCode;
    public String clientId;
    public String deviceId;
    public String userId;
    public String sessionKey;
    public String group;
    public String message;
    public String deviceInfo;
    public boolean useEventTime;
    public long sessionStart;
    public long eventTime;

    public ReportData(RLogger logger, Object unused) {
    }

    HashMap<String, String> toParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // A field left null still goes in as a key with a null value, since HashMap accepts nulls.
        params.put("a", appId);
        params.put("v", versionCode);
        params.put("i", deviceId);
        params.put("u", userId);
        params.put("c", clientId);
        params.put("k", sessionKey);
        params.put("g", group);
        return params;
    }

    /**
     * The event time goes only with timed logs.
     */
    HashMap<String, String> toExtraParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("m", message);
        params.put("d", deviceInfo);
        if (useEventTime) {
            params.put("t", Long.toString(eventTime));
        }
        return params;
    }
}
