/*
 * Exercises the image grid of one category and the tap game behind each image, against the server
 * that Host.useStubServer sets up. setUp builds the grid for category "1". lock waits for the
 * grid's three cells and returns a cell's lock overlay. openImage taps a cell's picture and
 * launches the screen that the tap asked for. The tests tap the boxes until their counts reach
 * zero and check that pink particles are drawn. They also check that leaving after every box is
 * done saves the image for this device, so the grid shows it unlocked after a restart, while
 * leaving early saves nothing.
 */
package com.tl.touchongirl.second;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ImageAdapter;
import app.ui.PrefsHolder;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stub.AppLauncher;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
    /**
     * Kept as a controller, not only as the activity, so a test can drive the grid through pause,
     * stop, restart and resume.
     */
    ActivityController<Activity_FirstMenu> images;

    @Before
    public void setUp() throws Exception {
        Host.useStubServer();
        images = Robolectric.buildActivity(Activity_FirstMenu.class, Host.intent(Activity_FirstMenu.class).putExtra("catid", "1")).setup();
    }

    View lock(int position) throws Exception {
        // The cells appear only once the server's reply has been handled on the main looper, so
        // this waits first; positions 0 to 2 are valid.
        Host.idleUntil(() -> images.get().productsView.getChildCount() == 3);
        return images.get().productsView.getChildAt(position).findViewById(R.id.relblck);
    }

    Activity_FirstMenuImg openImage(int position) throws Exception {
        lock(position);
        images.get().productsView.getChildAt(position).findViewById(R.id.imgpic).performClick();
        return Host.next(images.get(), Activity_FirstMenuImg.class);
    }

    @Test
    public void imagesGridShowsLocksAndOpensTheTappedImage() throws Exception {
        assertEquals(View.VISIBLE, lock(2).getVisibility());
        Activity_FirstMenuImg game = openImage(2);
        // The extras carry the picture's file name and its status as a string; the status is "0"
        // here because nothing has been saved for this device yet.
        assertEquals("garden_3.png", game.getIntent().getStringExtra("categoryimg"));
        assertEquals("0", game.getIntent().getStringExtra("ImageStatus"));
    }

    @Test
    public void aReboundRowShowsTheLockOfItsNewImage() throws Exception {
        lock(0);
        ImageAdapter adapter = images.get().adapter;
        // Row 1 is marked done in the adapter's data. One holder is bound to row 0 and then
        // rebound to row 1, so the check fails if binding leaves the previous row's lock showing.
        adapter.items.get(1).setStatus("1");
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(images.get().productsView, 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.relblck).getVisibility());
    }

    /** Taps a box until it is done, checking its count goes down by one a tap. */
    static void finish(RelativeLayout box, TextView count, int target, Activity_FirstMenuImg game) {
        // Targets from 1 to 14 are allowed. With a target of 3, the first two taps must show "2"
        // and then "1", and the third tap hides the box.
        assertTrue(target >= 1 && target <= 14);
        assertEquals(String.valueOf(target), count.getText().toString());
        for (int tap = 1; tap < target; tap++) {
            box.performClick();
            assertEquals(String.valueOf(target - tap), count.getText().toString());
        }
        // Taken before the last tap, so the animator that this tap adds sits at index shattering.
        int shattering = game.shatterView.animators.size();
        box.performClick();
        assertEquals(View.INVISIBLE, box.getVisibility());
        assertEquals(shattering + 1, game.shatterView.animators.size());
        // The new animator's first particle must have the pink colour that the frame check further
        // down looks for.
        assertEquals(0xFFEC407A, game.shatterView.animators.get(shattering).particles[0].color);
    }

    @Test
    public void finishingTheBoxesSavesTheWorkAndUnlocksTheImage() throws Exception {
        Activity_FirstMenuImg game = openImage(1);
        Host.idleUntil(() -> game.mainImage.getDrawable() != null);
        // Sets box 1 to the top of the allowed range; the text is set as well because finish
        // checks that the shown count equals the target before it taps.
        game.count1Target = 14;
        game.count1Text.setText("14");
        finish(game.box1Layout, game.count1Text, game.count1Target, game);
        // The test expects exactly one ad call to be logged once the first box is done.
        assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());
        finish(game.box2Layout, game.count2Text, game.count2Target, game);
        finish(game.box3Layout, game.count3Text, game.count3Target, game);
        Bitmap frame = Bitmap.createBitmap(game.shatterView.getWidth(), game.shatterView.getHeight(), Bitmap.Config.ARGB_8888);
        // Captures a frame only while the third box's animation is between 30% and 60% done, so
        // the pixel check looks at particles in mid-flight.
        game.shatterView.animators.get(2).addUpdateListener(animation -> {
            if (animation.getAnimatedFraction() > 0.3f && animation.getAnimatedFraction() < 0.6f) {
                game.shatterView.draw(new Canvas(frame));
            }
        });
        // Running the looper until the list is empty plays every animation to its end, which also
        // fires the listener above.
        Host.idleUntil(() -> game.shatterView.animators.isEmpty());
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        // The alpha byte is masked off, so pixels of any opacity match on colour alone.
        assertTrue("no particles drawn", Arrays.stream(pixels).anyMatch(p -> (p & 0xFFFFFF) == 0xEC407A));
        assertEquals(0f, game.view1Image.getAlpha(), 0f);

        // Pressing back after all three boxes must return isview true and send the save request,
        // which the server records under this device's id.
        game.onBackPressed();
        assertTrue(shadowOf(game).getResultIntent().getBooleanExtra("isview", false));
        String device = new PrefsHolder(game).getUniqueId();
        Host.idleUntil(() -> Host.server.savedWork.containsKey(device));
        // The test expects that bringing the grid back to the front shows row 1, now saved,
        // without its lock, while row 0 keeps its lock.
        images.pause().stop().restart().resume();
        Host.idleUntil(() -> images.get().productsView.getChildCount() == 3
                && images.get().productsView.getChildAt(1).findViewById(R.id.relblck).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, lock(0).getVisibility());
    }

    @Test
    public void backBeforeTheBoxesAreDoneSavesNothing() throws Exception {
        Activity_FirstMenuImg game = openImage(0);
        // Counted before back is pressed, so the check proves that back opened no dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        game.onBackPressed();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        Intent result = shadowOf(game).getResultIntent();
        assertFalse(result.getBooleanExtra("isview", true));
        assertTrue(game.isFinishing());
    }

    @Test
    public void theBackArrowReturnsTheResult() throws Exception {
        Activity_FirstMenuImg game = openImage(0);
        game.backImage.performClick();
        assertFalse(shadowOf(game).getResultIntent().getBooleanExtra("isview", true));
        assertTrue(game.isFinishing());
    }

    @Test
    public void aSavedImageOpensWithNoBoxes() throws Exception {
        // Launched straight from an intent whose status is "1", the string form the grid sends, so
        // the boxes and the covers must start hidden.
        Intent intent = Host.intent(Activity_FirstMenuImg.class).putExtra("categoryimg", "garden_1.png").putExtra("ImageStatus", "1");
        Activity_FirstMenuImg game = (Activity_FirstMenuImg) AppLauncher.launch(intent);
        assertEquals(View.GONE, game.box1Layout.getVisibility());
        assertEquals(View.GONE, game.view3Image.getVisibility());
    }
}
