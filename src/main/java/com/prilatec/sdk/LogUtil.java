package com.prilatec.sdk;

import android.util.Log;

public class LogUtil {

    public static final String TAG = "PrilatecSDK";

    /**
     * Writes one log line tagged with the ad network code it concerns.
     */
    public static void write_Log(String code, String message) {
        // Tests find SDK lines by TAG and by this "[code] " prefix.
        Log.d(TAG, "[" + code + "] " + message);
    }
}
