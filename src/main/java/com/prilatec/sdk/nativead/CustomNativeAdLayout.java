/*
 * Hosts exactly one container view for a native ad, chosen by the ad code passed to init. init
 * first detaches whichever container the previous call made, then builds a new one: a
 * UnifiedNativeAdView for the two code strings that the interstitial loaders return, a Facebook
 * NativeAdLayout for one other code, and a plain FrameLayout for anything else. The getters expose
 * the containers, and only the one chosen by the latest init is non-null.
 */
package com.prilatec.sdk.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class CustomNativeAdLayout extends FrameLayout {

    private FrameLayout defaultLayout = null;
    private UnifiedNativeAdView admobLayout = null;
    private NativeAdLayout facebookLayout = null;

    /**
     * Kept so init can build child views after construction with the same context.
     */
    private Context mContext = null;

    public CustomNativeAdLayout(Context context) {
        super(context);
        this.mContext = context;
    }

    public CustomNativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public CustomNativeAdLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    /**
     * Clears and detaches the old container, so calling init again leaves only the new one.
     */
    protected void init(String adCode) {

        // Each old container is emptied and detached before its field is nulled, so repeated init
        // calls never stack children.
        if (facebookLayout != null) {
            facebookLayout.removeAllViews();
            this.removeView(facebookLayout);
            facebookLayout = null;
        }

        if (admobLayout != null) {
            admobLayout.removeAllViews();
            this.removeView(admobLayout);
            admobLayout = null;
        }

        if (defaultLayout != null) {
            defaultLayout.removeAllViews();
            this.removeView(defaultLayout);
            defaultLayout = null;
        }

        // Example: every container fills the parent's width and wraps its content's height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // each ad network code needs its own container view
        switch (adCode) {
            // The case labels compare whole strings; a null adCode makes the switch throw
            // NullPointerException.
            case "ce56da00-1a18-11e9-9ed2-02c31b446301":
                admobLayout = new UnifiedNativeAdView(mContext);
                admobLayout.setLayoutParams(params);
                this.addView(admobLayout);
                break;
            case "9868ea6b-5afd-11e7-8214-02c31b446301":
                facebookLayout = new NativeAdLayout(mContext);
                facebookLayout.setLayoutParams(params);
                this.addView(facebookLayout);
                break;
            case "41350b05-4415-44b2-8e17-b5fe52d1bd6e":
                admobLayout = new UnifiedNativeAdView(mContext);
                admobLayout.setLayoutParams(params);
                this.addView(admobLayout);
                break;
            // Any code not listed, including an empty string, gets a plain FrameLayout.
            default:
                defaultLayout = new FrameLayout(mContext);
                defaultLayout.setLayoutParams(params);
                this.addView(defaultLayout);
                break;
        }

    }

    /**
     * Returns null unless the latest init selected the matching code.
     */
    public NativeAdLayout getFacebookLayout() {
        return facebookLayout;
    }

    /**
     * Non-null only after init with one of the two codes that build a UnifiedNativeAdView.
     */
    public UnifiedNativeAdView getAdmobLayout() {
        return admobLayout;
    }

    /**
     * Non-null only after init with a code not matched by any case.
     */
    public FrameLayout getDefaultLayout() {
        return defaultLayout;
    }

}
