/*
 * Launch screen whose work is mostly writing static ConsentSettings fields that later screens and
 * the two static helpers read. checkUpdateAndProceed and initServices take the activity as a
 * parameter. They read versionName and sdkVersion, which onCreate fills, along with minVersion and
 * featureFlags, which this class only reads. checkUpdateAndProceed ends either at Activity_Updated
 * or at the consent form. initServices starts the ad SDKs, decodes featureFlags and may load and
 * show consent through the activity's consentManager.
 */
package com.app.wallpaper.greetings.Activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.IdeaDesign.ILoveYouQuotes.R;
import com.adcolony.sdk.AdColony;
import com.google.android.gms.ads.MobileAds;

import app.consent.ConsentFormController;
import app.consent.ConsentManager;
import app.consent.ConsentSettings;
import core.app.helper.AdManager;

import tasks.SplashAsyncTask;

import handlers.AdsInitListener;
import handlers.SplashCallback;

import java.util.UUID;

/**
 * Entry screen. It checks the network, fills ConsentSettings, picks a server order, then starts
 * SplashAsyncTask. The lifecycle callbacks set ConsentSettings.inBackground to true on pause and
 * stop, and to false on create, start and resume. They only run if the class is registered as a
 * lifecycle callback.
 */
public class Activity_Splash extends AppCompatActivity implements Application.ActivityLifecycleCallbacks {

    /**
     * Created in onCreate and reached from the static helpers through their activity parameter, so
     * those helpers depend on onCreate having run.
     */
    public ConsentManager consentManager;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // The manager gets SplashCallback codes 0 and 1; later instances use code 2 for
        // SplashAsyncTask and code 3 for the consent form controller.
        consentManager = new ConsentManager(this,
                new SplashCallback(this, 0),
                new SplashCallback(this, 1));
        // The background is chosen here from the current orientation and again in
        // onConfigurationChanged.
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        updateBackground(landscape);
        // Everything below, including starting SplashAsyncTask, happens only with a network;
        // otherwise the message is shown and nothing further runs from here.
        if (consentManager.isNetworkAvailable()) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            ConsentSettings.suggestEnabled = preferences.getBoolean("setSuggest", true);
            // An id is generated and stored only when none is saved, so the same id is reused on
            // every later launch.
            ConsentSettings.userId = preferences.getString("userid", null);
            if (ConsentSettings.userId == null) {
                ConsentSettings.userId = UUID.randomUUID().toString();
                preferences.edit().putString("userid", ConsentSettings.userId).apply();
            }

            // Both getPackageInfo calls look up the same package. If the first lookup throws,
            // versionCode, packageName, versionName, sdkVersion and countryIso all keep their
            // previous values, and the error is logged through consentManager.
            try {
                ConsentSettings.packageVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                ConsentSettings.packageName = getApplicationContext().getPackageName();
                ConsentSettings.versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                ConsentSettings.sdkVersion = Build.VERSION.SDK_INT;
                // getNetworkCountryIso reports the country of the current mobile network and can
                // be empty when there is none.
                ConsentSettings.countryIso = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getNetworkCountryIso();
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
                consentManager.logError("Splash", "initial_everything", ex.toString());
            }


