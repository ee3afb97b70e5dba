// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only what the SDK calls.
package com.google.android.gms.ads;

import android.content.Context;

/** Keeps the global settings so that a test can read them back. */
public class MobileAds {
    private static boolean appMuted;
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    /**
     * Empty here; the real SDK initializes itself.
     */
    public static void initialize(Context context) {}

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }

    public static boolean isAppMuted() {
        return appMuted;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
