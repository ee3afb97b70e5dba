package com.prilatec.sdk.arpm.model;

/**
 * The ARPM label that the app gives an ad.
 */
public class ARPMEntry {

    private final String label;

    /**
     * A null label is kept and logs as "null" when the ad shows.
     */
    public ARPMEntry(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
