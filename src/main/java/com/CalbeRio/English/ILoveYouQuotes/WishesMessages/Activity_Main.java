/*
 * Main screen that builds its layout, wires four buttons and a featured "today" image, shows an
 * exit dialog on back, and runs a rate-app prompt check at creation. The buttons and the today
 * image call adManager.openWithAd with a category string, and the AdCallback given to AdManager
 * starts the matching activity in onNavigate by that same string. initViews runs in onCreate and
 * again in onConfigurationChanged, so each call replaces the layout, the AdManager, the ads and
 * the image load. Back press picks one of two dialog layouts and fills it through setupExitAds or
 * loadBannerAd. Settings shared across screens are read from AppConfig static fields.
 */
package com.CalbeRio.English.ILoveYouQuotes.WishesMessages;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import appirater.Appirater;

import com.IdeaDesign.ILoveYouQuotes.R;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import core.app.helper.AdManager;
import core.app.helper.AppConfig;
import core.app.helper.NativeAdLoadListener;
import core.app.listener.AdCallback;
import core.debug.errors.ErrorLogger;

public class Activity_Main extends AppCompatActivity implements View.OnClickListener{

    /**
     * Position given to openWithAd and to the slideshow, and the index used into todayCategories
     * and todayImages to build the featured image URL.
     */
    public final static int DEFAULT_INDEX = 0;
    public Button rateAppButton, shareButton, galleryButton, privacyButton;
    public RelativeLayout todayLayout;
    public TextView todayText;
    public ProgressBar todayProgress;
    public DisplayImageOptions displayOptions;
    public AdManager adManager;

    /**
     * Each call runs setContentView, so every view and listener found below belongs to the new
     * layout and the fields are reassigned from it.
     */
    public final void initViews() {
        setContentView(R.layout.activity_main);

        adManager = new AdManager(this,
                new AdCallback() {

                    @Override
                    public void onNavigate(int imgIndex, String imgCatName) {

                        // The strings here must match those passed to openWithAd in onClick and
                        // the today image listener; a name matching no case starts nothing.
                        switch (imgCatName) {

                            case "gallery":
                                startActivity(new Intent(getApplicationContext(), NavigationDrawerMain.class));
                                break;
                            case "privacy":
                                startActivity(new Intent(Activity_Main.this, ActivityPrivacy.class));
                                break;
                            case "today":
                                // The slideshow receives the three AppConfig arrays together with
                                // the start position, so the image names, categories and item ids
                                // stay side by side.
                                Intent intent = new Intent(getApplicationContext(), SlideImageActivity.class);
                                intent.putExtra("POSITION_ID", DEFAULT_INDEX);
                                intent.putExtra("IMAGE_ARRAY", AppConfig.todayImages);
                                intent.putExtra("IMAGE_CATNAME", AppConfig.todayCategories);
                                intent.putExtra("ITEMID", AppConfig.todayItemIds);
                                startActivity(intent);
                                break;
                        }

                    }

                    @Override
                    public void onStart() {

                        // isInMultiWindowMode exists only from API 24 (N); on older devices
                        // AppConfig.multiWindowMode keeps whatever value it already had.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                            AppConfig.multiWindowMode = isInMultiWindowMode();
                        }

                    }
                }
        );

        LinearLayout adLayout = findViewById(R.id.adView);
        FrameLayout bannerLayout = findViewById(R.id.fl_adplaceholder);

        adManager.loadAds(adLayout, bannerLayout);

        galleryButton = findViewById(R.id.button_gallery);
        rateAppButton = findViewById(R.id.button_rateapp);
        privacyButton = findViewById(R.id.button_privacy);
        shareButton = findViewById(R.id.button_share);

