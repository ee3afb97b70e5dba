// Stand-in for the MoPub SDK (an ad service, not rebuilt here): only what the SDK calls.
package com.mopub.common.privacy;

/** Keeps the consent that was granted or revoked last. */
public class PersonalInfoManager {
    private boolean consentGranted;

    public void grantConsent() {
        consentGranted = true;
    }

    public void revokeConsent() {
        consentGranted = false;
    }

    public boolean canCollectPersonalInformation() {
        return consentGranted;
    }
}
