/* Stand-in for the media player library's player factory (a media player is not rebuilt). */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.j.c;

public final class j_2 {
    public static af a(Context context, c trackSelector) {
        return new af(trackSelector);
    }
}
