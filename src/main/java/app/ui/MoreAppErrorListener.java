package app.ui;

import com.tl.touchongirl.second.MoreAppActivity;

/**
 * Closes the progress dialog when the request fails.
 */
public class MoreAppErrorListener implements d.b.b.o.a_2 {

  public MoreAppErrorListener(MoreAppActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(d.b.b.s error) {
    activity.progressDialog.dismiss();
  }

  public final MoreAppActivity activity;
}
