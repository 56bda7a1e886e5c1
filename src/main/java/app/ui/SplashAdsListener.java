/*
 * Handles the splash reply. It cancels the dialog and resets SplashAct.adsList; for status "1" it
 * stores one AdsConfig with the banner and app id and sets the shared more-app id. It then opens
 * the loader screen one second later through SplashDelayRunnable.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.Handler;

import com.android.volley.Response;

import com.tl.touchongirl.second.SplashAct;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAdsListener implements Response.Listener {
  public SplashAdsListener(SplashAct act, ProgressDialog dialog) {
    this.activity = act;
    this.dialog = dialog;
  }

  @Override
  public void onResponse(Object result) {
    String response = (String) result;
    dialog.cancel();
    try {
      // The list is reset before parsing, so it stays empty unless this reply has status "1".
      SplashAct.adsList = new ArrayList<>();
      JSONObject obj = new JSONObject(response);
      String status = obj.getString("status");

      if (status.equals("1")) {
        JSONObject object = obj.getJSONObject("ads");

        AdsConfig ads = new AdsConfig();
        ads.bannerUrl = object.getString("banner");

        // Kept with the ads; the loader starts the ad SDK with it.
        ads.appId = object.getString("g_app_id");
        AdsConfig.moreAppId = object.getString("more_app_id");
        SplashAct.adsList.add(ads);
      }

      // This is reached for any status, but a JSON error skips it, so the splash screen stays open
      // in that case.
      new Handler().postDelayed(new SplashDelayRunnable(this), 1000);

    }catch (JSONException e){
      e.printStackTrace();
    }
  }

  public final SplashAct activity;
  public final ProgressDialog dialog;

}
