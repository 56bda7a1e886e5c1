/*
 * Handles a failed splash request by cancelling the dialog and showing the error message in a
 * short toast; it does not go on to the loader screen.
 */
package app.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.tl.touchongirl.second.SplashAct;

public class SplashErrorListener implements Response.ErrorListener {
  public SplashErrorListener(SplashAct act, ProgressDialog dialog) {
    this.activity = act;
    this.dialog = dialog;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    dialog.cancel();
    // The application context is used for the toast, so it does not depend on the splash
    // activity's window.
    Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
  }

  public final SplashAct activity;
  public final ProgressDialog dialog;
}
