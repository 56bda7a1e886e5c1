/*
 * Builds the loader's scrolling app strip. Each "data" entry becomes an AppItem whose icon URL is
 * APP_IMAGE followed by the entry's icon, and each item is added to the loader's apps list.
 * Whatever the parse outcome, the adapter is then set and LoaderScrollRunnable starts 500 ms later
 * from position 0.
 */
package app.ui;

import android.os.Handler;
import android.util.Log;

import com.android.volley.Response;

import com.tl.touchongirl.second.Activty_Loader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoaderResponseListener implements Response.Listener {
  public LoaderResponseListener(Activty_Loader loader) {
    this.loader = loader;
  }

  @Override
  public void onResponse(Object result) {
    String response = (String) result;
    Log.d("TAG", (response).toString());

    try {
      String status, message, img, name, link, icon;
      JSONObject obj = new JSONObject(response);
      status = obj.getString("status");
      message = obj.getString("message");
      img = obj.getString("APP_IMAGE");

      Log.e("TAG", "status = " + status + "\n" +
              "message = " + message + "\n" +
              "APP_IMAGE = " + img + "\n");

      JSONArray jsonArray = obj.getJSONArray("data");

      for (int i = 0; i < jsonArray.length(); i++) {
        try {
          // A bad entry is logged and skipped, and the later entries are still read.
          JSONObject jsonObject = jsonArray.getJSONObject(i);

          name = jsonObject.getString("application_name");
          link = jsonObject.getString("application_link");
          icon = jsonObject.getString("icon");

          Log.e("TAG", "application_name = " + name + "\n" +
                  "application_link = " + link + "\n" +
                  "icon = " + icon + "\n");

          AppItem item = new AppItem();

          item.appName = name;
          item.appLink = link;
          // The two strings are joined as they are, with no slash added: APP_IMAGE "base/" and
          // icon "a.png" give "base/a.png".
          item.iconUrl = img + icon;

          loader.apps.add(item);

        } catch (JSONException e) {
          e.printStackTrace();
          Log.e("TAG", e.toString());
        }
      }

    } catch (JSONException e) {
      e.printStackTrace();
      Log.e("TAG", e.toString());
    }
    // This runs after both catches, so after a failed parse the adapter shows whatever items were
    // added before the failure, possibly none.
    loader.appListAdapter = new AppListAdapter(loader.getApplicationContext(), loader.apps);
    loader.adRecycler.setAdapter(loader.appListAdapter);

    // The position is reset, so each reply starts the scroller from the first row.
    loader.scrollPosition = 0;

    final Handler handler = new Handler();
    handler.postDelayed(new LoaderScrollRunnable(loader, handler), 500);
  }

  public final Activty_Loader loader;

}
