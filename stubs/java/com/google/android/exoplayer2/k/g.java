/* Stand-in for the media player library's data source and its factory (a media player is not
   rebuilt): a(uri) reads the whole resource. */
package com.google.android.exoplayer2.k;

import android.net.Uri;

import java.io.IOException;

public interface g {
    byte[] a(Uri uri) throws IOException;

    interface a_2 {
        g a();
    }
}
