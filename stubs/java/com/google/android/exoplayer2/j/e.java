/* Stand-in for the media player library's mapping track selector (a media player is not rebuilt):
   b is the mapped track info that the player fills once it knows the tracks. */
package com.google.android.exoplayer2.j;

import com.google.android.exoplayer2.h.q;

public abstract class e {
    public a_2 b;

    /** b renderer count, c renderer types, d each renderer's groups, e support per track. */
    public static final class a_2 {
        public final int b;
        public final int[] c;
        public final q[] d;
        public final int[][][] e;

        public a_2(int[] rendererTypes, q[] trackGroups, int[][][] formatSupport) {
            b = rendererTypes.length;
            c = rendererTypes;
            d = trackGroups;
            e = formatSupport;
        }
    }
}
