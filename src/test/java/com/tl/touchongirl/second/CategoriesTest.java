/*
 * Drives the category screen against the server that Host.useStubServer sets up. It waits for two
 * grid cells, checks that the grid has two columns and that the second cell has its name and
 * thumbnail, then taps that cell and checks that the next screen gets the category's id.
 */
package com.tl.touchongirl.second;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @Test
    public void gridOfCategoriesOpensTheTappedOne() throws Exception {
        Host.useStubServer();
        Activity_Menu menu = Host.launch(Activity_Menu.class);
        // The cells appear only after the server's reply is handled on the main looper, so the
        // test runs the looper instead of asserting at once.
        Host.idleUntil(() -> menu.menuList.getChildCount() == 2);
        assertEquals(2, ((GridLayoutManager) menu.menuList.getLayoutManager()).getSpanCount());
        View beaches = menu.menuList.getChildAt(1);
        assertEquals("Beaches", ((TextView) beaches.findViewById(R.id.menu)).getText().toString());
        Host.idleUntil(() -> ((ImageView) beaches.findViewById(R.id.catimg)).getDrawable() != null);
        beaches.findViewById(R.id.lvmenu).performClick();
        assertEquals("2", Host.next(menu, Activity_FirstMenu.class).categoryId);
    }
}
