/*
 * Parses the more-apps reply for MoreAppActivity. It stores the status and message on the
 * activity, sets the shared image base, fills the four lists from the "data" entries and shows
 * them through a new MoreAppAdapter. The progress dialog is dismissed on success, on a status
 * other than "1" and on a JSON error.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;

import com.tl.touchongirl.second.MoreAppActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppResponseListener implements Response.Listener {

  public MoreAppResponseListener(MoreAppActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Object result) {
    String response = (String) result;

    try {
      JSONObject obj = new JSONObject(response);
      activity.status = obj.getString("status");
      activity.message = obj.getString("message");

      // This is read before the status is checked, so a reply without APP_IMAGE or data fails as a
      // whole whatever its status.
      MoreAppActivity.appImageUrl = obj.getString("APP_IMAGE");

      JSONArray jsonArray = obj.getJSONArray("data");

      if (activity.status.equals("1")) {
        for (int i = 0; i < jsonArray.length(); i++) {

          JSONObject jsonObject = jsonArray.getJSONObject(i);

          // All four keys are read before any list grows, so an entry lacking one is left out of
          // every list and the four lists keep the same length.
          try {
            String appId = jsonObject.getString("app_id");
            String name = jsonObject.getString("application_name");
            String link = jsonObject.getString("application_link");
            String icon = jsonObject.getString("icon");
            // Values go in this order: app id to names, name to icons, link to links and icon to
            // packages; MoreAppAdapter gets the lists in that order.
            activity.names.add(appId);
            activity.icons.add(name);
            activity.links.add(link);
            activity.packages.add(icon);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        // The lists only grow here, so a repeated reply adds its entries after the earlier ones.
        activity.adapter = new MoreAppAdapter(activity.names, activity.icons, activity.links, activity.packages, activity);
        activity.appList.setAdapter(activity.adapter);
        activity.progressDialog.dismiss();
      } else {
        Toast.makeText(activity.getApplicationContext(), "Invalid Response Code", Toast.LENGTH_SHORT).show();
        activity.progressDialog.dismiss();
      }

    } catch (JSONException e) {
      activity.progressDialog.dismiss();
      e.printStackTrace();
    }
  }

  public final MoreAppActivity activity;
}
