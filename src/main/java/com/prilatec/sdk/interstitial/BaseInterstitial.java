package com.prilatec.sdk.interstitial;

import android.content.Context;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.arpm.ARPMLabel;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;

/**
 * One interstitial slot of the app. The app extends it and is told through the abstract callbacks;
 * each network's adapter is kept here and reports back to it.
 */
public abstract class BaseInterstitial
{
    // The code of the network whose ad filled, null before any fill.
    public String                       nSuccesCode         = null;
    public ARPMLabel                    mArpmLabel          = new ARPMLabel();

    private final Context               mContext;
    /**
     * One adapter per network, reused by every load and show of this slot.
     */
    private final InterstitialGoogleAdMob     googleAdMob     = new InterstitialGoogleAdMob();
    private final InterstitialGoogleAdManager googleAdManager = new InterstitialGoogleAdManager();

    public BaseInterstitial(Context context)
    {
        mContext = context;
    }

    public Context getContext()
    {
        return mContext;
    }

    /**
     * Hands the entry to the adapter of its network; a network without an adapter fails at once.
     */
    public void loadInterstitial(AdEntry entry, AdOption option, ARPMEntry arpmEntry)
    {
        // A null network code throws NullPointerException here instead of reaching loadFailed.
        switch (entry.getNetworkCode())
        {
            // These codes must match those in show(), or a loaded ad can never be shown.
            case "ce56da00-1a18-11e9-9ed2-02c31b446301":
                googleAdMob.loadInterstitial(this, entry, option, arpmEntry);
                break;
            case "41350b05-4415-44b2-8e17-b5fe52d1bd6e":
                googleAdManager.loadInterstitial(this, entry, option, arpmEntry);
                break;
            // Fails within this call, before loadInterstitial returns.
            default:
                loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
                break;
        }
    }

    /**
     * Shows through the adapter of the network that filled; nothing before a fill.
     */
    public void show()
    {
        // Constant first, so a null nSuccesCode compares false rather than throwing.
        if("ce56da00-1a18-11e9-9ed2-02c31b446301".equals(nSuccesCode))
        {
            googleAdMob.Show();
        }
        else if("41350b05-4415-44b2-8e17-b5fe52d1bd6e".equals(nSuccesCode))
        {
            googleAdManager.Show();
        }
    }

    // The ad loaded and waits for show().
    public abstract void loadAd();

    /**
     * Called when the ad opens; loadClose follows once it closes.
     */
    public abstract void showAd();

    /**
     * logType is an ADS.LOGTYPE name, "nofill" or "fail".
     */
    public abstract void loadFailed(String logType);

    public abstract void loadClose();
}
