/*
 * Copies the user's stored choice, as read by Consent.isInfoUse, into both the Google consent SDK
 * and MoPub's personal information manager, so each ad network gets personalized consent exactly
 * when that choice allows it.
 */
package com.prilatec.sdk.userinfo.consent;

import android.content.Context;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.mopub.common.MoPub;
import com.mopub.common.privacy.PersonalInfoManager;

public class ConsentUtil {


    /**
     * Returns the flag it applied, true after setting PERSONALIZED and false after
     * NON_PERSONALIZED.
     */
    public static boolean setGoogleGdpr(Context mContext) {
        Consent consent = new Consent(mContext);
        if (consent.isInfoUse()) {
            ConsentInformation.getInstance(mContext).setConsentStatus(ConsentStatus.PERSONALIZED);
            return true;
        } else {
            ConsentInformation.getInstance(mContext).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
            return false;
        }

    }

    public static void setMopubGdpr(Context mContext) {
        Consent consent = new Consent(mContext);
        PersonalInfoManager personalInformationManager = MoPub.getPersonalInformationManager();
        if(consent.isInfoUse())
            personalInformationManager.grantConsent();
        else
            personalInformationManager.revokeConsent();
    }


    /**
     * Ignores both arguments and always reports support.
     */
    public static boolean checkSupport(Context mContext, String Eu_country){
        return true;
    }

}
