/* Stand-in for the media player library's track selection view (a media player is not rebuilt): a
   row per track of the renderer, and a "None" row shown when the disable option is on. */
package com.google.android.exoplayer2.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.j.c;

public class TrackSelectionView extends LinearLayout implements View.OnClickListener {
    private final CheckedTextView disableView;
    private boolean allowAdaptiveSelections;

    public TrackSelectionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        disableView = addRow("None");
    }

    public static Pair<AlertDialog, TrackSelectionView> a(Activity activity, CharSequence title, c trackSelector, int rendererIndex) {
        TrackSelectionView view = new TrackSelectionView(activity);
        for (String[] group : trackSelector.b.d[rendererIndex].a) {
            for (String track : group) {
                view.addRow(track);
            }
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(view)
                .setPositiveButton(android.R.string.ok, null).create();
        return Pair.create(dialog, view);
    }

    public void setShowDisableOption(boolean showDisableOption) {
        disableView.setVisibility(showDisableOption ? VISIBLE : GONE);
    }

    public void setAllowAdaptiveSelections(boolean allowAdaptiveSelections) {
        this.allowAdaptiveSelections = allowAdaptiveSelections;
    }

    private CheckedTextView addRow(String label) {
        CheckedTextView row = (CheckedTextView) LayoutInflater.from(getContext())
                .inflate(android.R.layout.simple_list_item_multiple_choice, this, false);
        row.setText(label);
        row.setOnClickListener(this);
        addView(row);
        return row;
    }

    /** Without adaptive selections, or for "None", a click leaves only that row checked. */
    @Override
    public void onClick(View view) {
        if (!allowAdaptiveSelections || view == disableView || disableView.isChecked()) {
            for (int i = 0; i < getChildCount(); i++) {
                ((CheckedTextView) getChildAt(i)).setChecked(false);
            }
        }
        ((CheckedTextView) view).toggle();
    }
}
