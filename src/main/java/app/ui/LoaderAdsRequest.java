package app.ui;

import com.tl.touchongirl.second.Activty_Loader;

import java.util.HashMap;
import java.util.Map;

/**
 * Same parameters as LoaderRequest: only the "app_id" from the splash response.
 */
public class LoaderAdsRequest extends d.b.b.u.g {
  public LoaderAdsRequest(Activty_Loader loader, int mth, String url, d.b.b.o.b_2 listener, d.b.b.o.a_2 errorListener) {
    super(mth, url, listener, errorListener);
  }
  @Override
  public Map<String, String> g() {
    Map<String, String> params = new HashMap<>();

    // Null if the splash response lacked status "1".
    params.put("app_id", AdsConfig.moreAppId);

    return params;
  }
}
