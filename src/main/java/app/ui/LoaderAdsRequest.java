/*
 * Volley string request for the loader that sends the shared more-app id as "app_id"; the loader
 * argument is not kept.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.tl.touchongirl.second.Activty_Loader;

import java.util.HashMap;
import java.util.Map;

public class LoaderAdsRequest extends StringRequest {
  public LoaderAdsRequest(Activty_Loader loader, int mth, String url, Response.Listener listener, Response.ErrorListener errorListener) {
    super(mth, url, listener, errorListener);
  }
  @Override
  public Map<String, String> getParams() {
    Map<String, String> params = new HashMap<>();

    // The value comes from the static field that SplashAdsListener sets; if no splash reply has
    // set it, null goes into the map.
    params.put("app_id", AdsConfig.moreAppId);

    return params;
  }
}
