/*
 * Parses the more-apps reply for the loader. It stores the status and message on the loader, sets
 * the shared image base on MoreAppActivity, fills the loader's four lists from the "data" entries
 * and shows them through a new MoreAppAdapter. The progress dialog is dismissed on success, on a
 * status other than "1" and on a JSON error.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;

import com.tl.touchongirl.second.Activty_Loader;
import com.tl.touchongirl.second.MoreAppActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoaderAppsListener implements Response.Listener {

  public LoaderAppsListener(Activty_Loader loader) {
    this.loader = loader;
  }

  @Override
  public void onResponse(Object result) {
    String response = (String) result;

    try {
      JSONObject obj = new JSONObject(response);
      loader.status = obj.getString("status");
      loader.message = obj.getString("message");

      // APP_IMAGE and data are read before the status check, so a reply lacking either fails as a
      // whole even when the status is not "1".
      MoreAppActivity.appImageUrl = obj.getString("APP_IMAGE");

      JSONArray jsonArray = obj.getJSONArray("data");

      if (loader.status.equals("1")) {
        for (int i = 0; i < jsonArray.length(); i++) {

          JSONObject jsonObject = jsonArray.getJSONObject(i);

          // All four keys are read before any list grows, so an entry lacking one is left out of
          // every list and the four lists keep the same length.
          try {
            String appId = jsonObject.getString("app_id");
            String name = jsonObject.getString("application_name");
            String link = jsonObject.getString("application_link");
            String icon = jsonObject.getString("icon");
            // Values go in this order: app id to titles, name to icons, link to links and icon to
            // packages; MoreAppAdapter receives the lists in that same order.
            loader.titles.add(appId);
            loader.icons.add(name);
            loader.links.add(link);
            loader.packages.add(icon);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        // The lists are appended to and never cleared here, so a second reply adds its entries
        // after the first reply's entries.
        loader.moreAppAdapter = new MoreAppAdapter(loader.titles, loader.icons, loader.links, loader.packages, loader);
        loader.appList.setAdapter(loader.moreAppAdapter);
        loader.progressDialog.dismiss();
      } else {
        Toast.makeText(loader.getApplicationContext(), "Invalid Response Code", Toast.LENGTH_SHORT).show();
        loader.progressDialog.dismiss();
      }

    } catch (JSONException e) {
      loader.progressDialog.dismiss();
      e.printStackTrace();
    }
  }

  public final Activty_Loader loader;
}
