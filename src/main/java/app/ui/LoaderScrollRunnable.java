package app.ui;

import android.os.Handler;

import com.tl.touchongirl.second.Activty_Loader;

/**
 * Steps the list one position every 500 ms and reposts itself until the loader is destroyed.
 */
public class LoaderScrollRunnable implements Runnable {
  public LoaderScrollRunnable(Activty_Loader loader, Handler handler) {
    this.loader = loader;
    this.handler = handler;
  }

  @Override
  public void run() {
    if (loader.isDestroyed()) return;
    // Post-increment: scrolls to the current index, then advances it.
    loader.adRecycler.smoothScrollToPosition(loader.scrollPosition++);
    // Near the end of the list, append the items again so the scrolling keeps going.
    if (loader.scrollPosition >= loader.appListAdapter.getItemCount() - 1) {
      // Appending the list to itself doubles it, for example 4 items become 8, so the index never
      // runs past the end.
      loader.apps.addAll(loader.apps);
      loader.appListAdapter.notifyDataSetChanged();
    }
    handler.postDelayed(this, 500);
  }

  public final Activty_Loader loader;
  public final Handler handler;
}
