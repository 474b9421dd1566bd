package app.consent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import callbacks.CacheTrimCallback;

import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.ActivityPrivacy;
import com.app.wallpaper.greetings.Activity.Activity_Settings;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import core.app.helper.AdManager;
import handlers.SplashCallback;

/**
 * Screen helper of the gallery and its start chain: navigation by name, random choices, and the
 * callbacks the screens hand it.
 */
public class ConsentManager {
    public final Activity activity;
    public final Context context;
    public CacheTrimCallback trimCallback;
    public SplashCallback navigation;

    public ConsentManager(Context context) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    public ConsentManager(Activity activity, CacheTrimCallback trimCallback) {
        this(activity);
        this.trimCallback = trimCallback;
    }

    /** The start chain's form: navigation opens the gallery; lifecycle is run at once. */
    public ConsentManager(Activity activity, SplashCallback navigation, SplashCallback lifecycle) {
        this(activity);
        this.navigation = navigation;
        lifecycle.run();
    }

    public boolean isNetworkAvailable() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void logError(String tag, String where, String error) {
        Log.e(tag, where + ": " + error);
    }

    /** A message with one button; when finish is set the button closes the screen. */
    public void showMessage(String title, String message, boolean finish) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (finish) activity.finish();
                })
                .show();
    }

    public void applyPersonalization(String value) {
        new AdManager(context).setPersonalizedAds(value);
    }

    /** Loads an interstitial into ConsentSettings.interstitialAd. */
    public void loadConsent() {
        InterstitialAd.load(activity, AdManager.INTERSTITIAL_AD_UNIT_ID, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ConsentSettings.interstitialAd = ad;
            }
        });
    }

    /** Shows the loaded interstitial, if there is one, once. */
    public void showConsent() {
        InterstitialAd ad = ConsentSettings.interstitialAd;
        if (ad == null) return;
        ConsentSettings.interstitialAd = null;
        ad.show(activity, () -> {
        });
    }

    /** Opens the screen named "settings" or "privacy". */
    public void navigate(String target) {
        switch (target) {
            case "settings":
                activity.startActivity(new Intent(activity, Activity_Settings.class));
                break;
            case "privacy":
                activity.startActivity(new Intent(activity, ActivityPrivacy.class));
                break;
        }
    }

    /** A random number from min to max, both included. */
    public int randomBetween(int min, int max) {
        return new AdManager(context).randomInt(min, max);
    }
}
