/*
 * Builds the request parts for the remote-config server: base params holding the app key and
 * platform, a signature over a params map plus the app secret, and a URL-encoded query string.
 * Signing and encoding both read the map as it is at call time, so a param added after
 * computeSignature is in the query but not in the signature.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Query building and signing for the remote-config server.
 */
public class ApiUtils {

    public static HashMap<String, String> createBaseParams(RemoteConfigApi.Settings settings) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appKey", settings.getAppKey());
        params.put("platform", "android");
        return params;
    }

    /**
     * SHA-1 hex of the params sorted by name ("k=v" joined by '&') followed by the secret.
     */
    public static String computeSignature(RemoteConfigApi api, HashMap<String, String> params) {
        StringBuilder text = new StringBuilder();
        // The TreeMap copy orders entries by key, so the signed text does not depend on HashMap
        // order; for example {platform=android, appKey=k} becomes "appKey=k&platform=android".
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        // The secret follows the last value directly, with no '&' or name, e.g.
        // "appKey=k&platform=android" plus the secret.
        text.append(api.getSettings().getAppSecret());
        return HexDigest.toHex(HexDigest.sha1(text.toString()));
    }

    public static String buildQueryString(HashMap<String, String> params) {
        StringBuilder query = new StringBuilder();
        try {
            // Unlike the signature, the query keeps HashMap iteration order and encodes both names
            // and values, so pair order in the URL can differ from the signed text; an empty map
            // yields an empty string.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always there
        }
        return query.toString();
    }
}
