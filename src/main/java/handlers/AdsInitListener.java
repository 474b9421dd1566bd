package handlers;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.consent.ConsentSettings;

/**
 * Marks the ads SDK ready once it has started.
 */
public class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete() {
        ConsentSettings.ready = true;
    }
}
