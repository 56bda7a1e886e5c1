/*
 * Tests the loader screen against the server that Host.useStubServer sets up. It covers the two
 * app lists, the promoted strip whose tap opens a link, the next button and its ad, and the exit
 * dialog. It also covers a reply with a bad entry, a reply with another status, and whether the
 * strip stops scrolling once the screen is gone. open launches the screen and runs the main looper
 * until both adapters exist, because both lists fill from replies handled on that looper.
 */
package com.tl.touchongirl.second;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.AdsConfig;
import app.ui.LoaderAppsListener;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoaderTest {
    Activty_Loader loader;

    @Before
    public void setUp() throws Exception {
        // Runs before each test and resets moreAppId to "7", so a test that changes it cannot
        // affect the next one.
        Host.useStubServer();
    }

    void open() throws Exception {
        loader = Host.launch(Activty_Loader.class);
        Host.idleUntil(() -> loader.moreAppAdapter != null && loader.appListAdapter != null);
    }

    @Test
    public void listsFillFromTheServer() throws Exception {
        open();
        assertEquals("Color Match", loader.apps.get(0).appName);
        // The icon address is the server's image folder prefix followed by the entry's icon file
        // name.
        assertEquals(Host.server.url() + "/static_store/images/apps/bubble_pop.png", loader.apps.get(2).iconUrl);
        assertEquals(3, loader.appList.getCount());
        // Calling getView with a null convertView builds a fresh row, so the text comes straight
        // from binding position 1.
        View row = loader.appList.getAdapter().getView(1, null, loader.appList);
        assertEquals("Shape Sorter", ((TextView) row.findViewById(R.id.appname)).getText().toString());
        assertFalse(loader.progressDialog.isShowing());
        // The ad setup logs the app id that Host.useStubServer put in SplashAct.adsList.
        assertTrue(ShadowLog.getLogsForTag("StartAppSDK").get(0).msg.endsWith("205123456"));
    }

    @Test
    public void tappingAPromotedAppOpensItsLink() throws Exception {
        open();
        Host.idleUntil(() -> loader.adRecycler.getChildCount() > 1);
        View second = loader.adRecycler.getChildAt(1);
        ImageView icon = second.findViewById(R.id.icon);
        // Waiting until the bitmap has the expected colour at (24,24) proves the downloaded icon
        // is in place before the tap.
        Host.idleUntil(() -> icon.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(24, 24) == 0xFF1E88E5);
        // A down event and an up event 5 pixels inside the second child are dispatched to the
        // RecyclerView itself, the way a finger would tap it.
        float x = second.getLeft() + 5, y = second.getTop() + 5;
        long now = SystemClock.uptimeMillis();
        loader.adRecycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        loader.adRecycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent intent = shadowOf(loader).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/apps/shape-sorter", intent.getDataString());
    }

    @Test
    public void nextOpensTheMainMenuWithAnAd() throws Exception {
        open();
        loader.nextButton.performClick();
        Host.next(loader, Activity_AfterSplash.class);
        assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());
    }

    @Test
    public void backAsksBeforeExiting() throws Exception {
        open();
        loader.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The looper is idled after each button so that the dialog's dismissal, and any finish it
        // triggers, have run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(loader.isFinishing());
        loader.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.isFinishing());
    }

    @Test
    public void theStripDoublesItsListNearTheEnd() throws Exception {
        open();
        // The strip's list is expected to grow from three to six items by repeating the same three
        // in order, so index 3 equals index 0 and index 5 equals index 2.
        Host.idleUntil(() -> loader.apps.size() == 6);
        assertEquals(6, loader.appListAdapter.getItemCount());
        assertEquals(loader.apps.get(0), loader.apps.get(3));
        assertEquals(loader.apps.get(2), loader.apps.get(5));
    }

    @Test
    public void anEntryLackingAKeyIsLeftOutOfEveryList() throws Exception {
        open();
        // The listener is fed a reply whose only entry has no icon; the counts must stay at the
        // three items loaded before.
        new LoaderAppsListener(loader).onResponse(MoreAppTest.LACKING_ICON);
        assertEquals(3, loader.appList.getCount());
        assertEquals(3, loader.packages.size());
    }

    @Test
    public void leavingTheLoaderStopsTheStrip() throws Exception {
        // Built with a controller so the screen can be destroyed partway through the test; the
        // wait makes sure the strip has started moving first.
        ActivityController<Activty_Loader> controller = Robolectric.buildActivity(Activty_Loader.class, Host.intent(Activty_Loader.class)).setup();
        Host.idleUntil(() -> controller.get().scrollPosition > 0);
        controller.pause().stop().destroy();
        int index = controller.get().scrollPosition;
        // Two seconds of looper time with no change in scrollPosition show that nothing still
        // advances it after destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(index, controller.get().scrollPosition);
    }

    @Test
    public void anotherStatusShowsInvalidResponseCode() throws Exception {
        // With moreAppId set to "9", the test expects an error toast, no adapters and a closed
        // dialog.
        AdsConfig.moreAppId = "9";
        loader = Host.launch(Activty_Loader.class);
        Host.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid Response Code", ShadowToast.getTextOfLatestToast());
        assertNull(loader.moreAppAdapter);
        assertNull(loader.appList.getAdapter());
        assertFalse(loader.progressDialog.isShowing());
    }
}
