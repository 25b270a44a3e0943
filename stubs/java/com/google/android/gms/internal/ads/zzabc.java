/* Stand-in for AdMob's SDK entry point (ad services are not rebuilt): records its start and id. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzabc {
    private static final zzabc instance = new zzabc();
    public String appId;

    public static zzabc zzqf() {
        return instance;
    }

    public final void zza(Context context, String appId, Object settings, Object listener) {
        this.appId = appId;
    }
}
