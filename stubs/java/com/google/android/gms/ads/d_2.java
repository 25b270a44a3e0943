/* Stand-in for AdMob's ad request and its builder (ad services are not rebuilt). */
package com.google.android.gms.ads;

public final class d_2 {
    public static final class a_2 {
        public final d_2 a() {
            return new d_2();
        }
    }
}
