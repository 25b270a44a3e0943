/* Stand-in for the media player library's utilities (a media player is not rebuilt): a is the SDK
   level; a(context, name) a user agent. */
package com.google.android.exoplayer2.l;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class x {
    public static final int a = Build.VERSION.SDK_INT;

    public static String a(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
