/*
 * Starts the loader activity from the splash listener's activity and finishes the splash activity,
 * so Back does not return to it.
 */
package app.ui;

import android.content.Intent;

import com.tl.touchongirl.second.Activty_Loader;

public class SplashDelayRunnable implements Runnable {
  public SplashDelayRunnable(SplashAdsListener listener) { this.splash = listener; }
  @Override
  public void run() {
    splash.activity.startActivity(new Intent(splash.activity, Activty_Loader.class));
    splash.activity.finish();
  }

  public final SplashAdsListener splash;
}
