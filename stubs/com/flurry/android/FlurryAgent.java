package com.flurry.android;

import android.content.Context;

/**
 * Stand-in for the Flurry Analytics SDK's FlurryAgent (not served): the session calls the app
 * makes, as no-ops; nothing is sent anywhere.
 */
public final class FlurryAgent {

    private FlurryAgent() {
    }

    public static void setUseHttps(boolean useHttps) {
    }

    public static void onStartSession(Context context, String apiKey) {
    }

    public static void onEndSession(Context context) {
    }
}
