// Stand-in for Google's consent SDK (an ad service, not rebuilt here): only what the SDK calls.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
