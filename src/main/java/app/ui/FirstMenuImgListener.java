package app.ui;

import com.android.volley.Response;

import com.tl.touchongirl.second.Activity_FirstMenuImg;

/**
 * Success callback for the image request that does nothing with the reply, so the reply text is
 * dropped.
 */
public class FirstMenuImgListener implements Response.Listener {

  public FirstMenuImgListener(Activity_FirstMenuImg activity_firstMenuImg) {}

  @Override
  public void onResponse(Object response) {
    // The response is ignored.
  }
}
