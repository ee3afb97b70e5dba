package com.prilatec.sdk.arpm;

import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.interstitial.BaseInterstitial;

public class ARPMLabel {

    /**
     * Records the label-in of a shown interstitial under the network that showed it; an ad shown
     * without an entry has no label to record.
     */
    public void labelInInterstitial(ARPMEntry entry, BaseInterstitial interstitial, String code) {
        if (entry == null) {
            return;
        }
        // Tests match this exact text, so rewording it breaks their log checks.
        LogUtil.write_Log(code, "ARPM label-in interstitial : " + entry.getLabel());
    }
}