        // All four buttons share this activity's onClick, which dispatches on the clicked view's
        // id.
        galleryButton.setOnClickListener(this);
        rateAppButton.setOnClickListener(this);
        privacyButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // Show Today's Image
        if (adManager.shouldSkipToday() == false) {

            ImageView bannerImageView = findViewById(R.id.banner);

            todayLayout = findViewById(R.id.rl_today);

            // When enabled, the static banner is hidden and the today card is filled; otherwise
            // the card is hidden and the banner stays as laid out.
            if (AppConfig.todayEnabled == true) {

                bannerImageView.setVisibility(View.GONE);

                todayText = findViewById(R.id.tv_today);

                // Greeting mode 1 picks a resource by hour: 5 to 11, 12 to 16, 17 to 19, and every
                // other hour falls to today_gn; for example hour 17 fails the first two tests and
                // gets today_ge.
                if (AppConfig.greetingMode == 1) {
                    if (AppConfig.currentHour >= 5 && AppConfig.currentHour < 12) {
                        todayText.setText(R.string.today_gm);
                    } else if (AppConfig.currentHour >= 12 && AppConfig.currentHour < 17) {
                        todayText.setText(R.string.today_ga);
                    } else if (AppConfig.currentHour >= 17 && AppConfig.currentHour < 20) {
                        todayText.setText(R.string.today_ge);
                    } else {
                        todayText.setText(R.string.today_gn);
                    }
                } else {
                    todayText.setText("Today Selection");
                }

                todayProgress = findViewById(R.id.pb_today);
                // The spinner stays visible until onLoadingComplete hides it; only that callback
                // changes it.
                todayProgress.setVisibility(View.VISIBLE);

                ImageView todayImage = findViewById(R.id.iv_today);
                todayImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // Built as baseUrl + imagePath + category + "/" + file, so category "love" and
                // file "a.jpg" end in "love/a.jpg"; both arrays need at least one element or index
                // 0 throws ArrayIndexOutOfBoundsException.
                String todayUrl = AppConfig.baseUrl + AppConfig.imagePath + AppConfig.todayCategories[DEFAULT_INDEX] + "/" + AppConfig.todayImages[DEFAULT_INDEX];

                DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

                // An empty URI or a failed load shows bg_banner instead, and memory plus disk
                // caching let a repeated initViews reuse the fetched bitmap.
                builder.showImageForEmptyUri(R.drawable.bg_banner);
                builder.showImageOnFail(R.drawable.bg_banner);
                builder.cacheInMemory(true);
                builder.cacheOnDisk(true);

                // RGB_565 stores 2 bytes per pixel with no alpha, half of ARGB_8888, and the
                // displayer fades the image in over 300 ms.
                builder.bitmapConfig(Bitmap.Config.RGB_565);
                builder.considerExifParams(true);
                builder.displayer(new FadeInBitmapDisplayer(300));

                displayOptions = builder.build();

                // The ImageLoader singleton must be initialised before displayImage is used, so
                // init comes first.
                ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));

