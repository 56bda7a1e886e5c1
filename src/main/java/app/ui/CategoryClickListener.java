/*
 * Opens Activity_FirstMenu for the tapped category, passing its categoryId as the "catid" extra.
 * The position is fixed when the listener is created at bind time.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.tl.touchongirl.second.Activity_FirstMenu;

public class CategoryClickListener implements View.OnClickListener {

    public final MenuAdapter adapter;
    public final int position;

    public CategoryClickListener(MenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, Activity_FirstMenu.class);
        intent.putExtra("catid", adapter.categories.get(position).categoryId);
        // These adapter fields hold the most recently bound row, which need not be the clicked
        // one.
        Log.e("catid", adapter.selectedName);
        Log.e("position", adapter.selectedPosition + "  000");
        adapter.context.startActivity(intent);

    }
}
