/*
 * Checks that NativeAdSlot.ready builds, in the app's layout, icon and image views, the containers
 * for the network code it is given. It also checks that a second call on the same views swaps in
 * the new network's containers. The three views are made once on the Robolectric application
 * context and reused across three ready calls, so each step also checks what the step before it
 * left behind.
 */
package com.prilatec.sdk.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.MediaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeAdSlotTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final CustomNativeAdLayout layout = new CustomNativeAdLayout(context);
    private final CustomNativeIconView icon = new CustomNativeIconView(context);
    private final CustomNativeImageView image = new CustomNativeImageView(context);

    @Test
    public void readiesTheThreeViewsForTheNetworkThatFilled() {
        NativeAdSlot slot = new NativeAdSlot(layout, icon, image);

        // After the first code, the layout is the parent of its Google ad layout, the icon and
        // image hold Google views, and no Facebook layout exists yet.
        slot.ready("ce56da00-1a18-11e9-9ed2-02c31b446301");
        assertSame(layout, layout.getAdmobLayout().getParent());
        assertNotNull(icon.getIconView());
        assertTrue(image.getGoogleMediaView() instanceof MediaView);
        assertNull(layout.getFacebookLayout());

        // This code is expected to give Facebook containers in all three views and to drop the
        // image view.
        slot.ready("9868ea6b-5afd-11e7-8214-02c31b446301");
        assertTrue(layout.getFacebookLayout() instanceof NativeAdLayout);
        assertNotNull(icon.getFacebookIconView());
        assertNotNull(image.getFacebookMediaView());
        assertNull(image.getImageView());
        // a reused slot holds only the new network's views
        assertEquals(1, icon.getChildCount());
        assertNull(icon.getIconView());
        assertEquals(1, image.getChildCount());
        assertNull(image.getGoogleMediaView());

        // These settings are set before ready("HOUSE"), and the assertions expect them to appear
        // on the ImageView that this call creates.
        image.setHouseImageViewScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setHouseImageAdjustViewBound(true);
        slot.ready("HOUSE");
        assertTrue(layout.getDefaultLayout() instanceof FrameLayout);
        assertEquals(ImageView.ScaleType.CENTER_CROP, image.getImageView().getScaleType());
        assertTrue(image.getImageView().getAdjustViewBounds());
    }
}
