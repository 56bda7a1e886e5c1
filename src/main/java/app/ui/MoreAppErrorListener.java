/*
 * Handles a failed more-apps request by dismissing the activity's progress dialog; its lists and
 * adapter are left as they were.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.tl.touchongirl.second.MoreAppActivity;

public class MoreAppErrorListener implements Response.ErrorListener {

  public MoreAppErrorListener(MoreAppActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    activity.progressDialog.dismiss();
  }

  public final MoreAppActivity activity;
}
