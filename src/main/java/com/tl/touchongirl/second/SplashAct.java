/*
 * Launch screen: it shows the splash layout and a wait dialog, then sends one Volley GET for the
 * ads settings and hands both the activity and the dialog to the success and error listeners.
 */
package com.tl.touchongirl.second;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AdsConfig;
import app.ui.SplashAdsListener;
import app.ui.SplashErrorListener;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

/**
 * The launcher: shows the logo while it fetches the ads settings, which SplashAdsListener keeps in
 * adsList before it opens the loader screen.
 */
public class SplashAct extends AppCompatActivity {

    public static ArrayList<AdsConfig> adsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please Wait..");
        dialog.show();
        // The address is read from the static AdsConfig.serverUrl when the activity is created, so
        // that field has to be set before the activity starts.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, AdsConfig.serverUrl + "/touch_on_girls/service/get_ads",
                new SplashAdsListener(this, dialog),
                new SplashErrorListener(this, dialog));
        Volley.newRequestQueue(this).add(stringRequest);
    }
}
