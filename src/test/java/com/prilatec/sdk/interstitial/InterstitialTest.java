/*
 * Checks the whole interstitial path of BaseInterstitial for both network codes it routes:
 * loadInterstitial, the app's callbacks, show and the close that comes after it.
 * RecordingInterstitial records each callback in order, so each test compares that list with the
 * expected sequence. InterstitialAd answers loads and closes by posting to the main looper, so the
 * helpers idle that looper before any check. Other tests read back the global MobileAds settings,
 * the extras of the last request and the consent status after each load. Failures are fed in
 * through InterstitialAd.failNextLoad.
 */
package com.prilatec.sdk.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.userinfo.consent.Consent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    /**
     * The two codes that BaseInterstitial.loadInterstitial and show route to its AdMob and Ad
     * Manager adapters; any other code fails the load at once.
     */
    private static final String ADMOB = "ce56da00-1a18-11e9-9ed2-02c31b446301";
    private static final String AD_MANAGER = "41350b05-4415-44b2-8e17-b5fe52d1bd6e";
    /**
     * Loops in the tests run every check for both codes, in this order, on the same slot.
     */
    private static final List<String> NETWORKS = Arrays.asList(ADMOB, AD_MANAGER);

    /** The app's slot, recording its callbacks. */
    static class RecordingInterstitial extends BaseInterstitial {
        /**
         * Callbacks in the order they arrived, each as the method name; loadFailed adds its log
         * type, e.g. "loadFailed:nofill".
         */
        final List<String> calls = new ArrayList<>();

        RecordingInterstitial(Activity activity) {
            super(activity);
        }

        @Override public void loadAd() { calls.add("loadAd"); }
        @Override public void showAd() { calls.add("showAd"); }
        @Override public void loadFailed(String logType) { calls.add("loadFailed:" + logType); }
        @Override public void loadClose() { calls.add("loadClose"); }
    }

    private Activity activity;
    private RecordingInterstitial slot;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the slot gets a live
        // Context.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        slot = new RecordingInterstitial(activity);
        resetGoogleSettings();
    }

    /**
     * MobileAds and Common keep static state, so a mute or test device id set in one test would
     * otherwise show up in the next.
     */
    private void resetGoogleSettings() {
        Common.setGgTestDeviceid("");
        MobileAds.setAppMuted(false);
        // An empty builder gives no test device ids and the unspecified child-directed tag (-1),
        // which is what a plain load is expected to leave.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
    }

    /**
     * Every load carries the ARPM label "level-end", which assertWholePath looks for in the log.
     * The looper is idled so that the posted load answer reaches the slot before the caller
     * asserts.
     */
    private void load(String network, String adUnit, AdOption option) {
        slot.loadInterstitial(new AdEntry(network, adUnit), option, new ARPMEntry("level-end"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ShadowLog keeps every log line of the current test under the SDK tag, so lines from earlier
     * loads also match.
     */
    private boolean logged(String text) {
        return ShadowLog.getLogsForTag(LogUtil.TAG).stream().anyMatch(item -> item.msg.contains(text));
    }

    /**
     * Trace: after the load, nSuccesCode holds the network's code and the slot has been told only
     * loadAd. show gives showAd at once and logs "[<code>] ARPM label-in interstitial :
     * level-end". loadClose arrives only after the looper runs the close that show posted.
     */
    private void assertWholePath(String network) {
        load(network, "unit-1", new AdOption());
        assertEquals(network, slot.nSuccesCode);
        assertEquals(Collections.singletonList("loadAd"), slot.calls);

        slot.show();
        assertEquals(Arrays.asList("loadAd", "showAd"), slot.calls);
        assertTrue(logged("[" + network + "] ARPM label-in interstitial : level-end"));

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loadAd", "showAd", "loadClose"), slot.calls);
    }

    @Test
    public void adMobLoadsShowsAndCloses() {
        assertWholePath(ADMOB);
    }

    @Test
    public void adManagerLoadsShowsAndCloses() {
        assertWholePath(AD_MANAGER);
    }

    @Test
    public void directOptionShowsAsSoonAsLoaded() {
        AdOption direct = new AdOption();
        direct.setDirect(true);
        for (String network : NETWORKS) {
            // The slot is reused across networks, so its record is cleared before each one.
            slot.calls.clear();
            load(network, "unit-1", direct);
            assertEquals(network + " shows without the app", Arrays.asList("showAd", "loadClose"), slot.calls);
        }
    }

    @Test
    public void optionsAndTestDeviceReachTheRequestConfiguration() {
        for (String network : NETWORKS) {
            // Reset inside the loop, so the plain load of the second network does not inherit the
            // first network's mute and test device id.
            resetGoogleSettings();
            load(network, "unit-1", new AdOption());
            RequestConfiguration plain = MobileAds.getRequestConfiguration();
            assertTrue(plain.getTestDeviceIds().isEmpty());
            assertEquals(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED, plain.getTagForChildDirectedTreatment());
            assertFalse(MobileAds.isAppMuted());

            AdOption option = new AdOption();
            option.setMute(true);
            option.setChildDirected(true);
            // Set just before the load, because the test expects the id to be read when the load
            // builds its request configuration.
            Common.setGgTestDeviceid("TEST-DEVICE");
            load(network, "unit-1", option);
            RequestConfiguration configured = MobileAds.getRequestConfiguration();
            assertEquals(Collections.singletonList("TEST-DEVICE"), configured.getTestDeviceIds());
            assertEquals(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE, configured.getTagForChildDirectedTreatment());
            assertTrue(network + " mutes", MobileAds.isAppMuted());
        }
    }

    @Test
    public void storedConsentChoosesPersonalizedOrNonPersonalizedRequests() {
        Consent consent = new Consent(activity);
        for (String network : NETWORKS) {
            consent.setInfoUse(true);
            load(network, "unit-1", new AdOption());
            // lastRequest is static and shared with PublisherInterstitialAd, so this reads the
            // request of whichever network loaded last.
            assertNull(InterstitialAd.getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class));
            // ConsentInformation keeps one instance, so its status is whatever the latest load
            // set.
            assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(activity).getConsentStatus());

            consent.setInfoUse(false);
            load(network, "unit-1", new AdOption());
            Bundle extras = InterstitialAd.getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class);
            assertEquals(network + " asks non-personalized", "1", extras.getString("npa"));
            assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(activity).getConsentStatus());
        }
    }

    @Test
    public void failuresReachLoadFailedAsNoFillOrFail() {
        String noFill = "loadFailed:" + ADS.LOGTYPE.TYPE_NOFILL.getName();
        String fail = "loadFailed:" + ADS.LOGTYPE.TYPE_FAIL.getName();
        for (String network : NETWORKS) {
            slot.calls.clear();
            // loadAd takes and clears the pending error code, so it affects only the next load and
            // has to be set again right before each load that should fail.
            InterstitialAd.failNextLoad(3);
            load(network, "unit-1", new AdOption());
            InterstitialAd.failNextLoad(0);
            load(network, "unit-1", new AdOption());
            // An empty ad unit id makes InterstitialAd.loadAd throw; the test expects this to
            // reach the app as a fail, not as an exception.
            load(network, "", new AdOption());
            assertEquals(network, Arrays.asList(noFill, fail, fail), slot.calls);
        }
        slot.calls.clear();
        // A code with no case in loadInterstitial goes to its default branch and fails with no
        // callback from any adapter.
        load("9868ea6b-5afd-11e7-8214-02c31b446301", "unit-1", new AdOption());
        assertEquals(Collections.singletonList(fail), slot.calls);
    }

    @Test
    public void showDoesNothingWithoutALoadedAd() {
        // With no fill yet, nSuccesCode is null and show matches neither network.
        slot.show();
        assertTrue(slot.calls.isEmpty());

        load(AD_MANAGER, "unit-1", new AdOption());
        slot.show();
        shadowOf(Looper.getMainLooper()).idle();
        // The first show already cleared the ad's loaded flag, so the test expects no second
        // showAd, only a "Load Is Fail" log line.
        slot.show();
        assertEquals(Arrays.asList("loadAd", "showAd", "loadClose"), slot.calls);
        assertTrue(logged("Load Is Fail"));
    }
}
