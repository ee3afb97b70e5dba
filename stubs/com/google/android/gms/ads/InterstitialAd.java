// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only what the SDK calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Answers a load later on the main looper: a fill, or the error code that a test asked for with
 * failNextLoad. There is no screen, so a shown ad is closed at once.
 */
public class InterstitialAd {
    private static AdRequest lastRequest;
    private static Integer nextErrorCode;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
        }
        lastRequest = request;
        final Integer errorCode = nextErrorCode;
        nextErrorCode = null;
        mainHandler.post(() -> {
            loaded = errorCode == null;
            if (adListener == null) {
                return;
            }
            if (loaded) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(new LoadAdError(errorCode));
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        adListener.onAdOpened();
        // Closes on the next looper turn, unlike the real SDK, where onAdClosed waits for the user
        // to dismiss the ad.
        mainHandler.post(adListener::onAdClosed);
    }

    public static AdRequest getLastRequest() {
        return lastRequest;
    }

    /** Makes the next load of any interstitial answer this error code (3 is no fill). */
    public static void failNextLoad(int errorCode) {
        nextErrorCode = errorCode;
    }
}
