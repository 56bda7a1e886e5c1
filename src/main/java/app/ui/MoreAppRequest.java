/*
 * Volley string request for the more-apps screen that posts the shared more-app id as "app_id";
 * the activity argument is not kept.
 */
package app.ui;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.tl.touchongirl.second.MoreAppActivity;

import java.util.HashMap;
import java.util.Map;

public class MoreAppRequest extends StringRequest {

  public MoreAppRequest(MoreAppActivity moreAppActivity, int mth, String url, Response.Listener listener, Response.ErrorListener errorListener) {
    super(mth, url, listener, errorListener);
  }

  @Override
  public Map<String, String> getParams() throws AuthFailureError {
    Map<String, String> params = new HashMap<>();

    // The id is the static value from the splash reply; it is null here unless something has set
    // it.
    params.put("app_id", AdsConfig.moreAppId);

    return params;
  }
}
