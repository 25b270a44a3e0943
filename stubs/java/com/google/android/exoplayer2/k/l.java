/* Stand-in for the media player library's default bandwidth meter (a media player is not rebuilt):
   it listens to transfers and estimates nothing. */
package com.google.android.exoplayer2.k;

public final class l implements d, v<g> {
    @Override
    public void a(int bytes) {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }
}
