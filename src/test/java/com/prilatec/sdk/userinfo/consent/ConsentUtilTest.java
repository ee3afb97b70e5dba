/*
 * Checks that ConsentUtil.setMopubGdpr turns the choice stored by Consent into a grant or revoke
 * on the single PersonalInfoManager that MoPub keeps for the app.
 */
package com.prilatec.sdk.userinfo.consent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mopub.common.MoPub;
import com.mopub.common.privacy.PersonalInfoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentUtilTest {

    @Test
    public void storedChoiceGrantsOrRevokesMoPubConsent() {
        Context context = RuntimeEnvironment.getApplication();
        PersonalInfoManager manager = MoPub.getPersonalInformationManager();

        // The grant comes first, so the assertion shows that an empty store revokes an earlier
        // grant instead of leaving it in place.
        manager.grantConsent();
        ConsentUtil.setMopubGdpr(context);
        assertFalse("a choice never stored counts as no", manager.canCollectPersonalInformation());

        Consent consent = new Consent(context);
        consent.setInfoUse(true);
        ConsentUtil.setMopubGdpr(context);
        assertTrue(manager.canCollectPersonalInformation());

        consent.setInfoUse(false);
        ConsentUtil.setMopubGdpr(context);
        assertFalse(manager.canCollectPersonalInformation());
    }
}
