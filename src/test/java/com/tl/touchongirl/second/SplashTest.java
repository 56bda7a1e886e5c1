/*
 * Tests the launch screen in three cases. With ads data, it keeps the parsed settings and starts
 * Activty_Loader. With no ads, it still reaches a loader that fills its list. With a refused
 * connection, it shows the error in a toast, closes the dialog and stays open.
 */
package com.tl.touchongirl.second;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.ui.AdsConfig;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashKeepsTheAdsAndOpensTheLoader() throws Exception {
        Host.useStubServer();
        // Cleared so that the assertion below proves the splash reply set the field back to "7".
        AdsConfig.moreAppId = null;
        SplashAct splash = Host.launch(SplashAct.class);
        Host.idleUntil(splash::isFinishing);
        assertEquals("205123456", SplashAct.adsList.get(0).appId);
        assertEquals("banner-home", SplashAct.adsList.get(0).bannerUrl);
        assertEquals("7", AdsConfig.moreAppId);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Activty_Loader.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withNoAdsTheLoaderStillOpens() throws Exception {
        Host.useStubServer();
        // The ads records are taken out of the shared server so that it answers with status "0";
        // the finally block puts them back, so later tests that use the same server still get
        // them.
        List<String[]> ads = Host.server.records.remove("ads");
        try {
            SplashAct splash = Host.launch(SplashAct.class);
            Host.idleUntil(splash::isFinishing);
            assertTrue(SplashAct.adsList.isEmpty());
            Activty_Loader loader = Host.next(splash, Activty_Loader.class);
            Host.idleUntil(() -> loader.moreAppAdapter != null);
        } finally {
            Host.server.records.put("ads", ads);
        }
    }

    @Test
    public void aFailedRequestShowsTheErrorAndStays() throws Exception {
        Host.useStubServer();
        AdsConfig.serverUrl = "http://127.0.0.1:1";
        SplashAct splash = Host.launch(SplashAct.class);
        Host.idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The toast text is expected to carry the connection error's message.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Connection refused"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(splash.isFinishing());
    }
}
