package app.ui;

import com.tl.touchongirl.second.Activty_Loader;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for the loader list; the loader argument is not stored.
 */
public class LoaderRequest extends d.b.b.u.g {
  public LoaderRequest(Activty_Loader loader, int mth, String url, d.b.b.o.b_2 listener, d.b.b.o.a_2 errorListener) {
    super(mth, url, listener, errorListener);
  }
  @Override
  public Map<String, String> g() throws d.b.b.a_2 {
    Map<String, String> params = new HashMap<>();

    // Null until SplashAdsListener has parsed a status "1" response.
    params.put("app_id", AdsConfig.moreAppId);

    return params;
  }
}