                ImageLoader.getInstance().displayImage(todayUrl, todayImage, displayOptions, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingFailed(final String imageUri, View view, FailReason failReason) {

                        // A failure is only logged; the image view stays hidden from
                        // onLoadingStarted.
                        ErrorLogger.log(failReason.getType());

                    }

                    @Override
                    public void onLoadingStarted(final String imageUri, View view) {

                        // Hides the image while it loads so only the progress bar shows in its
                        // place.
                        view.setVisibility(View.GONE);

                    }

                    @Override
                    public void onLoadingComplete(final String imageUri, View view, final Bitmap loadedImage) {

                        view.setVisibility(View.VISIBLE);

                        todayProgress.setVisibility(View.GONE);

                    }

                });

                todayImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The "today" category matches the onNavigate case that opens the
                        // slideshow at DEFAULT_INDEX.
                        adManager.openWithAd(DEFAULT_INDEX, "today", 3, AppConfig.interstitialEnabled);
                    }
                });

            } else {
                todayLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Views are looked up on the dialog, not the activity, so the banner dialog layout must
     * already be set; with native ads off both ad containers are hidden.
     */
    public final void loadBannerAd(Dialog dialog) {

        final LinearLayout adLayout = dialog.findViewById(R.id.adView);
        final FrameLayout bannerLayout = dialog.findViewById(R.id.fl_adplaceholder);

        if (AppConfig.nativeAdsEnabled == true) {

            // Max Native Ads
            final MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader("YOUR_MAX_NATIVE_AD_UNIT_ID", adManager.context);
            // The listener receives the dialog's FrameLayout as the place for the loaded ad.
            nativeAdLoader.setNativeAdListener(new NativeAdLoadListener(adManager, bannerLayout));
            nativeAdLoader.loadAd();

        } else {
            bannerLayout.setVisibility(View.GONE);
            adLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {

        final Dialog dialog = new Dialog(this);

        // Type 1 always uses the native-style dialog and type 2 always the banner one; any other
        // value lets randomInt(1, 2) choose, and short-circuiting means randomInt runs only in
        // that case, e.g. type 0.
        if (AppConfig.exitDialogType == 1 || (AppConfig.exitDialogType != 2 && adManager.randomInt(1, 2) == 1)) {
            dialog.setContentView(R.layout.custom_exit_dialog);
            setupExitAds(dialog);
        } else {
            dialog.setContentView(R.layout.custom_exit_dialog_banner);
            loadBannerAd(dialog);
        }

        // Both dialog layouts must contain button_yes and button_no, looked up after
        // setContentView.
        final Button yesButton = dialog.findViewById(R.id.button_yes);
        final Button noButton = dialog.findViewById(R.id.button_no);

        // Yes dismisses the dialog and then finishes the activity; No only dismisses, and since
        // super.onBackPressed is never called, back alone never closes the screen.
        yesButton.setOnClickListener(view -> { dialog.dismiss(); finish(); });
        noButton.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    @Override
    public void onCreate(final Bundle inState) {

        super.onCreate(inState);
        initViews();

        // In test mode the dialog is shown on every launch and the counters below are neither read
        // nor written here.
        boolean mTestMode = getResources().getBoolean(R.bool.appirator_test_mode);

        // App Rater
        String appTitle = getString(R.string.app_name);

        // A private preferences file named after the package; outside test mode, either stored
        // flag being true skips counting entirely.
        SharedPreferences prefs = getSharedPreferences(getPackageName() + ".appirater", Context.MODE_PRIVATE);

        Log.i("AppiRater DONT_SHOW", String.valueOf(prefs.getBoolean("dontshow", false)));
        Log.i("AppiRater RATE_CLICKED", String.valueOf(prefs.getBoolean("rateclicked", false)));

        if (mTestMode || (!prefs.getBoolean("dontshow", false) && !prefs.getBoolean("rateclicked", false))) {

            SharedPreferences.Editor editor = prefs.edit();

            Log.i("AppiRater MARKET_URL", "" + Uri.parse(String.format(getString(R.string.appirator_market_url), getPackageName())));
            Log.i("AppiRater APP_NAME", appTitle);

            if (mTestMode) {
                Appirater.showRateDialog(Activity_Main.this, editor);
            } else {

                // Stored counters and timestamps default to 0 when the keys are absent, which
                // marks a first run.
                long launch_count = prefs.getLong("launch_count", 0);
                Log.i("AppiRater COUNT", String.valueOf(launch_count));
                long date_firstLaunch, date_reminder_pressed;

                long event_count = prefs.getLong("event_count", 0);

                date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
                date_reminder_pressed = prefs.getLong("date_reminder_pressed", 0);

                // Version Code
                try {
                    int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                    Log.i("AppiRater VERSIONCODE", String.valueOf(versionCode));
                    // A changed version code resets the event and launch counts but keeps the
                    // first-launch date, so the first launch after an update counts as 1.
                    if (prefs.getInt("versioncode", 0) != versionCode) {
                        editor.putLong("event_count", 0);
                        event_count = 0;
                        launch_count = 0;
                    }
                    editor.putInt("versioncode", versionCode);

                } catch (Exception ex) {
                }

                // Increment launch counter
                launch_count++;

                editor.putLong("launch_count", launch_count);

                // Get date of first launch
                if (date_firstLaunch == 0L) {
                    date_firstLaunch = System.currentTimeMillis();
                    editor.putLong("date_firstlaunch", date_firstLaunch);
                }

                // Wait for enough launches, then enough days or events before prompting
                if (launch_count >= getResources().getInteger(R.integer.appirator_launches_until_prompt)) {
                    Log.i("AppiRater LAUNCH", String.valueOf(getResources().getInteger(R.integer.appirator_launches_until_prompt)));

                    // days * 24 * 60 * 60 is int arithmetic and only the final * 1000L is long; 30
                    // days gives 2,592,000,000 ms.
                    long date_until_prompt = getResources().getInteger(R.integer.appirator_days_until_prompt) * 24 * 60 * 60 * 1000L;
                    if (System.currentTimeMillis() >= (date_firstLaunch + date_until_prompt) || event_count >= getResources().getInteger(R.integer.appirator_events_until_prompt)) {
                        if (date_reminder_pressed != 0L) {

                            long date_reminder;
                            date_reminder = getResources().getInteger(R.integer.appirator_days_before_reminding) * 24 * 60 * 60 * 1000L;

                            // Once a reminder was pressed, the prompt waits days_before_reminding
                            // after that press, in addition to the launch and day or event
                            // thresholds.
                            if (System.currentTimeMillis() >= (date_reminder_pressed + date_reminder)) {
                                Appirater.showRateDialog(Activity_Main.this, editor);
                            }
                        } else {
                            Appirater.showRateDialog(Activity_Main.this, editor);
                        }
                    }
                }

                // Runs whether or not the dialog was shown, so the launch count and first-launch
                // date persist on every counted launch.
                editor.commit();
            }
        }
    }

    /**
     * Fills the native-style exit dialog from AppConfig; the title and URL must both be non-null,
     * the body is not checked, and otherwise the ad area is hidden.
     */
    public final void setupExitAds(final Dialog dialog) {

        RelativeLayout adsLayout = dialog.findViewById(R.id.dialog_ads);

        if (AppConfig.nativeAdsEnabled == true && AppConfig.exitAdTitle != null && AppConfig.exitAdUrl != null) {

            TextView dialogTitle = dialog.findViewById(R.id.text_ads_title);
            TextView dialogBody = dialog.findViewById(R.id.text_ads_body);
            LinearLayout adBox = dialog.findViewById(R.id.ads_box);

            dialogTitle.setText(AppConfig.exitAdTitle);
            dialogBody.setText(AppConfig.exitAdBody);

            adBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the configured URL with ACTION_VIEW when the ad box is tapped.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.exitAdUrl)));
                }
            });

        } else {
            adsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onClick(View v) {

        Intent intent;

        switch (v.getId()) {
            case R.id.button_rateapp:

                // The market URL is tried first; if no app handles it, ActivityNotFoundException
                // leads to the store URL, whose own failure is not caught.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.marketUrl)));
                } catch (ActivityNotFoundException anfe) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.storeUrl));
                    startActivity(intent);
                }
                break;

            case R.id.button_gallery:

                // The flag passed is the inverse of galleryAdDisabled, unlike the privacy and
                // today paths which pass interstitialEnabled.
                adManager.openWithAd(DEFAULT_INDEX, "gallery", 1, !AppConfig.galleryAdDisabled);

                break;

            case R.id.button_privacy:

                adManager.openWithAd(DEFAULT_INDEX, "privacy", 3, AppConfig.interstitialEnabled);

                break;

            case R.id.button_share:

                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // Shared text is the share_app string, a newline, the app name in quotes, a
                // newline and the store URL.
                i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_app) + "\n\"" +
                        getResources().getString(R.string.app_name) + "\"\n" + AppConfig.storeUrl);
                intent = Intent.createChooser(i, "Share link!");
                startActivity(intent);
                break;
        }
    }

    /**
     * Android calls this only for changes the manifest declares as handled; the whole screen is
     * then rebuilt through initViews, including a new AdManager and fresh ad and image loads.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        initViews();
    }
}
