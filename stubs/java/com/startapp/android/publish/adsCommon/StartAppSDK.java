/* Stand-in for StartApp's SDK entry point (ad services are not rebuilt): records its start and id. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {
    public static String appId;

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }
}
