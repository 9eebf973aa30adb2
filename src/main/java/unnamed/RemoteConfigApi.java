package unnamed;

import android.content.Context;

import com.lordelio.android.tv.R;

/**
 * The remote-config server the app talks to.
 */
public class RemoteConfigApi {
    private final Settings settings;

    public RemoteConfigApi(Context context) {
        settings = new Settings(context.getString(R.string.remote_config_base_url), "YOUR_RC_APP_KEY", "YOUR_RC_APP_SECRET");
    }

    public Settings getSettings() {
        return settings;
    }

    /**
     * Base URL (no trailing '/'), the app key sent with each call and the secret that signs it.
     */
    public static class Settings {
        private final String baseUrl;
        private final String appKey;
        private final String appSecret;

        public Settings(String baseUrl, String appKey, String appSecret) {
            this.baseUrl = baseUrl;
            this.appKey = appKey;
            this.appSecret = appSecret;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getAppSecret() {
            return appSecret;
        }
    }
}
