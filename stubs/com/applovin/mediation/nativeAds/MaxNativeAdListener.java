// Stand-in for AppLovin MAX's native ad listener: told when the placeholder ad has loaded.
package com.applovin.mediation.nativeAds;

public abstract class MaxNativeAdListener {
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView) {
    }

    public void onNativeAdLoadFailed(String adUnitId) {
    }
}
