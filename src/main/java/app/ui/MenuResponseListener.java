/*
 * Turns the category reply into the menu's two-column grid. For status "1", each "data" entry
 * becomes a CategoryItem whose thumbnail URL is the server base, then the app_icon path, then the
 * thumb name. A new MenuAdapter over a fresh list is then set on the menu's list.
 */
package app.ui;

import android.app.ProgressDialog;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;

import com.tl.touchongirl.second.Activity_Menu;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuResponseListener implements Response.Listener {
  public MenuResponseListener(Activity_Menu activity_menu, ProgressDialog dialog) {
    this.menu = activity_menu;
    this.dialog = dialog;
  }

  @Override
  public void onResponse(Object result) {
    String response = (String) result;
    // The dialog is cancelled before parsing, so it closes even when the reply is not valid JSON.
    dialog.cancel();
    try {
      // Strip a byte order mark that was decoded as Latin-1.
      response = response.replace("\u00ef\u00bb\u00bf", "");

      JSONObject obj = new JSONObject(response);
      String status = obj.getString("status");

      // Any other status leaves the menu's list, items and adapter as they were.
      if (status.equals("1")) {
        menu.items = new ArrayList<>();
        JSONArray data = obj.getJSONArray("data");
        // One entry missing a key throws out of the loop, so no adapter is set for that reply.
        for (int i = 0; i < data.length(); i++) {
          CategoryItem item = new CategoryItem();

          JSONObject object = data.getJSONObject(i);
          item.categoryId = object.getString("categoryid");
          Log.e("TAG", "onResponse:categoryid " + object.getString("categoryid"));
          item.categoryName = object.getString("category_name");
          item.thumbUrl = AdsConfig.serverUrl + "/touch_on_girls/images/app_icon/" + object.getString("thumb");

          menu.items.add(item);
        }

        menu.menuList.setLayoutManager(new GridLayoutManager(menu.getApplicationContext(), 2));
        menu.adapter = new MenuAdapter(menu, menu.items);
        menu.menuList.setAdapter(menu.adapter);

      }

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public final Activity_Menu menu;
  public final ProgressDialog dialog;
}
