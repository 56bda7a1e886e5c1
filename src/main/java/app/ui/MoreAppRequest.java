package app.ui;

import com.tl.touchongirl.second.MoreAppActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the shared "app_id" for the more-apps list.
 */
public class MoreAppRequest extends d.b.b.u.g {

  public MoreAppRequest(MoreAppActivity moreAppActivity, int mth, String url, d.b.b.o.b_2 listener, d.b.b.o.a_2 errorListener) {
    super(mth, url, listener, errorListener);
  }

  @Override
  public Map<String, String> g() throws d.b.b.a_2 {
    Map<String, String> params = new HashMap<>();

    // Null until the splash response supplied "more_app_id".
    params.put("app_id", AdsConfig.moreAppId);

    return params;
  }
}
