/*
 * Loads one interstitial through the Google Mobile Ads publisher API on behalf of a
 * BaseInterstitial and reports the result back to it. loadInterstitial stores the caller, options
 * and label entry in fields, sets the process-wide MobileAds request configuration, builds a
 * consent-aware request and starts an asynchronous load. The listener then either shows the ad at
 * once or hands control back to the BaseInterstitial, or reports a failure. Show is called later
 * and acts only once the SDK reports the ad as loaded. One fixed code string serves as log tag,
 * success marker, label code and return value.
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
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.Arrays;
import java.util.List;

public class InterstitialGoogleAdManager
{
    /**
     * Replaced on every loadInterstitial call; it stays null until the first call, so Show does
     * nothing before then.
     */
    private PublisherInterstitialAd     GoogleInterstitial  = null;
    private AdEntry                     adEntry             = null;
    private AdOption                    adOpt               = null;
    private BaseInterstitial            mInterstitial       = null;
    private ARPMEntry                   mLabelEntry         = null;

    /**
     * Every callback reads fields set by loadInterstitial, so it assumes that method has already
     * run, and each one reports to the most recent caller.
     */
    private AdListener interstitialListener = new AdListener()
    {
        @Override
        public void onAdLoaded()
        {
            LogUtil.write_Log("41350b05-4415-44b2-8e17-b5fe52d1bd6e","interstitial AD loaded.");

            // Records the code string on the BaseInterstitial before control goes back to it, so
            // it can tell which loader succeeded.
            mInterstitial.nSuccesCode = "41350b05-4415-44b2-8e17-b5fe52d1bd6e";

            // With the direct option the BaseInterstitial is asked to show right away; otherwise
            // control returns through its loadAd method.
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
        public void onAdFailedToLoad(LoadAdError loadAdError)
        {
            LogUtil.write_Log("41350b05-4415-44b2-8e17-b5fe52d1bd6e", "onAdFailedToLoad : "+loadAdError.getCode());
            // No-fill is reported apart from every other failure code.
            if(AdRequest.ERROR_CODE_NO_FILL == loadAdError.getCode()) {
                mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName());
            } else {
                mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
            }
        }

        @Override
        public void onAdOpened()
        {
            LogUtil.write_Log("41350b05-4415-44b2-8e17-b5fe52d1bd6e", "onAdOpened");
        }

        @Override
        public void onAdClosed()
        {
            super.onAdClosed();
            LogUtil.write_Log("41350b05-4415-44b2-8e17-b5fe52d1bd6e", "onAdClosed");
            // Passes the close event to the BaseInterstitial through loadClose.
            mInterstitial.loadClose();
        }

        @Override
        public void onAdLeftApplication()
        {
            LogUtil.write_Log("41350b05-4415-44b2-8e17-b5fe52d1bd6e", "onAdLeftApplication");
        }

    };

    /**
     * Returns the fixed code string whether or not the load started; failures reach the caller
     * only through mInterstitial.loadFailed, never as a thrown exception. Each call overwrites the
     * fields, so a later call redirects the callbacks of an earlier one.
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
                // MobileAds is initialized with the interstitial's context before the app is
                // muted; the mute then applies to Google ads across the process.
                MobileAds.initialize(mInterstitial.getContext());
                MobileAds.setAppMuted(true);
            }

            // Starts from a default configuration and adds each option through toBuilder, so both
            // can apply together. For example, a stored test device id and a child-directed option
            // give one configuration that has both.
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

            // The configuration is global to MobileAds, so it also holds for later requests made
            // by other code in the process.
            MobileAds.setRequestConfiguration(requestConfiguration);
            GoogleInterstitial = new PublisherInterstitialAd(interstitial.getContext());
            GoogleInterstitial.setAdUnitId(adEntry.getAdcode());

            Bundle extras = new Bundle();

            PublisherAdRequest adRequest = null;

            // When ConsentUtil.setGoogleGdpr returns true a plain request is built; when it
            // returns false the AdMobAdapter extras bundle carries npa=1.
            if(ConsentUtil.setGoogleGdpr(mInterstitial.getContext())) {
                adRequest = new PublisherAdRequest.Builder().build();
            } else {
                // request non-personalized ads
                extras.putString("npa", "1");
                adRequest = new PublisherAdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            }

            GoogleInterstitial.loadAd(adRequest);
            GoogleInterstitial.setAdListener(interstitialListener);
        }
        catch(Exception ex)
        {
            // Any exception during setup becomes a TYPE_FAIL report, the same as a failed load.
            LogUtil.write_Log( "41350b05-4415-44b2-8e17-b5fe52d1bd6e","Exception loadInterstitial : " + ex.getMessage());
            mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
        }
        return "41350b05-4415-44b2-8e17-b5fe52d1bd6e";
    }

    /**
     * Shows only when the SDK reports a loaded ad, then tells the BaseInterstitial and records an
     * ARPM label entry under this code string; otherwise it only logs.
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
                mInterstitial.mArpmLabel.labelInInterstitial(mLabelEntry, mInterstitial, "41350b05-4415-44b2-8e17-b5fe52d1bd6e");
            }
            else
            {
                LogUtil.write_Log("41350b05-4415-44b2-8e17-b5fe52d1bd6e", "Load Is Fail ");
            }
        }
    }
}
