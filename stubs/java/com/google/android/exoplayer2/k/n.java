/* Stand-in for the media player library's default data source factory (a media player is not
   rebuilt): HTTP GET with the user agent, telling the transfer listener. */
package com.google.android.exoplayer2.k;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class n implements g.a_2 {
    private final String userAgent;
    private final v<? super g> listener;

    /**
     * The context is ignored in this stub, so it reads only URLs that URLConnection can open,
     * unlike the library's default source, which also reads files, assets and content URIs.
     */
    public n(Context context, String userAgent, v<? super g> listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public final g a() {
        return new g() {
            @Override
            public byte[] a(Uri uri) throws IOException {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                connection.setRequestProperty("User-Agent", userAgent);
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    listener.b();
                    byte[] buffer = new byte[8192];
                    for (int count; (count = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, count);
                        listener.a(count);
                    }
                } finally {
                    connection.disconnect();
                }
                listener.c();
                return body.toByteArray();
            }
        };
    }
}
