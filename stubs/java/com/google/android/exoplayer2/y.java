/* Stand-in for the media player library's player events (a media player is not rebuilt). */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.h.q;

public interface y {
    /** b_(state): 1 idle or failed, 2 buffering, 3 ready; a(groups): the tracks are known. */
    abstract class a_2 {
        public void b_(int state) {
        }

        public void a(q trackGroups) {
        }
    }
}
