/* Stand-in for the media player library's HLS playlist tracker (a media player is not rebuilt): it
   fetches a playlist through the data source and parses it into one group of tracks. */
package com.google.android.exoplayer2.h.c.a;

import android.net.Uri;

import com.google.android.exoplayer2.h.q;
import com.google.android.exoplayer2.k.g;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class a_2 {
    private final g.a_2 dataSourceFactory;
    private final e parser;

    /** The stand-in makes one attempt: minLoadableRetryCount is not used. */
    public a_2(g.a_2 dataSourceFactory, int minLoadableRetryCount, e parser) {
        this.dataSourceFactory = dataSourceFactory;
        this.parser = parser;
    }

    public final q a(Uri uri) throws IOException {
        String playlist = new String(dataSourceFactory.a().a(uri), StandardCharsets.UTF_8);
        return new q(new String[][]{parser.a(playlist).toArray(new String[0])});
    }
}
