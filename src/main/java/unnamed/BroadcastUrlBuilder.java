/*
 * Fetches the broadcasts for a user and device: it builds signed query parameters, sends a GET
 * request to the broadcasts path under the configured base URL, and returns the response body.
 */
package unnamed;

import android.text.TextUtils;

import com.github.kevinsawicki.http.HttpRequest;

import java.util.HashMap;

public class BroadcastUrlBuilder {
    public static String buildBroadcastUrl(RemoteConfigApi api, String userId, String deviceId, int buildId, boolean debugMode) {
        HashMap<String, String> params = ApiUtils.createBaseParams(api.getSettings());
        if(!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }

        if(!TextUtils.isEmpty(deviceId)) {
            params.put("deviceId", deviceId);
        }

        // The parameter is only added when debug mode is on, so its value here is always "1".
        if(debugMode) {
            params.put("debugMode", debugMode?"1":"0");
        }

        params.put("buildId", Integer.toString(buildId));
        // The signature is computed before it is added, so it covers every other parameter,
        // including buildId.
        String signature = ApiUtils.computeSignature(api, params);
        params.put("signature", signature);
        String query = ApiUtils.buildQueryString(params);
        StringBuilder url = new StringBuilder();
        url.append(api.getSettings().getBaseUrl()).append("/api/v1/broadcasts");
        url.append("?").append(query);
        // Reading the body performs the network call, so this method blocks until the response
        // arrives.
        HttpRequest request = HttpRequest.get(url.toString());
        return request.body();
    }
}
