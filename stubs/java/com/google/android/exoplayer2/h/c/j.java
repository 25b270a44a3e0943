/* Stand-in for the media player library's HLS media source and its factory (a media player is not
   rebuilt): a() loads the playlist at its URI through the playlist tracker. */
package com.google.android.exoplayer2.h.c;

import android.net.Uri;

import com.google.android.exoplayer2.h.c.a.e;
import com.google.android.exoplayer2.h.q;
import com.google.android.exoplayer2.k.g;

import java.io.IOException;

public final class j {
    private final Uri uri;
    private final com.google.android.exoplayer2.h.c.a.a_2 playlistTracker;

    public j(Uri uri, g.a_2 dataSourceFactory, Object extractorFactory, Object loaderFactory,
             int minLoadableRetryCount, com.google.android.exoplayer2.h.c.a.a_2 playlistTracker,
             boolean allowChunklessPreparation, Object tag, byte unused) {
        this.uri = uri;
        this.playlistTracker = playlistTracker;
    }

    public final q a() throws IOException {
        return playlistTracker.a(uri);
    }

    public static final class a_2 {
        public g.a_2 a;
        public Object b;
        public e c;
        public com.google.android.exoplayer2.h.c.a.a_2 d;
        public Object e;
        public int f_3;
        public boolean g;
        public boolean h;
        public Object i;

        public a_2(g.a_2 dataSourceFactory) {
            a = dataSourceFactory;
        }
    }
}
