package core.app.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import core.app.callback.LifecycleCallback;
import core.app.callback.NavigationCallback;

import java.util.Random;

/**
 * Screen helper of the app: native ads into a placeholder, interstitials before navigation,
 * the ads personalization setting, screen facts and the error dialog.
 */
public class AdManager {
    public static final String NATIVE_AD_UNIT_ID = "YOUR_MAX_NATIVE_AD_UNIT_ID";
    public static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    /** Default preference holding "1" for personalized ads, "0" for non-personalized. */
    public static final String PERSONALIZED_ADS_KEY = "personalized_ads";

    public final Context context;
    public final NavigationCallback callback;
    public final LifecycleCallback lifecycleCallback;
    /** 0: no native ad asked for, 1: loading, 2: shown. */
    public int adState;

    public AdManager(Context context) {
        this(context, null, null);
    }

    public AdManager(Context context, NavigationCallback callback) {
        this(context, callback, null);
    }

    public AdManager(Context context, NavigationCallback callback, LifecycleCallback lifecycleCallback) {
        this.context = context;
        this.callback = callback;
        this.lifecycleCallback = lifecycleCallback;
        if (callback != null && context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onStart(@NonNull LifecycleOwner owner) {
                    callback.onStart();
                }
            });
        }
    }

    /** A random number from min to max, both included. */
    public int randomInt(int min, int max) {
        return new Random().nextInt(max - min + 1) + min;
    }

    /**
     * Whether version is older than other. Letters are removed and the dotted parts compared as
     * numbers one by one, a missing part counting as 0, so 1.10 is older than 2.0 and newer than 1.9.
     */
    public static boolean isOlderVersion(String version, String other) {
        String[] parts = version.replaceAll("[a-zA-Z]", "").split("\\."), otherParts = other.replaceAll("[a-zA-Z]", "").split("\\.");
        for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
            int part = i < parts.length ? Integer.parseInt(parts[i]) : 0, otherPart = i < otherParts.length ? Integer.parseInt(otherParts[i]) : 0;
            if (part != otherPart) return part < otherPart;
        }
        return false;
    }

    public boolean isLandscape() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean isLargeScreen() {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getAdState() {
        return adState;
    }

    /** The today section has no room in landscape. */
    public boolean shouldSkipToday() {
        return isLandscape();
    }

    /** The dialog's only button closes the screen. */
    public void showErrorDialog(String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> ((Activity) context).finish())
                .show();
    }

    /** A native ad into the placeholder; with native ads off both views are hidden. */
    public void loadAds(LinearLayout adView, FrameLayout placeholder) {
        if (!AppConfig.nativeAdsEnabled) {
            placeholder.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
            return;
        }
        adState = 1;
        MaxNativeAdLoader loader = new MaxNativeAdLoader(NATIVE_AD_UNIT_ID, context);
        loader.setNativeAdListener(new NativeAdLoadListener(this, placeholder));
        loader.loadAd();
    }

    /** Shows an interstitial first when showAd is set, then hands index and label to the callback. */
    public void openWithAd(final int index, final String label, int adType, boolean showAd) {
        if (!showAd) {
            callback.onNavigate(index, label);
            return;
        }
        InterstitialAd.load(context, INTERSTITIAL_AD_UNIT_ID, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ad.show((Activity) context, () -> callback.onNavigate(index, label));
            }
        });
    }

    public void setPersonalizedAds(String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PERSONALIZED_ADS_KEY, value).apply();
    }
}
