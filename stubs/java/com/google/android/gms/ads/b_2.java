/* Stand-in for AdMob's ad listener (ad services are not rebuilt). */
package com.google.android.gms.ads;

public abstract class b_2 {
    public void onAdClosed() {
    }
}
