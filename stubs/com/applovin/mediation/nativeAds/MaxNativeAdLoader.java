// Stand-in for AppLovin MAX's native ad loader (an ad service, not rebuilt): a load delivers a
// plain placeholder ad view on the main looper.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MaxNativeAdLoader {
    public final String adUnitId;
    public final Context context;
    public MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(new MaxNativeAdView(context)));
    }
}
