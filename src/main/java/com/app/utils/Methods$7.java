/*
 * Lifecycle observer holding an AdView and the LinearLayout that shows it; when the observed owner
 * is destroyed, the ad is removed from the layout, then destroyed.
 */
package com.app.utils;

import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdView;

class Methods$7 implements LifecycleObserver {

    public final AdView adView;
    public final LinearLayout container;

    public Methods$7(LinearLayout linearLayout, AdView adView) {
        this.adView = adView;
        this.container = linearLayout;
    }

    /**
     * Invoked by the Lifecycle this observer is registered on, once its owner reaches ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        this.container.removeView(this.adView);
        this.adView.destroy();
    }
}
