/*
 * Turns the config document into AppConfig values, then lets the splash screen continue. Every
 * required key is read with a throwing getter, so a missing key or a wrong type, like a null
 * document, leads to the error dialog and stops the chain. Fields assigned before the failing key
 * keep their new values. Only after all reads succeed is the hour recorded and consent and ad
 * setup started.
 */
package core.app.ui.base.common;

import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.Activity_Splash;
import com.IdeaDesign.ILoveYouQuotes.R;

import app.consent.ConsentSettings;
import core.app.helper.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;

/**
 * Fills AppConfig from the config document, then lets the splash screen go on; with no document
 * the splash shows the error dialog.
 */
public class VersionCheckCallback {
    public final Activity_Splash activity;

    public VersionCheckCallback(Activity_Splash activity) {
        this.activity = activity;
    }

    public void onConfigLoaded(String json) {
        try {
            // A null document means neither host answered. Throwing here sends it to the same
            // error dialog as a malformed document.
            if (json == null) throw new JSONException("no answer");
            JSONObject config = new JSONObject(json);
            AppConfig.latestVersion = config.getString("latest_version");
            AppConfig.minUpdateSdk = config.getInt("min_update_sdk");
            AppConfig.featureFlags = config.getString("feature_flags");
            AppConfig.consentPublisherId = config.getString("consent_publisher_id");
            AppConfig.todayEnabled = config.getBoolean("today_enabled");
            AppConfig.greetingMode = config.getInt("greeting_mode");
            // The three today arrays are read as parallel arrays.
            AppConfig.todayImages = strings(config.getJSONArray("today_images"));
            AppConfig.todayCategories = strings(config.getJSONArray("today_categories"));
            AppConfig.todayItemIds = strings(config.getJSONArray("today_item_ids"));
            AppConfig.baseUrl = config.getString("base_url");
            AppConfig.imagePath = config.getString("image_path");
            // The chained assignment makes the config's server both the primary one and the one in
            // current use.
            AppConfig.primaryServerUrl = AppConfig.serverUrl = config.getString("server_url");
            AppConfig.primaryServerKey = AppConfig.serverKey = config.getString("server_key");
            AppConfig.secondaryServerUrl = config.getString("secondary_server_url");
            AppConfig.secondaryServerKey = config.getString("secondary_server_key");
            AppConfig.contentType = config.getString("content_type");
            AppConfig.nativeAdsEnabled = config.getBoolean("native_ads");
            AppConfig.interstitialEnabled = config.getBoolean("interstitial");
            AppConfig.galleryAdDisabled = config.getBoolean("gallery_ad_disabled");
            AppConfig.exitDialogType = config.getInt("exit_dialog_type");
            // optString with a null fallback lets these keys be absent without failing, leaving
            // the fields null.
            AppConfig.exitAdTitle = config.optString("exit_ad_title", null);
            AppConfig.exitAdBody = config.optString("exit_ad_body", null);
            AppConfig.exitAdUrl = config.optString("exit_ad_url", null);
            AppConfig.marketUrl = config.getString("market_url");
            // The store URL is copied to both holders, so the consent side and the app side share
            // the same value.
            ConsentSettings.storeUrl = AppConfig.storeUrl = config.getString("store_url");
            AppConfig.updateUrl = config.getString("update_url");
            AppConfig.updateFallbackUrl = config.getString("update_fallback_url");
        } catch (JSONException e) {
            activity.startupHelper.showErrorDialog("Error[1]: " + activity.getString(R.string.no_internet),
                    activity.getString(R.string.no_internet_chk));
            // Returning keeps the splash from going on to consent and ads after a failure.
            return;
        }
        // Records the device clock's hour from 0 to 23, taken when the config has loaded.
        AppConfig.currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        Activity_Splash.initConsentAndAds(activity);
    }

    /**
     * Copies a JSON array into a String array of the same length. An empty array gives an empty
     * result.
     */
    static String[] strings(JSONArray array) throws JSONException {
        String[] values = new String[array.length()];
        for (int i = 0; i < values.length; i++) values[i] = array.getString(i);
        return values;
    }
}
