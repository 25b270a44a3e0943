/*
 * Runs once per process before any activity starts. It starts the ad SDKs with app ids read from
 * string resources, then stores itself in a static field.
 */
package com.evvavio.tensports.livetensports.volley;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.internal.ads.zzabc;
import com.evvavio.tensports.livetensports.R;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class AppController extends Application {

    public static final String TAG = "AppController";

    private static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();

        String admobId = getString(R.string.admob_app_id);
        zzabc.zzqf().zza(this, admobId, null, null);
        AudienceNetworkAds.initialize(this);
        StartAppSDK.init(this, getString(R.string.start_app_id), false);
        instance = this;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here lets classes from secondary dex files load before onCreate
        // runs.
        MultiDex.install(this);
    }
}
