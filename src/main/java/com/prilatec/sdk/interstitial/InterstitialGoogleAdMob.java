/*
 * Loads one interstitial through the Google Mobile Ads InterstitialAd API for a BaseInterstitial
 * and reports each outcome back to it. loadInterstitial saves the caller, options and label entry
 * in fields, creates the ad object, sets the process-wide MobileAds request configuration and
 * starts an asynchronous load with a consent-aware request. The listener turns SDK events into
 * calls on the BaseInterstitial, and Show displays the ad once the SDK says it is loaded. A single
 * fixed code string is used as log tag, success marker, label code and return value.
 */
package com.prilatec.sdk.interstitial;

import android.os.Bundle;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.userinfo.consent.ConsentUtil;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.List;

public class InterstitialGoogleAdMob
{
    /**
     * Null until loadInterstitial first runs, which keeps Show from acting before any load.
     */
    private InterstitialAd              GoogleInterstitial  = null;
    private AdEntry                     adEntry             = null;
    private AdOption                    adOpt               = null;
    private BaseInterstitial            mInterstitial       = null;
    private ARPMEntry                   mLabelEntry         = null;

    /**
     * The callbacks depend on mInterstitial and adOpt having been set by loadInterstitial.
     */
    private AdListener interstitialListener = new AdListener()
    {
        @Override
        public void onAdLoaded()
        {
            LogUtil.write_Log("ce56da00-1a18-11e9-9ed2-02c31b446301","interstitial AD loaded.");

            // Stamps the BaseInterstitial with this loader's code string before handing control
            // back.
            mInterstitial.nSuccesCode = "ce56da00-1a18-11e9-9ed2-02c31b446301";

            // The direct option shows as soon as loading ends; without it control returns through
            // mInterstitial.loadAd.
            if(adOpt.isDirect())
            {
                mInterstitial.show();
            }
            else
            {
                mInterstitial.loadAd();
            }
        }

        @Override
        public void onAdOpened()
        {
            LogUtil.write_Log("ce56da00-1a18-11e9-9ed2-02c31b446301", "onAdOpened");
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError)
        {
            LogUtil.write_Log("ce56da00-1a18-11e9-9ed2-02c31b446301", "onAdFailedToLoad : "+loadAdError.getCode());
            // No-fill is reported apart from every other failure code.
            if(AdRequest.ERROR_CODE_NO_FILL == loadAdError.getCode()) {
                mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName());
            } else {
                mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
            }
        }

        @Override
        public void onAdClosed()
        {
            super.onAdClosed();
            LogUtil.write_Log("ce56da00-1a18-11e9-9ed2-02c31b446301", "onAdClosed");
            // The close event reaches the BaseInterstitial through loadClose.
            mInterstitial.loadClose();
        }

        @Override
        public void onAdLeftApplication()
        {
            LogUtil.write_Log("ce56da00-1a18-11e9-9ed2-02c31b446301", "onAdLeftApplication");
        }

    };

    /**
     * Always returns the fixed code string; the caller learns of failures only through
     * mInterstitial.loadFailed. Fields are overwritten on each call, so callbacks from an earlier
     * load report to the latest caller.
     */
    public String loadInterstitial(BaseInterstitial interstitial, final AdEntry entry, final AdOption option, final ARPMEntry arpmEntry)
    {
        try
        {
            mInterstitial   = interstitial;
            adOpt           = option;
            adEntry         = entry;
            mLabelEntry = arpmEntry;

            if(adOpt.isMute())
            {
                // Initializes MobileAds with the interstitial's context before muting, and the
                // mute covers Google ads process-wide.
                MobileAds.initialize(mInterstitial.getContext());
                MobileAds.setAppMuted(true);
            }

            GoogleInterstitial = new InterstitialAd(interstitial.getContext());
            GoogleInterstitial.setAdUnitId(adEntry.getAdcode());

            // Options are layered on a default configuration through toBuilder, so test device ids
            // and the child-directed tag can both be set at once.
            RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

            if(!Common.getGgTestDeviceid().isEmpty())
            {
                List<String> testDeviceIds = Arrays.asList(Common.getGgTestDeviceid());
                requestConfiguration = requestConfiguration.toBuilder().setTestDeviceIds(testDeviceIds).build();
            }

            if( adOpt.isChildDirected())
            {
                requestConfiguration = requestConfiguration.toBuilder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build();
            }

            // This setting is global to MobileAds and lasts for later requests too.
            MobileAds.setRequestConfiguration(requestConfiguration);

            AdRequest adRequest = null;
            Bundle extras = new Bundle();

            // A true result from ConsentUtil.setGoogleGdpr gives a plain request; false adds npa=1
            // to the AdMobAdapter extras.
            if(ConsentUtil.setGoogleGdpr(mInterstitial.getContext())) {
                adRequest = new AdRequest.Builder().build();
            } else {
                // request non-personalized ads
                extras.putString("npa", "1");
                adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            }

            GoogleInterstitial.loadAd(adRequest);
            GoogleInterstitial.setAdListener(interstitialListener);
        }
        catch(Exception ex)
        {
            // Setup exceptions are reported as TYPE_FAIL, the same as a failed load.
            LogUtil.write_Log("ce56da00-1a18-11e9-9ed2-02c31b446301","Exception loadInterstitial : " + ex.getMessage());
            mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
        }
        return "ce56da00-1a18-11e9-9ed2-02c31b446301";
    }

    /**
     * Shows the ad, informs the BaseInterstitial and records an ARPM label entry only when the SDK
     * reports it loaded; otherwise the call does nothing, without logging.
     */
    public void Show()
    {
        if(GoogleInterstitial != null)
        {
            if(GoogleInterstitial.isLoaded())
            {
                GoogleInterstitial.show();
                mInterstitial.showAd();
                // ARPM Label-in
                mInterstitial.mArpmLabel.labelInInterstitial(mLabelEntry, mInterstitial, "ce56da00-1a18-11e9-9ed2-02c31b446301");
            }
        }
    }
}
