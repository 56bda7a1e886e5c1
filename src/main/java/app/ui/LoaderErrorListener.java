/*
 * Logs the error text of a failed loader request and does nothing else; the loader argument is not
 * kept.
 */
package app.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.tl.touchongirl.second.Activty_Loader;

public class LoaderErrorListener implements Response.ErrorListener {
  public LoaderErrorListener(Activty_Loader loader) { }
  @Override
  public void onErrorResponse(VolleyError error) {
    Log.e("TAG", error.toString());
  }

}
