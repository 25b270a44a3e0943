/* Stand-in for the media player library's default track selector (a media player is not rebuilt). */
package com.google.android.exoplayer2.j;

public final class c extends e {
    public c(com.google.android.exoplayer2.j.a_2.a_3 trackSelectionFactory) {
    }
}
