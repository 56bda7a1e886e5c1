package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's interstitial, which no registry serves here: it shows no ad and only
 * logs the call.
 */
public class StartAppAd {

    public static void showAd(Context context) {
        Log.i("StartAppAd", "showAd: no ad in this build");
    }
}
