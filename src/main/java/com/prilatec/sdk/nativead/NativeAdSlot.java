package com.prilatec.sdk.nativead;

/**
 * The app's native ad views for one ad: the layout, the icon and the main image. ready builds in
 * each the container that the network which filled needs.
 */
public class NativeAdSlot {

    private final CustomNativeAdLayout adLayout;
    private final CustomNativeIconView iconView;
    private final CustomNativeImageView imageView;

    public NativeAdSlot(CustomNativeAdLayout adLayout, CustomNativeIconView iconView, CustomNativeImageView imageView) {
        this.adLayout = adLayout;
        this.iconView = iconView;
        this.imageView = imageView;
    }

    public void ready(String adCode) {
        // All three views get the same code, so the layout, icon and image always belong to one
        // network.
        adLayout.init(adCode);
        iconView.init(adCode);
        imageView.init(adCode);
    }
}
