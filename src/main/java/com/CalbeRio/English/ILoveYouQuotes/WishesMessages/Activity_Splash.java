/*
 * Runs the app's startup screen. onCreate builds an AdManager whose navigation callback opens
 * Activity_Main, then checks connectivity. When online, it fills AppConfig with package, version,
 * country and network details, picks a server pair at random and starts a VersionCheckTask; when
 * offline, it shows an error dialog. checkForUpdate either opens Activity_Updated or goes through
 * consent and on to loadNextScreen. initConsentAndAds starts the ads SDK and consent, and unpacks
 * featureFlags into AppConfig; loadNextScreen reads AppConfig.firstFeature, so the flags only take
 * effect if that method has already run. While it exists, the activity also observes the process
 * lifecycle and sets AppConfig.inBackground.
 */
package com.CalbeRio.English.ILoveYouQuotes.WishesMessages;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import core.app.task.VersionCheckTask;
import core.app.ui.base.common.MobileAdsInitListener;
import core.app.ui.base.common.VersionCheckCallback;
import core.app.callback.ConsentCallback;
import core.app.callback.LifecycleCallback;
import core.app.callback.NavigationCallback;
import core.app.helper.AdManager;
import core.app.helper.AppConfig;
import core.app.helper.ConsentDialog;
import core.app.utils.ConsentHelper;

import com.IdeaDesign.ILoveYouQuotes.R;
import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.MobileAds;

public class Activity_Splash extends AppCompatActivity implements LifecycleObserver {

	// Version Check
	public VersionCheckTask versionCheckTask;
	public VersionCheckTask secondCheckTask;
	public TextView versionText;

	/**
	 * Every method here goes through this helper: its context, randomInt, showErrorDialog and
	 * openWithAd, plus the static methods via instance.startupHelper.
	 */
	public AdManager startupHelper;

	public SharedPreferences prefs;

	/**
	 * Read from the "gg_firstrun" preference, defaulting to true when the key has never been
	 * written.
	 */
	public boolean firstRun;
	public boolean started = false;
	public static final int NO_FLAG = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			setContentView(R.layout.splash);

