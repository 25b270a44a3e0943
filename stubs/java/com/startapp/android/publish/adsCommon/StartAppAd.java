/* Stand-in for StartApp's interstitial (ad services are not rebuilt): ready once loaded; shown as a
   plain full-screen Dialog naming the network. */
package com.startapp.android.publish.adsCommon;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {
    public enum AdMode { AUTOMATIC }

    private final Context context;
    private boolean ready;

    public StartAppAd(Context context) {
        this.context = context;
    }

    /**
     * The ad is ready at once in this stub, with the mode ignored and nothing fetched, whereas
     * StartApp loads over the network.
     */
    public void loadAd(AdMode mode) {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isNetworkAvailable() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The stub never calls adClicked, since its Dialog holds only a label.
     */
    public boolean showAd(final AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return false;
        }
        ready = false;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText("StartApp");
        dialog.setContentView(text);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.adHidden(StartAppAd.this);
            }
        });
        dialog.show();
        listener.adDisplayed(this);
        return true;
    }

    public void onSaveInstanceState(Bundle bundle) {
        bundle.putBoolean("startAppAdReady", ready);
    }

    public void onRestoreInstanceState(Bundle bundle) {
        ready = bundle.getBoolean("startAppAdReady");
    }
}
