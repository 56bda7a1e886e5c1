/*
 * Lists more apps fetched from the store service in a ListView. onCreate shows a progress dialog
 * and queues one POST whose request and listeners all receive this activity. The queue is stopped
 * in onDestroy, so nothing further is dispatched after the screen closes.
 */
package com.tl.touchongirl.second;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;

import app.ui.AdsConfig;
import app.ui.MoreAppAdapter;
import app.ui.MoreAppErrorListener;
import app.ui.MoreAppRequest;
import app.ui.MoreAppResponseListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

public class MoreAppActivity extends Activity {

    public String status,message;
    public RequestQueue requestQueue;
    public ProgressDialog progressDialog;
    public MoreAppAdapter adapter;
    /**
     * Static, so every instance shares one value and it outlives this screen.
     */
    public static String appImageUrl = null;
    public ArrayList<String> names = new ArrayList<String>();
    public ArrayList<String> icons = new ArrayList<String>();
    public ArrayList<String> links = new ArrayList<String>();
    public ArrayList<String> packages = new ArrayList<String>();
    public  ListView appList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreapp);

        progressDialog=new ProgressDialog(this);
        progressDialog. setMessage("Please Wait");
        progressDialog.show();
        requestQueue= Volley.newRequestQueue(this);
        //Make the request
        Request<?> arrayRequest= new MoreAppRequest(this,Request.Method.POST, AdsConfig.serverUrl + "/static_store/service/more_app_by_id",new MoreAppResponseListener(this),new MoreAppErrorListener(this));
        // A 5000 ms timeout with no retries means a slow server produces a single failed attempt.
        arrayRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        requestQueue.add(arrayRequest);
        // Found after the request is queued; Volley delivers answers on the main thread only after
        // onCreate returns, so the list is set by then.
        appList =(ListView) findViewById(R.id.lst);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }
}
