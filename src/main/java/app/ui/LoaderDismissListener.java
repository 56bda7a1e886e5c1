/*
 * Handles a failed loader request by dismissing the loader's progress dialog; the error itself is
 * not read.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.tl.touchongirl.second.Activty_Loader;

public class LoaderDismissListener implements Response.ErrorListener {
  public LoaderDismissListener(Activty_Loader loader) {
    this.loader = loader;
  }
  @Override
  public void onErrorResponse(VolleyError error) {
    loader.progressDialog.dismiss();
  }

  public final Activty_Loader loader;
}
