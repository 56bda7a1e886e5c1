package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's set-up, which no registry serves here: it loads nothing and only logs
 * the app id it was given.
 */
public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
        Log.i("StartAppSDK", "init: " + appId);
    }
}
