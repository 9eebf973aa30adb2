package unnamed;

import android.content.Context;

import com.lordelio.android.library.rlogger.RLogger;

/**
 * App-wide state, created eagerly: the application context, the local store, the screen timers,
 * the refresh stamp, the auth token and the share label cache. init(Context) must run first.
 */
public class AppManager {
    private static AppManager instance = new AppManager();

    public Context context;
    private AppInfo appInfo = new AppInfo();
    private AppPrefs appPrefs = new AppPrefs();
    private LogHandler logHandler = new LogHandler();
    private LabelCache labelCache = new LabelCache();

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * Keeps the context and opens the local store.
     */
    public void init(Context context) {
        this.context = context;
        PostStore.getInstance().init(context);
    }

    public PostStore getPostStore() {
        return PostStore.getInstance();
    }

    public LogHandler getLogHandler() {
        return logHandler;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public AppPrefs getAppPrefs() {
        return appPrefs;
    }

    public LabelCache getLabelCache() {
        return labelCache;
    }

    /**
     * Forgets the auth token and the refresh stamp, so the next start authenticates and fetches
     * the lists again.
     */
    public void resetPrefs() {
        appPrefs.setAuthToken("", 0L);
        appInfo.lastRefreshTime = 0L;
    }

    /**
     * In-memory run state.
     */
    public static class AppInfo {
        /** When the available lists were last fetched, in ms. */
        public long lastRefreshTime = 0L;
    }

    /**
     * The auth token and its expiry, kept in the store's options.
     */
    public static class AppPrefs {
        private static final String AUTH_TOKEN = "auth_token";
        private static final String AUTH_TOKEN_EXPIRY = "auth_token_expiry";

        public String getAuthToken() {
            return PostStore.getInstance().getOption(AUTH_TOKEN);
        }

        /** Seconds since the epoch, 0 when unknown. */
        public long getAuthTokenExpiry() {
            return PostStore.getInstance().getOptionLong(AUTH_TOKEN_EXPIRY, 0L);
        }

        public void setAuthToken(String token, long expiry) {
            PostStore.getInstance().setOption(AUTH_TOKEN, token);
            PostStore.getInstance().setLongOption(AUTH_TOKEN_EXPIRY, expiry);
        }
    }

    /**
     * Times how long a screen is shown: register on start, unregister on stop, keyed by name.
     */
    public static class LogHandler {
        public void register(String key) {
            RLogger.getInstance().startTimedLog(key, "SCREEN_VIEW", key);
        }

        public void unregister(String key) {
            RLogger.getInstance().endTimedLog(key);
        }
    }
}
