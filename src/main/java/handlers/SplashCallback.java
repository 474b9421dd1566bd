package handlers;

import android.content.Intent;

import com.IdeaDesign.ILoveYouQuotes.R;
import com.app.wallpaper.greetings.Activity.Activity_Splash;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;

import app.consent.ConsentSettings;

import listener.ConsentListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Steps of the start chain, chosen by id. 0: opens the gallery and finishes, once; 1: registers
 * the splash screen for the activity lifecycle callbacks; 2: fills ConsentSettings from the
 * config document, then checks for an update; 3: once consent is resolved, starts the services
 * and goes on to the gallery.
 */
public class SplashCallback implements Runnable, ConsentListener {
    public final Activity_Splash activity;
    public final int id;
    public boolean done;

    public SplashCallback(Activity_Splash activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 0:
                if (done) return;
                done = true;
                activity.startActivity(new Intent(activity, NavigationDrawerMain.class));
                activity.finish();
                break;
            case 1:
                activity.getApplication().registerActivityLifecycleCallbacks(activity);
                break;
        }
    }

    /** 2: the config document, null when no server answered. */
    public void onConfigLoaded(String json) {
        try {
            if (json == null) throw new JSONException("no answer");
            JSONObject config = new JSONObject(json);
            ConsentSettings.minVersion = config.getString("min_version");
            ConsentSettings.minUpdateSdk = config.getInt("min_sdk");
            ConsentSettings.featureFlags = config.getString("flags");
            ConsentSettings.updateUrl = config.getString("update_url");
            ConsentSettings.storeUrl = config.getString("update_fallback_url");
            ConsentSettings.exitAdTitle = config.optString("house_ad_title", null);
            ConsentSettings.exitAdBody = config.optString("house_ad_body", null);
            ConsentSettings.exitAdUrl = config.optString("house_ad_url", null);
            ConsentSettings.personalizationStatus = config.optString("personalization_status", ConsentSettings.defaultPersonalizedAds);
        } catch (JSONException e) {
            activity.consentManager.showMessage("Hi Dear,", activity.getString(R.string.no_internet_chk), true);
            return;
        }
        Activity_Splash.checkUpdateAndProceed(activity);
    }

    /** 3 */
    @Override
    public void onConsentResolved() {
        Activity_Splash.initServices(activity);
        activity.consentManager.navigation.run();
    }
}
