/*
 * Asks the user to choose personalized or non-personalized ads, then records the answer. Either
 * button calls answer, which stores the status in three places: the consent SDK,
 * AppConfig.consentStatus as the enum name, and the personalized ads preference. It then notifies
 * the callback.
 */
package core.app.helper;

import android.app.Activity;
import android.app.AlertDialog;

import com.IdeaDesign.ILoveYouQuotes.R;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import core.app.callback.ConsentCallback;

/**
 * Asks for personalized or non-personalized ads, stores the answer and tells the callback.
 */
public class ConsentDialog {
    public final Activity activity;
    public final ConsentCallback callback;

    public ConsentDialog(Activity activity, ConsentCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.consent_title)
                .setMessage(R.string.consent_message)
                .setCancelable(false)
                .setPositiveButton(R.string.consent_personalized, (d, w) -> answer(ConsentStatus.PERSONALIZED))
                .setNegativeButton(R.string.consent_non_personalized, (d, w) -> answer(ConsentStatus.NON_PERSONALIZED))
                .show();
    }

    public void answer(ConsentStatus status) {
        ConsentInformation.getInstance(activity).setConsentStatus(status, "dialog");
        AppConfig.consentStatus = status.name();
        // NON_PERSONALIZED stores "0"; PERSONALIZED stores "1".
        new AdManager(activity).setPersonalizedAds(status == ConsentStatus.NON_PERSONALIZED ? "0" : "1");
        callback.onConsentChecked();
    }
}
