/* Stand-in for the media player library's transfer listener (a media player is not rebuilt): b()
   a transfer starts, a(bytes) bytes arrive, c() it ends. */
package com.google.android.exoplayer2.k;

public interface v<S> {
    void a(int bytes);

    void b();

    void c();
}
