package unnamed;

/**
 * Check authentication state
 */
public class AuthStatus
{
    private AppManager appManager = AppManager.getInstance();

    /**
     * Check if the app has authenticated with the API server
     *
     * @return True if authenticated, false otherwise
     */
    public boolean hasAuthToken()
    {
        // Null and empty both count as having no token.
        String token = appManager.getAppPrefs().getAuthToken();
        if (token == null || "".equals(token))
        {
            return false;
        }
        return true;
    }

    /**
     * Check if the auth_token in local store will expire soon (in 2m)
     */
    public boolean isTokenExpiringSoon()
    {
        // Both sides are in seconds since the epoch. The result is true when under 120 s remain or
        // the token has already expired, e.g. now 1000 with expiry 1100 gives true.
        long expiredTime = appManager.getAppPrefs().getAuthTokenExpiry();
        long nowGMTTimestamp = System.currentTimeMillis() / 1000;
        long tokenExpireGap = 60 * 1 * 2; // 2 min

        // auth_token expiring soon
        if (nowGMTTimestamp + tokenExpireGap > expiredTime)
        {
            return true;
        }
        return false;
    }
}
