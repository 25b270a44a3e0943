/* Stand-in for the media player library's adaptive track selection and its factory (a media player
   is not rebuilt). */
package com.google.android.exoplayer2.j;

import com.google.android.exoplayer2.k.d;

public final class a_2 {
    public static final class a_3 {
        public a_3(d bandwidthMeter) {
        }
    }
}
