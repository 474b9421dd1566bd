/*
 * Puts a loaded native ad into its placeholder and marks the owning AdManager's state as shown.
 * AdManager.loadAds sets the state to 1 before loading starts.
 */
package core.app.helper;

import android.widget.FrameLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * Puts a loaded native ad into its placeholder.
 */
public class NativeAdLoadListener extends MaxNativeAdListener {
    public final AdManager adManager;
    public final FrameLayout placeholder;

    public NativeAdLoadListener(AdManager adManager, FrameLayout placeholder) {
        this.adManager = adManager;
        this.placeholder = placeholder;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView) {
        placeholder.removeAllViews();
        placeholder.addView(nativeAdView);
        // The state is set to 2 only after the view is attached, so it reflects an ad that is
        // actually in the placeholder.
        adManager.adState = 2;
    }
}
