/*
 * Holds a single media view for a native ad, chosen by the ad code passed to init. init detaches
 * the view made by the previous call, then adds a Google MediaView for the two code strings that
 * the interstitial loaders return, a transparent Facebook MediaView for one other code, or an
 * ImageView for HOUSE and every other code. The ImageView takes its scale type and bounds setting
 * from fields that callers set beforehand, so those setters must run before init to take effect.
 */
package com.prilatec.sdk.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class CustomNativeImageView extends RelativeLayout {

    /**
     * Both settings are read only when init builds an ImageView; defaults are FIT_XY and no
     * adjusted bounds.
     */
    ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_XY;
    boolean mAdjustViewBound;

    private com.facebook.ads.MediaView facebookMediaView;
    private com.google.android.gms.ads.formats.MediaView googleMediaView;

    private Context mContext = null;
    private ImageView imageView;

    public CustomNativeImageView(Context context) {
        super(context);
        this.mContext = context;
    }

    public CustomNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public CustomNativeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    /**
     * Each call leaves exactly one child, replacing the view from any earlier call.
     */
    protected void init(String adCode) {
        if (facebookMediaView != null) {
            facebookMediaView.removeAllViews();
            this.removeView(facebookMediaView);
            facebookMediaView = null;
        }

        if (googleMediaView != null) {
            googleMediaView.removeAllViews();
            this.removeView(googleMediaView);
            googleMediaView = null;
        }

        // The ImageView is only detached and its content is left as it was.
        if (imageView != null) {
            this.removeView(imageView);
            imageView = null;
        }

        // Every child fills this view in both directions.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Cases compare whole strings; a null adCode makes the switch throw NullPointerException.
        switch (adCode) {
            case "ce56da00-1a18-11e9-9ed2-02c31b446301":
                googleMediaView = new com.google.android.gms.ads.formats.MediaView(mContext);
                googleMediaView.setLayoutParams(params);
                this.addView(googleMediaView);
                break;
            case "9868ea6b-5afd-11e7-8214-02c31b446301":
                facebookMediaView = new com.facebook.ads.MediaView(mContext);
                facebookMediaView.setLayoutParams(params);
                facebookMediaView.setBackgroundColor(Color.TRANSPARENT);
                this.addView(facebookMediaView);
                break;
            case "41350b05-4415-44b2-8e17-b5fe52d1bd6e":
                googleMediaView = new com.google.android.gms.ads.formats.MediaView(mContext);
                googleMediaView.setLayoutParams(params);
                this.addView(googleMediaView);
                break;
            // HOUSE and the default branch build the same ImageView with the stored scale type and
            // bounds setting.
            case "HOUSE":
                imageView = new ImageView(mContext);
                imageView.setLayoutParams(params);
                imageView.setAdjustViewBounds(mAdjustViewBound);
                imageView.setScaleType(mScaleType);
                this.addView(imageView);
                break;
            default:
                imageView = new ImageView(mContext);
                imageView.setLayoutParams(params);
                imageView.setAdjustViewBounds(mAdjustViewBound);
                imageView.setScaleType(mScaleType);
                this.addView(imageView);
                break;
        }

    }

    /**
     * Non-null only after init with the one code that builds a Facebook MediaView.
     */
    protected com.facebook.ads.MediaView getFacebookMediaView() {
        return facebookMediaView;
    }

    /**
     * Non-null only after init with one of the two codes that build a Google MediaView.
     */
    protected com.google.android.gms.ads.formats.MediaView getGoogleMediaView() {
        return googleMediaView;
    }

    /**
     * Null when the latest init chose a Google or Facebook media view.
     */
    public ImageView getImageView() { return imageView; }

    /**
     * Changes only the stored value; an ImageView already created keeps its scale type until init
     * runs again.
     */
    public void setHouseImageViewScaleType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
    }

    /**
     * Like the scale type, this applies only to ImageViews created by later init calls.
     */
    public void setHouseImageAdjustViewBound(boolean adjustViewBound) {
        mAdjustViewBound = adjustViewBound;
    }

}
