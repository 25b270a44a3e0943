/* Stand-in for the media player library's timeline and its window (a media player is not rebuilt). */
package com.google.android.exoplayer2;

public final class ag {
    public static final class b_2 {
    }
}
