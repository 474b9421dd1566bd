/*
 * Puts a loaded native ad into its placeholder. When the ad SDK reports a loaded ad view, the
 * placeholder is emptied and the new view is added, so it holds one ad view at a time.
 */
package ads;

import android.widget.FrameLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import app.consent.ConsentManager;

/**
 * Puts the gallery's native ad into its placeholder (3: the exit dialog's).
 */
public class NativeAdListener extends MaxNativeAdListener {
    public final ConsentManager manager;
    public final FrameLayout placeholder;
    public final int id;

    public NativeAdListener(ConsentManager manager, FrameLayout placeholder, int id) {
        this.manager = manager;
        this.placeholder = placeholder;
        this.id = id;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView) {
        // Clearing first keeps an earlier ad or other content from staying beside the new one.
        placeholder.removeAllViews();
        placeholder.addView(nativeAdView);
    }
}
