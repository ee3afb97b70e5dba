package com.prilatec.sdk.userinfo.consent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's choice on the use of personal information, kept in the app's SharedPreferences.
 */
public class Consent {

    private static final String PREFS_NAME = "com.prilatec.sdk.consent";
    private static final String KEY_INFO_USE = "info_use";

    private final SharedPreferences prefs;

    public Consent(Context context) {
        // Every Consent of the app shares this one private file.
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * False while the user has never chosen.
     */
    public boolean isInfoUse() {
        return prefs.getBoolean(KEY_INFO_USE, false);
    }

    public void setInfoUse(boolean infoUse) {
        // apply() updates memory at once and disk later, so an immediate read sees the new choice.
        prefs.edit().putBoolean(KEY_INFO_USE, infoUse).apply();
    }
}
