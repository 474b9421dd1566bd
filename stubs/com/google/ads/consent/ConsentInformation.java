// Stand-in for the Google consent SDK's ConsentInformation (a consent service, not rebuilt):
// the consent status is kept per app in its own preferences; where the request comes from is the
// system property "consent.geography" (EEA or NOT_EEA; unset: outside the EEA).
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
    public static final String PREFS = "consent_information";
    public final SharedPreferences prefs;

    ConsentInformation(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    /** The stored consent status. */
    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(prefs.getString("status", ConsentStatus.UNKNOWN.name()));
    }

    /** Stores a consent status and where it came from. */
    public void setConsentStatus(ConsentStatus status, String source) {
        prefs.edit().putString("status", status.name()).putString("source", source).apply();
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return "EEA".equals(System.getProperty("consent.geography"));
    }
}
