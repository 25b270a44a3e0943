/* Stand-in for the media player library's bandwidth meter (a media player is not rebuilt). */
package com.google.android.exoplayer2.k;

public interface d {
}
