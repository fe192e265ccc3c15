package com.app.resource.fingerprint.ui.theme.themestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.app.resource.fingerprint.Device;
import com.app.resource.fingerprint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubApiServer;

/** The theme store has a banner and an interstitial path; against the ads stand-in neither shows an ad. */
@RunWith(RobolectricTestRunner.class)
public class ThemeStoreNoAdsTest {

    @Test
    public void storeShowsNoBannerAndBackLeavesWithoutAnAd() throws Exception {
        StubApiServer.shared();
        Device.themeApiAnswersOnMainLooper();
        ThemeStoreActivity store = Robolectric.buildActivity(ThemeStoreActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup banner = store.findViewById(R.id.ad_view_container);
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(store.findViewById(R.id.viewPager).isShown());

        // No interstitial loaded: Back closes the store at once.
        store.onBackPressed();
        assertTrue(store.isFinishing());
    }
}
