package com.prilatec.sdk;

public class AdOption {

    /**
     * All three default to false, so a new AdOption asks for an unmuted, non-child-directed ad
     * that waits for show().
     */
    private boolean direct = false;
    private boolean mute = false;
    private boolean childDirected = false;

    /**
     * Shows the interstitial as soon as it loads, without waiting for the app's show().
     */
    public boolean isDirect() {
        return direct;
    }

    public void setDirect(boolean direct) {
        this.direct = direct;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isChildDirected() {
        return childDirected;
    }

    public void setChildDirected(boolean childDirected) {
        this.childDirected = childDirected;
    }
}