			// Initialize AdManager helper
			startupHelper = new AdManager(this,
					new NavigationCallback() {
						@Override
						public void onNavigate(int selectedPosition, String menuItem) {
							// The arguments are ignored: any navigation opens Activity_Main, and
							// finishing the splash keeps Back from returning to it.
							Activity_Splash.this.startActivity(new Intent(Activity_Splash.this, Activity_Main.class));
							Activity_Splash.this.finish();
						}

						@Override
						public void onStart() {
							// isInMultiWindowMode exists only from API 24, so on older devices
							// AppConfig.multiWindowMode keeps whatever value it already had.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
								AppConfig.multiWindowMode = Activity_Splash.this.isInMultiWindowMode();
							}
						}
					},
					new LifecycleCallback() {
					});

			// Registers on the process lifecycle, so the ON_START/ON_STOP handlers below track the
			// whole app going foreground or background, not just this screen, until it is destroyed.
			ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

			// The background is picked from the current orientation here; onConfigurationChanged
			// swaps it later.
			setSplashBackground(startupHelper.isLandscape());

		// Init Preference
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		firstRun = prefs.getBoolean("gg_firstrun", true);

		ConnectivityManager cm = (ConnectivityManager) startupHelper.context.getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no default network, so null counts as
		// offline as well.
		boolean isConnected = networkInfo != null && networkInfo.isConnected();

		if (isConnected) {
			try {
				// If NameNotFoundException is thrown here, the remaining lines in the try block
				// (package name, version name, SDK, country, network type) are skipped, but the
				// version check below still runs.
				AppConfig.versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                AppConfig.packageName = getApplicationContext().getPackageName();
				AppConfig.versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

				// Get Country
                AppConfig.sdkVersion = Build.VERSION.SDK_INT;
				// getNetworkCountryIso returns the registered network's country code and can be
				// empty, for example when the device has no SIM.
				AppConfig.countryIso = ((TelephonyManager) Activity_Splash.this.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
				detectNetworkType();
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			versionText = findViewById(R.id.textVer);
			// With a versionName of "1.2.3", the text reads "Version 1.2.3G"; if the try block
			// failed, versionName may be unset.
			versionText.setText("Version " + AppConfig.versionName + "G");

			// randomInt includes both ends, so 0 and 1 pick host one and 2 and 3 pick host two,
			// an even split. Each branch makes the other host the backup.
			int hostChoice = startupHelper.randomInt(0, 3);
			if ((hostChoice == 0) || (hostChoice == 1)) {
				AppConfig.mainHost = "http://host-one.example";
				AppConfig.mainSuffix = ".1H";
				AppConfig.dataHost = "http://host-one.example";
				AppConfig.backupHost = "http://host-two.example";
				AppConfig.dataSuffix = ".1H";
				AppConfig.backupSuffix = ".2J";
			} else {
				AppConfig.mainHost = "http://host-two.example";
				AppConfig.mainSuffix = ".1J";
				AppConfig.dataHost = "http://host-two.example";
				AppConfig.backupHost = "http://host-one.example";
				AppConfig.dataSuffix = ".1J";
				AppConfig.backupSuffix = ".2H";
			}

			// The check runs asynchronously, and the return right after it keeps the offline error
			// dialog from showing as well.
			versionCheckTask = new VersionCheckTask(new VersionCheckCallback(this));
			versionCheckTask.execute();
			return;
		}
		// Reached only when there is no connected network; no version check or navigation starts
		// from here.
		startupHelper.showErrorDialog("Error[0]: " + getString(R.string.no_internet), getString(R.string.no_internet_chk));
	}

	/**
	 * Versions are compared part by part after stripping letters, e.g. "1.2.3G" is older than
	 * "1.3"; a part left with no digits makes parseInt throw.
	 */
	public static void checkForUpdate(Activity_Splash instance) {
		// All three conditions must hold to show the update screen: the SDK meets
		// AppConfig.minUpdateSdk, latestVersion is non-empty, and the installed version is older.
		// Finishing the splash removes it from the back stack.
		if ((AppConfig.sdkVersion >= AppConfig.minUpdateSdk) && (AppConfig.latestVersion != null && !AppConfig.latestVersion.isEmpty() &&
				AdManager.isOlderVersion(AppConfig.versionName, AppConfig.latestVersion))) {
			instance.startActivity(new Intent(instance.getBaseContext(), Activity_Updated.class));
			instance.finish();
		} else {
			instance.showConsentThenContinue();
		}
	}

	/**
	 * Consent is asked only when the consent library places the request in the EEA (or can't
	 * tell) and the SDK is at least 18; otherwise the next screen loads directly.
	 */
	public final void showConsentThenContinue() {
		// Devices below SDK 18 skip the consent lookup altogether.
		if (AppConfig.sdkVersion >= 18) {
			boolean isGeoEea = ConsentInformation.getInstance(startupHelper.context).isRequestLocationInEeaOrUnknown();
			if (!isGeoEea) {
				// Directly load next screen
				loadNextScreen();
				return;
			}
			// Navigation continues only when the dialog calls onConsentChecked; until then the
			// user stays on the splash.
			new ConsentDialog(Activity_Splash.this, new ConsentCallback() {
				@Override
				public void onConsentChecked() {
					loadNextScreen();
				}
			}).show();
			return;
		}
		// Load next screen
		loadNextScreen();
	}

	public final void loadNextScreen() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// On Lollipop and later, the next screen gets AppConfig.firstFeature; older devices
			// pass fixed values with the feature off.
			startupHelper.openWithAd(0, "", 1, AppConfig.firstFeature);
		} else {
			startupHelper.openWithAd(0, "", 0, false);
		}
	}

	/**
	 * Static, so it acts through the given instance; it must run before loadNextScreen for the
	 * feature flags to matter.
	 */
	public static void initConsentAndAds(Activity_Splash instance) {
		// Initialize Mobile Ads SDK
		MobileAds.initialize(instance, new MobileAdsInitListener(instance));

		// Initialize Consent
		ConsentHelper.initialize(instance, null, AppConfig.consentPublisherId);
		// The literal comes first, so a null consentStatus is fine: anything but exactly
		// "NON_PERSONALIZED", null included, gives "1".
		boolean useNonPersonalizedAds = "NON_PERSONALIZED".equals(AppConfig.consentStatus);
		instance.startupHelper.setPersonalizedAds(useNonPersonalizedAds ? "0" : "1");

		// Each character of the flag string switches one feature
		for (int n = 0; n < AppConfig.featureFlags.length(); n++) {
			// Any character other than '0' turns a feature on. For example, "110013" sets the
			// first, second and fifth features on, the third and fourth off, and featureLevel 3.
			// Characters after index 5 are ignored, and a shorter string leaves the later fields
			// unchanged.
			switch (n) {
				case 0:
					AppConfig.firstFeature = AppConfig.featureFlags.charAt(n) != '0';
					break;
				case 1:
					AppConfig.secondFeature = AppConfig.featureFlags.charAt(n) != '0';
					break;
				case 2:
					AppConfig.thirdFeature = AppConfig.featureFlags.charAt(n) != '0';
					break;
				case 3:
					AppConfig.fourthFeature = AppConfig.featureFlags.charAt(n) != '0';
					break;
				case 4:
					AppConfig.fifthFeature = AppConfig.featureFlags.charAt(n) != '0';
					break;
				case 5:
					// A non-digit at index 5 makes parseInt throw NumberFormatException.
					// featureLevelSet only ever becomes true here and is never cleared.
					AppConfig.featureLevel = Integer.parseInt(String.valueOf(AppConfig.featureFlags.charAt(n)));
					if (AppConfig.featureLevel > 0) {
						AppConfig.featureLevelSet = true;
					}
					break;
			}
		}
	}

	/**
	 * Mobile wins when both are up. If neither is connected or connecting, networkType keeps its
	 * earlier value. A device without one of the two (a Wi-Fi-only tablet) has no info for it.
	 */
	public final void detectNetworkType() {
		ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
		NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();

		if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
			AppConfig.networkType = "m";
		} else if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
			AppConfig.networkType = "w";
		}
	}

	/**
	 * Used both at startup and on rotation, so both paths share the same landscape and portrait
	 * drawables.
	 */
	public final void setSplashBackground(boolean isLandscape) {
		RelativeLayout mainLayout = findViewById(R.id.RelativeLayout1);

		// Check Orientation
		if (isLandscape) {
			mainLayout.setBackground(getResources().getDrawable(R.drawable.bg_banner));
		} else {
			mainLayout.setBackground(getResources().getDrawable(R.drawable.splash));
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// The system calls this only for changes the activity declares it handles; otherwise the
		// activity is recreated and onCreate picks the background. An undefined orientation leaves
		// the background as it is.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setSplashBackground(true);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			setSplashBackground(false);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Without removing the observer, the process lifecycle would keep a reference to this
		// destroyed activity and keep calling its handlers.
		ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
	}

	/**
	 * For ProcessLifecycleOwner, ON_START means the first activity of the app became visible.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onMoveToForeground() {
		AppConfig.inBackground = false;
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	public void onMoveToBackground() {
		AppConfig.inBackground = true;
	}

	/**
	 * Empty override; pointer capture changes are ignored.
	 */
	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
	}
}
