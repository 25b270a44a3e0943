/* Stand-in for the media player library's player view (a renderer is not rebuilt): a FrameLayout
   that keeps its player and holds the layout's controls. */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.af;

public class PlayerView extends FrameLayout {
    private af player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(af player) {
        this.player = player;
    }

    /** Shows the view with its controls. */
    public void a() {
        setVisibility(VISIBLE);
    }
}
