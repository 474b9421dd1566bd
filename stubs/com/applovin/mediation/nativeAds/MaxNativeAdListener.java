// Stand-in for AppLovin MAX's native ad listener: told when the placeholder ad has loaded.
package com.applovin.mediation.nativeAds;

public abstract class MaxNativeAdListener {
    public abstract void onNativeAdLoaded(MaxNativeAdView nativeAdView);
}
