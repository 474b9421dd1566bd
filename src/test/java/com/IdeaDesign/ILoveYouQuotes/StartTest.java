/*
 * Covers the two splash screens, each of which checks the network, reads its config from a local
 * ContentServer, may show consent, update or error prompts and then starts the next screen. serve
 * can copy the config files with one string rewritten, then publishes the server address as the
 * app.server system property. tearDown stops the server and clears that property and
 * consent.geography, since system properties outlive each test. Each test builds a splash and,
 * through TestWait, awaits the screen it starts or the dialog it shows.
 */
package com.IdeaDesign.ILoveYouQuotes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.Activity_Main;
import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.Activity_Splash;
import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.Activity_Updated;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import app.consent.ConsentSettings;
import core.app.helper.AdManager;
import core.app.helper.AppConfig;

/** The two start chains, through the content server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Stays null in tests that never call serve; tearDown checks for that.
     */
    ContentServer server;

    @Before public void setUp() {
        // Startup initializers run before each test, ahead of any splash being built.
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    @After public void tearDown() {
        if (server != null) server.stop();
        System.clearProperty("app.server");
        System.clearProperty("consent.geography");
    }

    /** Serves the data folder, with one config value replaced when given. */
    void serve(String config, String from, String to) throws Exception {
        // A null config serves the data folder itself, unchanged.
        File data = new File("stubs/contentserver/data");
        if (config != null) {
            Path copy = Files.createTempDirectory("data");
            // The copy holds only config-a.json and config-b.json. For the named one, from is
            // replaced by to; the other is searched for a NUL character instead, so it is written
            // back unchanged unless it holds one.
            for (String name : new String[]{"config-a.json", "config-b.json"}) {
                Files.writeString(copy.resolve(name), Files.readString(data.toPath().resolve(name)).replace(
                        name.equals(config) ? from : "\0", to));
            }
            data = copy.toFile();
        }
        server = new ContentServer(0, data).start();
        // app.server carries the address to the app under test.
        System.setProperty("app.server", server.address());
    }

    @Test public void appStartShowsTheVersionAndOpensHomeWithTheFeaturesSet() throws Exception {
        // Only the store URL in config-a.json changes, so the share text at the end shows that
        // value came from the served config.
        serve("config-a.json", "\"store_url\": \"https://play.google.com/store/apps/details?id=com.IdeaDesign.ILoveYouQuotes\"",
                "\"store_url\": \"https://store.example/a\"");
        Activity_Splash s = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        assertEquals("Version 1.0G", ((TextView) s.findViewById(R.id.textVer)).getText().toString());
        // The splash starts the main screen and finishes itself.
        assertEquals(Activity_Main.class.getName(), TestWait.next(s));
        assertTrue(s.isFinishing());
        // After the chain, the config fields hold the values served in config-a.json, and baseUrl
        // points at this server.
        assertTrue(AppConfig.baseUrl.startsWith(server.address()));
        assertFalse(AppConfig.firstFeature);
        assertTrue(AppConfig.secondFeature);
        assertEquals(1, AppConfig.featureLevel);
        assertTrue(AppConfig.featureLevelSet);
        // With no consent geography set, the personalized-ads preference is stored as the string
        // 1.
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(s).getString(AdManager.PERSONALIZED_ADS_KEY, null));

        Activity_Main home = Robolectric.buildActivity(Activity_Main.class).setup().get();
        home.findViewById(R.id.button_gallery).performClick();
        assertEquals(NavigationDrawerMain.class.getName(), TestWait.next(home));
        // The navigation screen from GalleryTest.gallery() shares the app; the chooser's
        // EXTRA_INTENT text must end with a newline and the served store URL.
        NavigationDrawerMain gallery = GalleryTest.gallery();
        gallery.onOptionsItemSelected(new RoboMenuItem(R.id.menu_shareapp));
        Intent share = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nhttps://store.example/a"));
    }

    @Test public void newerVersionOpensTheUpdateScreenOnAWifiOnlyDevice() throws Exception {
        // Served latest version 2.0 against installed 1.10; the first parts already differ, 2
        // against 1, and the update screen is expected.
        serve("config-a.json", "\"latest_version\": \"1.0\"", "\"latest_version\": \"2.0\"");
        installedVersion("1.10");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is the active connected network and mobile has no info, so the splash is expected
        // to record networkType w.
        shadowOf(cm).setActiveNetworkInfo(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        Activity_Splash s = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        assertEquals(Activity_Updated.class.getName(), TestWait.next(s));
        assertEquals("w", AppConfig.networkType);
    }

    /**
     * Sets the version name the package manager reports for this app, which the version checks
     * compare against.
     */
    static void installedVersion(String name) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = name;
    }

    @Test public void noNetworkShowsOnlyTheErrorDialog() {
        Context app = RuntimeEnvironment.getApplication();
        // No active network: the first splash is expected to show its no_internet error dialog and
        // never create versionCheckTask.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity_Splash s = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Error[0]: " + s.getString(R.string.no_internet), shadowOf(dialog).getTitle().toString());
        assertNull(s.versionCheckTask);

        // The second splash, under the same condition, shows its own dialog, stores no userid and
        // starts nothing.
        com.app.wallpaper.greetings.Activity.Activity_Splash b =
                Robolectric.buildActivity(com.app.wallpaper.greetings.Activity.Activity_Splash.class).setup().get();
        assertEquals("Hi Dear,", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(PreferenceManager.getDefaultSharedPreferences(b).getString("userid", null));
        assertNull(shadowOf(b).getNextStartedActivity());
    }

    @Test public void consentDialogInTheEeaStoresTheAnswerForTheAds() throws Exception {
        serve(null, null, null);
        // The EEA geography property, cleared in tearDown, makes the first splash show its consent
        // dialog.
        System.setProperty("consent.geography", "EEA");
        Activity_Splash s = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        TestWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The negative button is expected to choose non-personalized ads: status NON_PERSONALIZED
        // and the preference stored as the string 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestWait.until(() -> shadowOf(s).peekNextStartedActivity() != null);
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(s).getConsentStatus());
        assertEquals("0", PreferenceManager.getDefaultSharedPreferences(s).getString(AdManager.PERSONALIZED_ADS_KEY, null));
        assertEquals(Activity_Main.class.getName(), TestWait.next(s));
    }

    @Test public void otherStartChainKeepsItsUserIdAndGoesThroughTheConsentFormOnce() throws Exception {
        serve(null, null, null);
        com.app.wallpaper.greetings.Activity.Activity_Splash b =
                Robolectric.buildActivity(com.app.wallpaper.greetings.Activity.Activity_Splash.class).setup().get();
        // The userid from the first run; the second run must read the same value back.
        String userId = PreferenceManager.getDefaultSharedPreferences(b).getString("userid", null);
        assertEquals("Version 1.0G", ((TextView) b.findViewById(R.id.textVer)).getText().toString());
        TestWait.until(() -> ShadowDialog.getLatestDialog() != null);
        // Clicks the first view showing Accept in any shown dialog.
        formButtons().get(0).performClick();
        assertEquals(NavigationDrawerMain.class.getName(), TestWait.next(b));
        // Only one screen is started.
        assertNull(shadowOf(b).getNextStartedActivity());
        assertTrue(ConsentSettings.adsEnabled && !ConsentSettings.debugEnabled && ConsentSettings.nativeAdsEnabled);
        assertEquals(1, ConsentSettings.exitDialogType);

        // Clears the record of shown dialogs, so formButtons sees only the second run; finding no
        // Accept view then means the form is not shown again.
        ShadowDialog.reset();
        b = Robolectric.buildActivity(com.app.wallpaper.greetings.Activity.Activity_Splash.class).setup().get();
        assertEquals(NavigationDrawerMain.class.getName(), TestWait.next(b));
        assertTrue(formButtons().isEmpty());
        assertEquals(userId, PreferenceManager.getDefaultSharedPreferences(b).getString("userid", null));
    }

    /**
     * Collects, into one list, every view whose text contains Accept, ignoring case, across all
     * dialogs shown since the last reset.
     */
    static ArrayList<View> formButtons() {
        ArrayList<View> buttons = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.getWindow().getDecorView().findViewsWithText(buttons, "Accept", View.FIND_VIEWS_WITH_TEXT);
        }
        return buttons;
    }

    @Test public void otherStartChainOpensTheUpdateScreenForAHigherMinimum() throws Exception {
        // Minimum 1.1 against installed 1.0.1: first parts equal, then 0 against 1, so the second
        // splash is expected to open its update screen.
        serve("config-b.json", "\"min_version\": \"1.0\"", "\"min_version\": \"1.1\"");
        installedVersion("1.0.1");
        com.app.wallpaper.greetings.Activity.Activity_Splash b =
                Robolectric.buildActivity(com.app.wallpaper.greetings.Activity.Activity_Splash.class).setup().get();
        assertEquals(com.app.wallpaper.greetings.Activity.Activity_Updated.class.getName(), TestWait.next(b));
    }

    @Test public void emptyMinimumVersionGoesOnToConsent() {
        Context app = RuntimeEnvironment.getApplication();
        // With no network the splash stops at its dialog, so checkUpdateAndProceed is called by
        // hand with chosen values.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        com.app.wallpaper.greetings.Activity.Activity_Splash b =
                Robolectric.buildActivity(com.app.wallpaper.greetings.Activity.Activity_Splash.class).setup().get();
        // An empty minVersion with sdkVersion at minUpdateSdk is expected to start no update
        // screen and go on to the consent form with its Accept button.
        ConsentSettings.minVersion = "";
        ConsentSettings.versionName = "1.0";
        ConsentSettings.sdkVersion = ConsentSettings.minUpdateSdk;
        com.app.wallpaper.greetings.Activity.Activity_Splash.checkUpdateAndProceed(b);
        assertNull(shadowOf(b).getNextStartedActivity());
        TestWait.until(() -> !formButtons().isEmpty());
    }
}
