/*
 * Entry screen that shows a horizontal strip of promoted apps, lets the user continue to
 * Activity_AfterSplash, and asks before exiting. onCreate sends two POSTs to the same
 * more_app_by_id endpoint. One is built by LoaderAdsRequest on a throwaway queue; the other is
 * built by LoaderRequest on requestQueue while a progress dialog shows, and their listeners
 * receive this activity. It also starts the StartApp SDK with the first app id from
 * SplashAct.adsList. The Next button opens the next screen and then shows a StartApp ad.
 */
package com.tl.touchongirl.second;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.ui.AdsConfig;
import app.ui.AppItem;
import app.ui.LoaderAdsRequest;
import app.ui.LoaderAppsListener;
import app.ui.LoaderDismissListener;
import app.ui.LoaderErrorListener;
import app.ui.LoaderRequest;
import app.ui.LoaderResponseListener;
import app.ui.MoreAppAdapter;
import app.ui.RecyclerItemTouchListener;

import java.util.ArrayList;
import java.util.List;

public class Activty_Loader extends AppCompatActivity {

    public RequestQueue requestQueue;
    public Button nextButton;
    /**
     * Tapped strip rows index this list by position, so it must hold one entry per row, in row
     * order.
     */
    public List<AppItem> apps;
    public RecyclerView adRecycler;
    public MoreAppAdapter moreAppAdapter;
    public String status, message;
    public int scrollPosition = 0;
    public ArrayList<String> titles = new ArrayList<String>();
    public ArrayList<String> icons = new ArrayList<String>();
    public ArrayList<String> links = new ArrayList<String>();
    public ArrayList<String> packages = new ArrayList<String>();
    public ListView appList;
    public ProgressDialog progressDialog;
    public LinearLayoutManager layoutManager;
    public RecyclerView.Adapter appListAdapter;

    @Override
    public void onBackPressed() {
        // The back key never leaves directly: Yes calls finishAffinity, closing this and the
        // activities below it in the same task, and No just dismisses the dialog.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setIcon(R.drawable.logo);
        builder1.setTitle("Are you sure to Exit !!");
        builder1.setMessage("Do you want to Exit ??");
        builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Activty_Loader.this.finishAffinity();
            }

        });
        builder1.setNegativeButton("No", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder1.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_load);

        adRecycler = (RecyclerView) findViewById(R.id.recycle_ad);
        apps=new ArrayList<>();

        // Overrides smoothScrollToPosition so scrolls made in code use the slower scroller below;
        // the vertical argument is replaced by the setOrientation call after it.
        layoutManager = new LinearLayoutManager(Activty_Loader.this, LinearLayoutManager.VERTICAL,false){
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(Activty_Loader.this) {
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {

                        //This returns the milliseconds it takes to
                        //scroll one pixel.
                        float speed = 4000f/displayMetrics.densityDpi;
                        // Example: at 160 dpi one pixel takes 4000/160 = 25 ms and at 480 dpi
                        // about 8.3 ms, so a scroll covers about the same physical distance per
                        // second on any screen.
                        return speed;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };

        // Horizontal orientation here overrides the constructor's vertical setting, giving a
        // sideways strip.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        adRecycler.setHasFixedSize(true);
        adRecycler.setLayoutManager(layoutManager);


        Request<?> arrayRequest= new LoaderAdsRequest(this,Request.Method.POST, AdsConfig.serverUrl + "/static_store/service/more_app_by_id",new LoaderResponseListener(this),new LoaderErrorListener(this));
        // A 5000 ms timeout, zero retries and a backoff multiplier of 1.0 mean a slow server fails
        // after one attempt and the POST is not repeated.
        arrayRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        // This queue is created inline and kept in no field, unlike requestQueue below.
        Volley.newRequestQueue(this).add(arrayRequest);

        adRecycler.addOnItemTouchListener(new RecyclerItemTouchListener(Activty_Loader.this, adRecycler, new RecyclerItemTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the tapped app's link with whatever app handles its URI scheme.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).appLink)));
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));


        // The dialog is shown before the second request is queued; LoaderDismissListener, which
        // receives this activity, is that request's error path.
        progressDialog=new ProgressDialog(this);
        progressDialog. setMessage("Please Wait");
        progressDialog.show();
        requestQueue= Volley.newRequestQueue(this);
        //Make the request
        Request<?> arrayRequest2= new LoaderRequest(this,Request.Method.POST, AdsConfig.serverUrl + "/static_store/service/more_app_by_id",new LoaderAppsListener(this),new LoaderDismissListener(this));
        // Same single-attempt, 5000 ms policy as the first request.
        arrayRequest2.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        requestQueue.add(arrayRequest2);

       // Looked up after both requests are queued; Volley posts answers to the main thread, so no
       // listener can run before onCreate returns and this field is set.
       appList = findViewById(R.id.lst);

        getSupportActionBar().hide();

        SharedPreferences pref = getSharedPreferences("PREF_PROFILE", Context.MODE_PRIVATE);
        // A splash answer with another status leaves no ads; the loader then runs without the ad SDK.
        String appId = SplashAct.adsList.isEmpty() ? null : SplashAct.adsList.get(0).appId;
        pref.getString(appId, null);

        if (appId != null) StartAppSDK.init(this, appId, false);

        nextButton = (Button)findViewById(R.id.nextBtn);
        pref.getString(appId, null);
        nextButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){

                // The next screen starts first, then the ad is requested with the application
                // context; this activity stays on the back stack.
                startActivity(new Intent(getApplicationContext(),Activity_AfterSplash.class));

                StartAppAd.showAd(getApplicationContext());

            }
        });

    }
}
