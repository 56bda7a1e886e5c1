/*
 * Volley string request that posts the stored device id as "device_id" and the "categoryimg" extra
 * of the launching intent as "image_name"; ImageClickListener is what sets that extra.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.tl.touchongirl.second.Activity_FirstMenuImg;

import java.util.HashMap;
import java.util.Map;

public class FirstMenuImgRequest extends StringRequest {
  public FirstMenuImgRequest(Activity_FirstMenuImg activity_firstMenuImg, int mth, String url, Response.Listener listener, Response.ErrorListener errorListener) {
    super(mth, url, listener, errorListener);
    this.activity = activity_firstMenuImg;
  }

  @Override
  public Map<String, String> getParams() {
    // Volley reads this when it builds the body, so the activity's intent must still carry the
    // extra then; an id never stored or a missing extra puts null into the map.
    Map<String, String> params = new HashMap<>();

    String androidId = PrefsHolder.prefs.getString("AndroidId", null);

    params.put("device_id", androidId);
    params.put("image_name", activity.getIntent().getStringExtra("categoryimg"));

    return params;
  }

  public final Activity_FirstMenuImg activity;
}
