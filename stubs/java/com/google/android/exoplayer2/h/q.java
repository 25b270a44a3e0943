/* Stand-in for the media player library's track groups (a media player is not rebuilt): a holds
   each group's tracks, as their playlist attributes; b is the group count. */
package com.google.android.exoplayer2.h;

public final class q {
    public final String[][] a;
    public final int b;

    public q(String[][] groups) {
        a = groups;
        b = groups.length;
    }
}
