/*
 * Tests the more-apps screen against the server that Host.useStubServer sets up. It covers the
 * list of three apps with their names, loaded icons and links that open through a view intent. It
 * also covers dropping an entry with a missing key, an unexpected status, and a request that
 * cannot connect. Host.useStubServer runs before each test, so the changes made here to moreAppId
 * and serverUrl don't carry over to the next test.
 */
package com.tl.touchongirl.second;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.AdsConfig;
import app.ui.MoreAppResponseListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreAppTest {
    /**
     * A single app entry with no icon key, inside an otherwise normal reply with status "1";
     * LoaderTest uses it too.
     */
    static final String LACKING_ICON = "{\"status\":\"1\",\"message\":\"\",\"APP_IMAGE\":\"\",\"data\":"
            + "[{\"app_id\":\"9\",\"application_name\":\"No Icon\",\"application_link\":\"https://example.com\"}]}";

    @Before
    public void setUp() throws Exception {
        Host.useStubServer();
    }

    @Test
    public void listsTheAppsWithIconsAndOpensALink() throws Exception {
        MoreAppActivity more = Host.launch(MoreAppActivity.class);
        Host.idleUntil(() -> more.adapter != null);
        assertEquals(3, more.appList.getCount());
        // Position 2 is the third app; the row's click area is tapped only once its icon has
        // loaded.
        View row = more.appList.getAdapter().getView(2, null, more.appList);
        assertEquals("Bubble Pop", ((TextView) row.findViewById(R.id.appname)).getText().toString());
        ImageView icon = row.findViewById(R.id.appid);
        Host.idleUntil(() -> icon.getDrawable() != null);
        row.findViewById(R.id.lout_app).performClick();
        Intent intent = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/apps/bubble-pop", intent.getDataString());
    }

    @Test
    public void anEntryLackingAKeyIsLeftOutOfEveryList() throws Exception {
        MoreAppActivity more = Host.launch(MoreAppActivity.class);
        Host.idleUntil(() -> more.adapter != null);
        // Fed straight to a new listener after the first list is in place; the counts must stay at
        // three.
        new MoreAppResponseListener(more).onResponse(LACKING_ICON);
        assertEquals(3, more.appList.getCount());
        assertEquals(3, more.packages.size());
    }

    @Test
    public void anotherStatusShowsInvalidResponseCode() throws Exception {
        AdsConfig.moreAppId = "9";
        MoreAppActivity more = Host.launch(MoreAppActivity.class);
        Host.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid Response Code", ShadowToast.getTextOfLatestToast());
        assertNull(more.appList.getAdapter());
        assertFalse(more.progressDialog.isShowing());
    }

    @Test
    public void aFailedRequestClosesTheDialog() throws Exception {
        // Nothing listens on port 1 of the loopback address, so the request fails; the dialog must
        // still close and no adapter may be created.
        AdsConfig.serverUrl = "http://127.0.0.1:1";
        MoreAppActivity more = Host.launch(MoreAppActivity.class);
        Host.idleUntil(() -> !more.progressDialog.isShowing());
        assertNull(more.adapter);
    }
}
