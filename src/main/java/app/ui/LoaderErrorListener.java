package app.ui;

import android.util.Log;

import com.tl.touchongirl.second.Activty_Loader;

/**
 * Only logs; the loader screen is left unchanged on failure.
 */
public class LoaderErrorListener implements d.b.b.o.a_2 {
  public LoaderErrorListener(Activty_Loader loader) { }
  @Override
  public void a(d.b.b.s error) {
    Log.e("TAG", error.toString());
  }

}
