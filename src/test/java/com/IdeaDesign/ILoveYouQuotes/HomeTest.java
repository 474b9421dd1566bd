/*
 * Drives the main screen under Robolectric against a local ContentServer serving the data folder:
 * its buttons, the day's image, the exit dialog and the rate prompt. setUp points AppConfig's
 * static fields at the running server and fixes a one-item day's image, category and id, so each
 * test starts from the same configuration. tearDown stops the server. Started screens are read
 * from the activity's shadow, and TestWait runs the main looper while background loading
 * completes.
 */
package com.IdeaDesign.ILoveYouQuotes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.ActivityPrivacy;
import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.Activity_Main;
import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.SlideImageActivity;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import core.app.helper.AppConfig;

/** The home screen and its app rater. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    ContentServer server;

    @Before public void setUp() throws Exception {
        server = new ContentServer(0, new File("stubs/contentserver/data")).start();
        // baseUrl is built from the running server's own address() plus a slash, so nothing
        // depends on a fixed port.
        AppConfig.baseUrl = server.address() + "/";
        AppConfig.todayEnabled = true;
        AppConfig.greetingMode = 1;
        // One image, one category and one id, so the slide screen later gets a one-element array
        // and position 0.
        AppConfig.todayImages = new String[]{"love2.png"};
        AppConfig.todayCategories = new String[]{"Love"};
        AppConfig.todayItemIds = new String[]{"1"};
        AppConfig.galleryAdDisabled = false;
        AppConfig.interstitialEnabled = false;
        // Two rate targets: marketUrl is expected while intents are not checked for a handler,
        // storeUrl once only the store URL resolves.
        AppConfig.marketUrl = "market://details?id=x";
        AppConfig.storeUrl = "https://store.example/x";
    }

    @After public void tearDown() {
        server.stop();
        // AppConfig fields are static and outlive each test in the same JVM, so baseUrl is set
        // back to a fixed host that is not this server.
        AppConfig.baseUrl = "http://host-one.example/";
    }

    @Test public void homeButtonsOpenTheirScreens() {
        Activity_Main a = Robolectric.buildActivity(Activity_Main.class).setup().get();
        a.findViewById(R.id.button_gallery).performClick();
        // The gallery button first shows a dialog; it is awaited and dismissed before the started
        // screen is read.
        TestWait.until(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(NavigationDrawerMain.class.getName(), TestWait.next(a));
        a.findViewById(R.id.button_privacy).performClick();
        assertEquals(ActivityPrivacy.class.getName(), TestWait.next(a));
        a.findViewById(R.id.button_share).performClick();
        // The share intent is a chooser with no component, so TestWait.next returns its action.
        assertEquals(Intent.ACTION_CHOOSER, TestWait.next(a));
        a.findViewById(R.id.button_rateapp).performClick();
        // Robolectric does not yet check for handlers, so the first click starts the market URL.
        assertEquals("market://details?id=x", shadowOf(a).getNextStartedActivity().getDataString());
        // From here an intent with no registered handler counts as unresolvable; with only the
        // store URL registered, the second click starts storeUrl instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PrivacyAndUpdateTest.browserOpens("https://store.example/x");
        a.findViewById(R.id.button_rateapp).performClick();
        assertEquals("https://store.example/x", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test public void todayImageLoadsFromTheServerAndOpensTheSlideView() {
        // currentHour 3 is expected to pick the today_gn string for the label.
        AppConfig.currentHour = 3;
        Activity_Main a = Robolectric.buildActivity(Activity_Main.class).setup().get();
        assertEquals(a.getString(R.string.today_gn), ((TextView) a.findViewById(R.id.tv_today)).getText().toString());
        View image = a.findViewById(R.id.iv_today);
        // Both the image showing and todayProgress hiding are awaited, since they change only
        // after the load from the server ends.
        TestWait.until(() -> image.getVisibility() == View.VISIBLE && a.todayProgress.getVisibility() == View.GONE);
        image.performClick();
        Intent slide = shadowOf(a).getNextStartedActivity();
        assertEquals(SlideImageActivity.class.getName(), slide.getComponent().getClassName());
        // The slide screen receives the configured todayImages array and starts at position 0.
        assertArrayEquals(new String[]{"love2.png"}, slide.getStringArrayExtra("IMAGE_ARRAY"));
        assertEquals(0, slide.getIntExtra("POSITION_ID", -1));
    }

    @Test public void backShowsAnExitDialogNoDismissesYesFinishes() {
        Activity_Main a = Robolectric.buildActivity(Activity_Main.class).setup().get();
        a.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No only closes the dialog; the activity keeps running.
        dialog.findViewById(R.id.button_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        // A second back press shows a fresh dialog, whose Yes finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * Clears the latest alert dialog, then runs one full launch of the main screen; the rater
     * counts as shown if that launch left an AlertDialog.
     */
    static boolean raterShows() {
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(Activity_Main.class).setup();
        return ShadowAlertDialog.getLatestAlertDialog() != null;
    }

    @Test public void raterShowsAfterTheThresholdsNotAfterNoAndAgainAfterTheReminderInterval() {
        // The rater's preferences file, where its dates and flags are stored between launches.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(
                "com.IdeaDesign.ILoveYouQuotes.appirater", 0);
        long day = 24 * 60 * 60 * 1000L;
        // First launch four days back, so only the launch count holds the prompt: launches one to
        // four show nothing and the fifth shows it.
        prefs.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 4 * day).commit();
        for (int launch = 1; launch < 5; launch++) assertFalse(raterShows());
        assertTrue(raterShows());
        // Later stores date_reminder_pressed, so the next launch stays quiet.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        TestWait.until(() -> prefs.getLong("date_reminder_pressed", 0) != 0);
        assertFalse(raterShows());
        // Moving the reminder three days back makes the next launch show the rater again.
        prefs.edit().putLong("date_reminder_pressed", System.currentTimeMillis() - 3 * day).commit();
        assertTrue(raterShows());
        // No sets dontshow, after which the launch stays quiet.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestWait.until(() -> prefs.getBoolean("dontshow", false));
        assertFalse(raterShows());
    }
}
