package core.app.utils;

import android.app.Activity;
import android.content.Context;

import com.google.ads.consent.ConsentInformation;

import core.app.callback.ConsentCallback;
import core.app.helper.AppConfig;

/**
 * Reads the ads consent and tells the screen once it is known.
 */
public class ConsentHelper {
    public final Activity activity;
    public final ConsentCallback callback;

    public ConsentHelper(Activity activity, ConsentCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Reads the stored consent status into AppConfig.consentStatus; then tells the callback, if any. */
    public static void initialize(Context context, ConsentCallback callback, String publisherId) {
        AppConfig.consentStatus = ConsentInformation.getInstance(context).getConsentStatus().name();
        if (callback != null) callback.onConsentChecked();
    }

    /** The status is kept by ConsentInformation; the callback reads it. */
    public void requestConsent() {
        callback.onConsentChecked();
    }
}
