/*
 * Loads a two-column grid of images for one category from the server and rebuilds it each time the
 * screen is created or restarted. onCreate reads the category id and a position from the launching
 * intent, then loadCategories posts them with a device id. The response listener parses the JSON
 * into ImageItem objects and installs a fresh ImageAdapter. One Volley queue is created lazily by
 * the first load, reused by later loads and stopped in onDestroy.
 */
package com.tl.touchongirl.second;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AdsConfig;
import app.ui.ImageAdapter;
import app.ui.ImageItem;
import app.ui.PrefsHolder;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_FirstMenu extends AppCompatActivity {

    public RecyclerView productsView;
    public ArrayList<ImageItem> items;
    public ImageAdapter adapter;
    /**
     * Sent as categoryid in every request; it is null if the launching intent had no catid extra.
     */
    public String categoryId;
    /**
     * Value of the pos extra, default 0, handed unchanged to each ImageAdapter built.
     */
    public int position;
    public PrefsHolder prefsHelper;
    public RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details_activity);
        getSupportActionBar().hide();
        items = new ArrayList<>();
        prefsHelper = new PrefsHolder(Activity_FirstMenu.this);
        productsView = (RecyclerView) findViewById(R.id.rv_products);
        categoryId = getIntent().getStringExtra("catid");
        position = getIntent().getIntExtra("pos", 0);

        // Runs the first load, which also creates requestQueue; onDestroy depends on this to call
        // stop on a non-null queue.
        loadCategories();
    }
    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads when the user comes back from another activity, so the grid is rebuilt from a
        // new server answer.
        loadCategories();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }

    public void loadCategories() {
        // One queue serves every load of this screen and stops with it.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);

        // A new dialog is made for each load; whichever listener Volley calls, success or error,
        // cancels it.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please Wait..");
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, AdsConfig.serverUrl + "/touch_on_girls/service/get_category_image",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Cancelling before parsing means the dialog closes even when the body
                        // fails to parse below.
                        dialog.cancel();
                        try {
                            // Strips that three-character sequence wherever it appears, so a body
                            // that begins with it still parses as a JSON object.
                            JSONObject jsonObject = new JSONObject(response.replace("\u00ef\u00bb\u00bf", ""));
                            String status = jsonObject.getString("status");
                            // Only status "1" rebuilds the grid; any other status, or a missing
                            // key that throws JSONException, leaves the previous list and adapter
                            // on screen.
                            if (status.equals("1")) {
                                // A fresh list for each answer means a reload replaces the rows
                                // rather than appending to them.
                                items = new ArrayList<>();

                                JSONArray dataArr = jsonObject.getJSONArray("data");
                                Log.e("TAG", "onResponse:------" + dataArr.length());
                                // Each element must carry both images and status strings; a single
                                // missing key throws and abandons the loop before any adapter is
                                // set.
                                for (int i = 0; i < dataArr.length(); i++) {
                                    JSONObject parseObject = dataArr.getJSONObject(i);
                                    String image = parseObject.getString("images");
                                    String status1 = parseObject.getString("status");

                                    Log.e("TAG", "onResponse:imagename " + image);

                                    ImageItem item = new ImageItem();
                                    item.setImageName(image);
                                    item.setStatus(status1);

                                    items.add(item);
                                }
                                // The layout manager and adapter are replaced on every successful
                                // load; an empty data array leaves an empty grid.
                                productsView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));

                                adapter = new ImageAdapter(Activity_FirstMenu.this, items,position);
                                adapter.notifyDataSetChanged();
                                productsView.setAdapter(adapter);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dialog.cancel();

                        Log.e("error", String.valueOf(error));
                    }
                }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("categoryid", categoryId);
                params.put("device_id", prefsHelper.getUniqueId());

                Log.e("TAG", "getParams:--- " + categoryId);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

}
