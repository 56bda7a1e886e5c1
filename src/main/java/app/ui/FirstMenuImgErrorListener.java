/*
 * Handles a failed image request by cancelling the progress dialog it was given and logging the
 * error; the activity argument is not kept.
 */
package app.ui;

import android.app.ProgressDialog;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.tl.touchongirl.second.Activity_FirstMenuImg;

public class FirstMenuImgErrorListener implements Response.ErrorListener {
  public FirstMenuImgErrorListener(Activity_FirstMenuImg activity, ProgressDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Cancelling comes first, so the dialog closes before the error is logged.
    dialog.cancel();
    Log.e("error", String.valueOf(error));
  }

  public final ProgressDialog dialog;
}
