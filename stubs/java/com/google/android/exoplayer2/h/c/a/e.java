/* Stand-in for the media player library's HLS playlist parser (a media player is not rebuilt): a
   master playlist gives a track per #EXT-X-STREAM-INF (its attributes), a media playlist one track. */
package com.google.android.exoplayer2.h.c.a;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class e {
    public final List<String> a(String playlist) throws IOException {
        String[] lines = playlist.trim().split("\\r?\\n");
        if (!lines[0].trim().equals("#EXTM3U")) {
            throw new IOException("Not an HLS playlist");
        }
        List<String> tracks = new ArrayList<>();
        for (String line : lines) {
            if (line.startsWith("#EXT-X-STREAM-INF:")) {
                tracks.add(line.substring("#EXT-X-STREAM-INF:".length()).trim());
            }
        }
        if (tracks.isEmpty()) {
            if (!playlist.contains("#EXTINF")) {
                throw new IOException("No variants or segments in the playlist");
            }
            tracks.add("");
        }
        return tracks;
    }
}
