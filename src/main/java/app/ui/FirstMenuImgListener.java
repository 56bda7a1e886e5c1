package app.ui;

import com.tl.touchongirl.second.Activity_FirstMenuImg;

/**
 * Success listener for the image request; it accepts any response and does nothing.
 */
public class FirstMenuImgListener implements d.b.b.o.b_2 {

  public FirstMenuImgListener(Activity_FirstMenuImg activity_firstMenuImg) {}

  @Override
  public void a(Object response) {
    // The response is ignored.
  }
}
