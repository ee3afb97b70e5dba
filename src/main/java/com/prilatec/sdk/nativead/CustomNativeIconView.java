/*
 * Holds a single icon view for a native ad, chosen by the ad code passed to init. init removes
 * whichever view the last call created, then adds either a transparent Facebook MediaView for one
 * code or an ImageView stretched with FIT_XY for every other code. The two getters expose these
 * views, and at most one is non-null at a time.
 */
package com.prilatec.sdk.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class CustomNativeIconView extends RelativeLayout {

    private com.facebook.ads.MediaView facebookIconView;
    private ImageView iconView;
    /**
     * Kept for building child views inside init.
     */
    private Context mContext = null;

    public CustomNativeIconView(Context context) {
        super(context);
        this.mContext = context;
    }

    public CustomNativeIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public CustomNativeIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    /**
     * Old views are emptied or have their bitmap cleared and are detached; each init leaves one
     * child.
     */
    protected void init(String adCode) {

        // The Facebook view is emptied and the ImageView has its bitmap cleared before each is
        // detached.
        if (facebookIconView != null) {
            facebookIconView.removeAllViews();
            this.removeView(facebookIconView);
            facebookIconView = null;
        }

        if (iconView != null) {
            iconView.setImageBitmap(null);
            this.removeView(iconView);
            iconView = null;
        }

        // The child fills this view in both directions.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        switch (adCode) {
            // Only this code gets a Facebook MediaView; a null adCode makes the switch throw
            // NullPointerException.
            case "9868ea6b-5afd-11e7-8214-02c31b446301":
                facebookIconView = new com.facebook.ads.MediaView(mContext);
                facebookIconView.setLayoutParams(params);
                facebookIconView.setBackgroundColor(Color.TRANSPARENT);
                this.addView(facebookIconView);
                break;
            default:
                // FIT_XY stretches the icon to fill the view without keeping its aspect ratio.
                iconView = new ImageView(mContext);
                iconView.setLayoutParams(params);
                iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                this.addView(iconView);
                break;
        }

    }

    /**
     * Returns null unless the latest init used the matching code.
     */
    protected com.facebook.ads.MediaView getFacebookIconView() {
        return facebookIconView;
    }

    /**
     * Returns null after init with the Facebook code.
     */
    protected ImageView getIconView() {
        return iconView;
    }

}
