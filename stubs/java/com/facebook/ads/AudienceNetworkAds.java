/* Stand-in for Audience Network's SDK entry point (ad services are not rebuilt): records its start. */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
