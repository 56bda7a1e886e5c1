/*
 * Volley string request that posts the shared more-app id as "app_id"; the loader passed in is not
 * stored.
 */
package app.ui;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.tl.touchongirl.second.Activty_Loader;

import java.util.HashMap;
import java.util.Map;

public class LoaderRequest extends StringRequest {
  public LoaderRequest(Activty_Loader loader, int mth, String url, Response.Listener listener, Response.ErrorListener errorListener) {
    super(mth, url, listener, errorListener);
  }
  @Override
  public Map<String, String> getParams() throws AuthFailureError {
    Map<String, String> params = new HashMap<>();

    // The value is the static id that the splash reply sets; it is null here if that never
    // happened.
    params.put("app_id", AdsConfig.moreAppId);

    return params;
  }
}
