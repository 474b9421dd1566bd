/*
 * Holds the Android context and consent listener given at construction, plus a consent form and
 * manager that callers assign later.
 */
package app.consent;

import android.content.Context;

import cache.CacheTrimCallback;

import com.google.ads.consent.ConsentForm;

import listener.ConsentListener;

public final class ConsentContext {
    public ConsentForm consentForm;
    public final Context context;
    public ConsentManager consentManager;

    public final ConsentListener listener;

    public ConsentContext(Context context, CacheTrimCallback callback) {
        this.context = context;
        this.listener = callback;
    }
}
