/* Stand-in for the media player library's player (a media player is not rebuilt): it loads and
   parses the HLS playlist, reports its tracks and states on the main thread and keeps a playback
   position that advances while ready and playing; nothing is decoded or drawn. */
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.h.c.j;
import com.google.android.exoplayer2.h.q;
import com.google.android.exoplayer2.j.c;
import com.google.android.exoplayer2.j.e;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class af {
    /** One renderer, for video. */
    private static final int[] RENDERER_TYPES = {2};
    private static final Pattern CODECS = Pattern.compile("CODECS=\"([^\"]*)\"");
    private final c trackSelector;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<y.a_2> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;
    private boolean released;
    private int state = 1;
    private int window;
    /** The position at the time {@code since}, from which it advances while ready and playing. */
    private long base;
    private long since;

    af(c trackSelector) {
        this.trackSelector = trackSelector;
    }

    public final void a(y.a_2 listener) {
        listeners.add(listener);
    }

    public final void a(boolean playWhenReady) {
        a(window, n());
        this.playWhenReady = playWhenReady;
    }

    public final boolean e() {
        return playWhenReady;
    }

    public final void a(int window, long position) {
        this.window = window;
        base = position;
        since = SystemClock.elapsedRealtime();
    }

    /**
     * Only index 0 works in this stub; the library's player also has audio and text renderers.
     */
    public final int b(int renderer) {
        return RENDERER_TYPES[renderer];
    }

    public final long n() {
        return base + (state == 3 && playWhenReady ? SystemClock.elapsedRealtime() - since : 0);
    }

    public final int j() {
        return window;
    }

    /**
     * The loading thread keeps running and its result is dropped; the library's release stops
     * loading.
     */
    public final void i() {
        released = true;
    }

    /**
     * resetState is ignored here; the library uses it to clear the previous timeline and manifest.
     */
    public final void a(final j mediaSource, boolean resetPosition, boolean resetState) {
        if (resetPosition) {
            a(0, 0);
        }
        setState(2);
        new Thread(new Runnable() {
            @Override
            public void run() {
                q loaded = null;
                try {
                    loaded = mediaSource.a();
                } catch (IOException e) {
                    // A failed load only prints and returns to state 1; the library reports the
                    // error to listeners.
                    e.printStackTrace();
                }
                final q trackGroups = loaded;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!released) {
                            onLoaded(trackGroups);
                        }
                    }
                });
            }
        }).start();
    }

    private void onLoaded(q trackGroups) {
        if (trackGroups == null) {
            setState(1);
            return;
        }
        int[][] support = new int[trackGroups.b][];
        for (int group = 0; group < trackGroups.b; group++) {
            support[group] = new int[trackGroups.a[group].length];
            for (int track = 0; track < support[group].length; track++) {
                support[group][track] = support(trackGroups.a[group][track]);
            }
        }
        trackSelector.b = new e.a_2(RENDERER_TYPES, new q[]{trackGroups}, new int[][][]{support});
        for (y.a_2 listener : listeners) {
            listener.a(trackGroups);
        }
        setState(3);
    }

    /** 4 when the track's codecs are H.264 video and AAC audio, or none are given; else 1. */
    private static int support(String attributes) {
        Matcher matcher = CODECS.matcher(attributes);
        if (matcher.find()) {
            for (String codec : matcher.group(1).split(",")) {
                String name = codec.trim();
                if (!name.startsWith("avc1") && !name.startsWith("mp4a")) {
                    return 1;
                }
            }
        }
        return 4;
    }

    private void setState(int newState) {
        a(window, n());
        state = newState;
        for (y.a_2 listener : listeners) {
            listener.b_(newState);
        }
    }
}
