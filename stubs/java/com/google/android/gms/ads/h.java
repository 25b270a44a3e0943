/* Stand-in for AdMob's interstitial ad (ad services are not rebuilt): loaded once asked to load
   with a unit id; shown once, as a plain full-screen Dialog naming the network. */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

public final class h {
    public final a_2 a = new a_2();
    private final Context context;
    private String unitId;
    private boolean loaded;
    private b_2 listener;

    public h(Context context) {
        this.context = context;
    }

    public final void a(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Loading finishes at once in this stub, with the request ignored and nothing fetched, whereas
     * the library's interstitial loads over the network in the background.
     */
    public final void a(d_2 request) {
        loaded = unitId != null;
    }

    public final void a(b_2 listener) {
        this.listener = listener;
    }

    public final class a_2 {
        public final boolean isLoaded() {
            return loaded;
        }

        public final void show() {
            if (!loaded) {
                return;
            }
            loaded = false;
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            TextView text = new TextView(context);
            text.setText("AdMob");
            dialog.setContentView(text);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }
            });
            dialog.show();
        }
    }
}
