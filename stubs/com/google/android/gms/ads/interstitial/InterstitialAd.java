// Stand-in for Google Mobile Ads' interstitial (an ad service, not rebuilt): a load delivers an
// ad on the main looper; showing it opens a plain dialog whose "Close" button ends the ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

public class InterstitialAd {
    public static void load(Context context, String adUnitId, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    /** Shows the ad; onClosed runs when it is dismissed. */
    public void show(Activity activity, Runnable onClosed) {
        Dialog dialog = new Dialog(activity);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(close);
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
    }
}
