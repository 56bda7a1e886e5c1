/*
 * Shows the category list fetched from the server in a RecyclerView. onCreate creates a Volley
 * queue, shows a progress dialog and sends a GET for the categories. Both listeners receive this
 * activity and the dialog, so the activity's public menuList, items and adapter fields are
 * reachable from them.
 */
package com.tl.touchongirl.second;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AdsConfig;
import app.ui.CategoryItem;
import app.ui.MenuAdapter;
import app.ui.MenuErrorListener;
import app.ui.MenuResponseListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

public class Activity_Menu extends AppCompatActivity {

    public RecyclerView menuList;
    public ArrayList<CategoryItem> items;
    public MenuAdapter adapter;
    public RequestQueue requestQueue;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_acitivty);

    getSupportActionBar().hide();
        menuList = (RecyclerView) findViewById(R.id.relmenu);
        requestQueue = Volley.newRequestQueue(this);
        // The activity itself never adds to this list.
        items = new ArrayList<>();


            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Please Wait..");
            dialog.show();
            // A GET sends no body; the response and error listeners each hold the dialog.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, AdsConfig.serverUrl + "/touch_on_girls/service/get_category",
                    new MenuResponseListener(this, dialog),
                    new MenuErrorListener(this, dialog));
            requestQueue.add(stringRequest);


    }
}