            // The version row is shown only on this connected path; with versionName "2.1" the
            // label reads "Version 2.1G".
            findViewById(R.id.Ver).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.textVer)).setText("Version " + ConsentSettings.versionName + "G");
            // NavigationDrawerMain opens favorites for drawer item 5 only when this code equals
            // "P".
            ConsentSettings.consentCode = "P";

            // Pick the order of the two servers at random
            int choice = consentManager.randomBetween(0, 3);
            // Values 0 and 1 put server-one first, and any other returned value puts server-two
            // first.
            boolean firstSetup = (choice == 0 || choice == 1);

            // In both branches the fallback uses the same server as the primary and the secondary
            // uses the other server, each with its own suffix.
            if (firstSetup) {
                ConsentSettings.primaryBaseUrl = "https://server-one.example";
                ConsentSettings.primarySuffix = ".1H";
                ConsentSettings.fallbackBaseUrl = "https://server-one.example";
                ConsentSettings.secondaryBaseUrl = "https://server-two.example";
                ConsentSettings.fallbackSuffix = ".1H";
                ConsentSettings.secondarySuffix = ".2J";

            } else {
                ConsentSettings.primaryBaseUrl = "https://server-two.example";
                ConsentSettings.primarySuffix = ".1J";
                ConsentSettings.fallbackBaseUrl = "https://server-two.example";
                ConsentSettings.secondaryBaseUrl = "https://server-one.example";
                ConsentSettings.fallbackSuffix = ".1J";
                ConsentSettings.secondarySuffix = ".2H";
            }
            // Started last, after every ConsentSettings field above has been set; SplashCallback
            // code 2 receives its outcome.
            new SplashAsyncTask(this, new SplashCallback(this, 2)).execute();
        } else {
            consentManager.showMessage("Hi Dear,", getString(R.string.no_internet_chk), true);
        }
    }

    /**
     * Landscape uses the banner drawable and anything else uses the splash drawable.
     */
    public void updateBackground(boolean landscape) {
        RelativeLayout root = findViewById(R.id.RelativeLayout1);
        if (landscape) {
            root.setBackground(getResources().getDrawable(R.drawable.bg_banner));
        } else {
            root.setBackground(getResources().getDrawable(R.drawable.splash));
        }
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
        ConsentSettings.inBackground = false;
    }

    public void onActivityStarted(Activity activity) {
        ConsentSettings.inBackground = false;
    }

    public void onActivityResumed(Activity activity) {
        ConsentSettings.inBackground = false;
    }

    public void onActivityPaused(Activity activity) {
        ConsentSettings.inBackground = true;
    }

    public void onActivityStopped(Activity activity) {
        ConsentSettings.inBackground = true;
    }

    /**
     * Saving state and destruction leave inBackground unchanged.
     */
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        // Android calls this only for changes the activity declares it handles itself;
        // orientations other than landscape and portrait leave the background as it was.
        super.onConfigurationChanged(config);
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateBackground(true);
        } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateBackground(false);
        }
    }

    /**
     * Has two outcomes: finish the splash and open Activity_Updated, or clear connected and start
     * the consent form with SplashCallback code 3.
     */
    public static void checkUpdateAndProceed(Activity_Splash activity) {
        // When the SDK level (sdkVersion) is below minUpdateSdk, the version check is skipped and the
        // consent form opens directly.
        if (ConsentSettings.sdkVersion < ConsentSettings.minUpdateSdk) {
            ConsentSettings.connected = false;
            new ConsentFormController(activity, new SplashCallback(activity, 3)).initialize();
            return;
        }

        String currentVersion = ConsentSettings.versionName;
        String minVersion = ConsentSettings.minVersion;

        // Versions are compared part by part as numbers after removing letters. For example,
        // "1.4.2" is older than "1.5". A null or empty minimum skips the check. A part that leaves
        // no digits, or leaves a character such as '-', makes parseInt throw NumberFormatException.
        if (minVersion != null && !minVersion.isEmpty() &&
                AdManager.isOlderVersion(currentVersion, minVersion)) {
            activity.startActivity(new Intent(activity.getBaseContext(), Activity_Updated.class));
            // Finishing removes the splash from the back stack, so leaving the update screen does
            // not return here.
            activity.finish();
        } else {
            ConsentSettings.connected = false;
            new ConsentFormController(activity, new SplashCallback(activity, 3)).initialize();
        }
    }

    public static void initServices(Activity_Splash activity) {
        // Both ad SDKs are started before any flag is decoded, so they are initialised even when
        // featureFlags later marks the user as premium or offline.
        MobileAds.initialize(activity, new AdsInitListener());

        AdColony.configure(activity, "YOUR_ADCOLONY_APP_ID",
                "YOUR_ADCOLONY_ZONE_ID_1", "YOUR_ADCOLONY_ZONE_ID_2", "YOUR_ADCOLONY_ZONE_ID_3");

        // Apply personalization settings based on consent status
        if ("NON_PERSONALIZED".equals(ConsentSettings.personalizationStatus)) {
            activity.consentManager.applyPersonalization("0");
        } else {
            activity.consentManager.applyPersonalization("1");
        }

        // Each position of the flag string sets one option
        for (int position = 0; position < ConsentSettings.featureFlags.length(); position++) {
            // Only positions 0 to 8 are read: later characters are ignored, and a shorter string
            // leaves the options for missing positions unchanged. Except at position 5, any
            // character other than '1' counts as false. For example, "1101" sets debugEnabled,
            // testMode and premiumUser to true and adsEnabled to false.
            switch (position) {
                case 0:
                    ConsentSettings.debugEnabled = (ConsentSettings.featureFlags.charAt(position) == '1');
                    break;
                case 1:
                    ConsentSettings.testMode = (ConsentSettings.featureFlags.charAt(position) == '1');
                    break;
                case 2:
                    ConsentSettings.adsEnabled = (ConsentSettings.featureFlags.charAt(position) == '1');
                    break;
                case 3:
                    ConsentSettings.premiumUser = (ConsentSettings.featureFlags.charAt(position) == '1');
                    break;
                case 4:
                    ConsentSettings.verified = (ConsentSettings.featureFlags.charAt(position) == '1');
                    break;
                case 5:
                    // Position 5 must be a digit, or parseInt throws. A non-zero value sets
                    // nativeAdsEnabled; zero does not reset it.
                    ConsentSettings.exitDialogType = Integer.parseInt(String.valueOf(ConsentSettings.featureFlags.charAt(position)));
                    if (ConsentSettings.exitDialogType > 0) {
                        ConsentSettings.nativeAdsEnabled = true;
                    }
                    break;
                case 6:
                    ConsentSettings.rewardPending = ConsentSettings.featureFlags.charAt(position) == '1';
                    break;
                case 7:
                    ConsentSettings.secureMode = (ConsentSettings.featureFlags.charAt(position) == '1');
                    break;
                case 8:
                    ConsentSettings.offlineMode = (ConsentSettings.featureFlags.charAt(position) == '1');
                    break;
                default:
                    break;
            }
        }

        // Uses the premiumUser and offlineMode values decoded just above, so consent is loaded and
        // shown only when both are false.
        if (!ConsentSettings.premiumUser && !ConsentSettings.offlineMode) {
            activity.consentManager.loadConsent();
            activity.consentManager.showConsent();
        }
    }
}
