package com.prilatec.sdk;

/**
 * One ad of the SDK's list: the network that serves it and the ad unit code at that network.
 */
public class AdEntry {

    private final String networkCode;
    private final String adcode;

    /**
     * Unchecked here; an unknown network code fails only when an interstitial loads it.
     */
    public AdEntry(String networkCode, String adcode) {
        this.networkCode = networkCode;
        this.adcode = adcode;
    }

    public String getNetworkCode() {
        return networkCode;
    }

    public String getAdcode() {
        return adcode;
    }
}
