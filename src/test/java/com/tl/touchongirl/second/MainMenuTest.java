/*
 * Checks the main menu's three buttons: rate opens the store page for this package, more opens
 * MoreAppActivity and start opens Activity_Menu. It also checks that rate falls back to a web page
 * when nothing can open the store link.
 */
package com.tl.touchongirl.second;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void rateMoreAndStartOpenTheirScreens() throws Exception {
        Activity_AfterSplash menu = Host.launch(Activity_AfterSplash.class);
        menu.rateLayout.performClick();
        assertEquals("market://details?id=com.tl.touchongirl.second", shadowOf(menu).getNextStartedActivity().getDataString());
        menu.moreLayout.performClick();
        assertEquals(MoreAppActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.startLayout.performClick();
        assertEquals(Activity_Menu.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateFallsBackToTheWebWithoutAStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With activity checking on, Robolectric makes startActivity throw when no activity
        // resolves the intent, as on a device with no store app.
        shadowOf(app).checkActivities(true);
        String web = "http://play.google.com/store/apps/details?id=com.tl.touchongirl.second";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only the web address gets a resolver, so the store intent fails and the menu is expected
        // to try again with this address.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        Activity_AfterSplash menu = Host.launch(Activity_AfterSplash.class);
        menu.rateLayout.performClick();
        assertEquals(web, shadowOf(menu).getNextStartedActivity().getDataString());
    }
}
