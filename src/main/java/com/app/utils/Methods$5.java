/*
 * Lifecycle observer that ties a banner AdView to its owner's lifetime: on ON_DESTROY it takes the
 * ad out of its LinearLayout container and then destroys it.
 */
package com.app.utils;

import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdView;

class Methods$5 implements LifecycleObserver {

    public final AdView adView;
    public final LinearLayout container;

    public Methods$5(LinearLayout linearLayout, AdView adView) {
        this.adView = adView;
        this.container = linearLayout;
    }

    /**
     * Fires only after this observer has been added to an owner's Lifecycle and that owner reaches
     * ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        this.container.removeView(this.adView);
        this.adView.destroy();
    }
}
