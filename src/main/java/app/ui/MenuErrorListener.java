/*
 * Handles a failed menu request by cancelling the given progress dialog and logging the error; the
 * menu activity argument is not kept.
 */
package app.ui;

import android.app.ProgressDialog;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.tl.touchongirl.second.Activity_Menu;

public class MenuErrorListener implements Response.ErrorListener {
  public MenuErrorListener(Activity_Menu activity_menu, ProgressDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    dialog.cancel();
    Log.e("error", String.valueOf(error));
  }

  public final ProgressDialog dialog;
}
