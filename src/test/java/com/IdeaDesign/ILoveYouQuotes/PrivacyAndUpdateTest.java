/*
 * Checks the privacy screen and the two update screens under Robolectric. The update tests set
 * URLs on AppConfig and ConsentSettings, then clickUpdate builds a screen, clicks button_updated
 * and returns the VIEW intent it started. The fallback test turns on Robolectric's handler check
 * and registers browserOpens for the store URLs only, so the market URLs find no handler. One back
 * test loops over both update classes.
 */
package com.IdeaDesign.ILoveYouQuotes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.ActivityPrivacy;
import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.Activity_Updated;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.consent.ConsentSettings;
import core.app.helper.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAndUpdateTest {

    @Test public void privacyPageComesFromTheAsset() {
        ActivityPrivacy a = Robolectric.buildActivity(ActivityPrivacy.class).setup().get();
        WebView web = a.findViewById(R.id.webView1);
        // The page is loaded through loadDataWithBaseURL, so the shadow's last such call holds the
        // HTML read from the asset.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h1>Privacy Policy</h1>"));
        assertNotNull(a.getSupportActionBar());
    }

    @Test public void updateButtonsOpenTheirUrl() {
        AppConfig.updateUrl = "market://details?id=a";
        // The two update screens read different static fields, AppConfig and ConsentSettings;
        // distinct ids show which one each screen used.
        ConsentSettings.updateUrl = "market://details?id=b";
        assertEquals("market://details?id=a", clickUpdate(Activity_Updated.class).getDataString());
        assertEquals("market://details?id=b",
                clickUpdate(com.app.wallpaper.greetings.Activity.Activity_Updated.class).getDataString());
    }

    @Test public void updateButtonsFallBackWhenNoAppHandlesTheFirstUrl() {
        AppConfig.updateUrl = "market://details?id=a";
        AppConfig.updateFallbackUrl = "https://store.example/a";
        ConsentSettings.updateUrl = "market://details?id=b";
        ConsentSettings.storeUrl = "https://store.example/b";
        // With handler checking on and only the store URLs registered, neither market URL
        // resolves, so each screen is expected to open its fallback URL.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        browserOpens("https://store.example/a");
        browserOpens("https://store.example/b");
        assertEquals("https://store.example/a", clickUpdate(Activity_Updated.class).getDataString());
        assertEquals("https://store.example/b",
                clickUpdate(com.app.wallpaper.greetings.Activity.Activity_Updated.class).getDataString());
    }

    @Test public void backFinishesTheUpdateScreens() {
        for (Class<? extends AppCompatActivity> c : java.util.List.of(Activity_Updated.class,
                com.app.wallpaper.greetings.Activity.Activity_Updated.class)) {
            AppCompatActivity a = Robolectric.buildActivity(c).setup().get();
            a.onBackPressed();
            assertTrue(a.isFinishing());
        }
    }

    /** Makes the given URL the only one an app on this device opens. */
    static void browserOpens(String url) {
        // A ResolveInfo naming a package and an activity is enough for the shadow package manager
        // to report a handler.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Matching is per intent, so only ACTION_VIEW with this exact URI resolves; a second call
        // adds another URL and keeps the first.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
    }

    /**
     * Builds a fresh screen and clicks its update button; the caller checks the data string. If
     * the click starts nothing, next is null and getAction throws.
     */
    static Intent clickUpdate(Class<? extends Activity> screen) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        a.findViewById(R.id.button_updated).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        return next;
    }
}
