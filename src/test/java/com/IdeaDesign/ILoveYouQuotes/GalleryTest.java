/*
 * Robolectric tests of the main gallery screen and the screens around it: the drawer rows and what
 * each opens, the exit dialog with its cache trim, the suggestion and consent switches, and how
 * the scrim layout draws over insets. gallery builds the activity and drains the main looper, so
 * posted work has run before any assertion.
 */
package com.IdeaDesign.ILoveYouQuotes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.ActivityPrivacy;
import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.Activity_CategoryItem;
import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.Activity_Consent;
import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.Fragment_ScrimInsetsFrameLayout;
import com.app.wallpaper.greetings.Activity.Activity_Settings;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import app.consent.ConsentSettings;
import core.app.helper.AdManager;
import core.app.helper.AppConfig;
import fragments.AboutFragment;
import fragments.CategoryFragment;
import fragments.LatestFragment;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    ContentServer server;

    /**
     * Only the first test starts a server; the property is cleared either way so later tests use
     * the configured hosts.
     */
    @After public void stopServer() {
        if (server != null) server.stop();
        System.clearProperty("app.server");
    }

    static NavigationDrawerMain gallery() {
        NavigationDrawerMain a = Robolectric.buildActivity(NavigationDrawerMain.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static void clickRow(NavigationDrawerMain a, int row) {
        RecyclerView list = a.findViewById(R.id.drawerList);
        // View holders exist only after layout, so the list is measured and laid out in a fixed
        // 600 by 1200 box before a row is looked up.
        list.measure(0, 0);
        list.layout(0, 0, 600, 1200);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test public void galleryOpensOnCategoriesAndEachRowOpensWhatItNames() throws Exception {
        server = new ContentServer(0, new File("stubs/contentserver/data")).start();
        System.setProperty("app.server", server.address());
        AppConfig.contentType = "P";
        NavigationDrawerMain a = gallery();
        assertTrue(a.currentFragment instanceof CategoryFragment);
        RecyclerView list = a.findViewById(R.id.drawerList);
        // Five drawer rows; the clicks below map them as 0 latest, 1 categories, 2 settings, 3
        // privacy, 4 about.
        assertEquals(5, list.getAdapter().getItemCount());

        GridView grid = a.currentFragment.getView().findViewById(R.id.grid);
        TestWait.until(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        // Tapping the second category copies its id and name into AppConfig and starts the item
        // screen.
        grid.performItemClick(null, 1, 1);
        assertEquals("2", AppConfig.categoryId);
        assertEquals("Romance", AppConfig.categoryName);
        assertEquals(Activity_CategoryItem.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        clickRow(a, 0);
        assertTrue(a.currentFragment instanceof LatestFragment);
        clickRow(a, 2);
        assertEquals(Activity_Settings.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        clickRow(a, 3);
        assertEquals(ActivityPrivacy.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        clickRow(a, 4);
        assertTrue(a.currentFragment instanceof AboutFragment);
        clickRow(a, 1);
        assertTrue(a.currentFragment instanceof CategoryFragment);
    }

    @Test public void exitDialogNoDismissesYesTrimsTheCacheAndFinishes() throws Exception {
        // Type 0 shows the plain yes/no dialog, where No only dismisses it.
        ConsentSettings.exitDialogType = 0;
        NavigationDrawerMain a = gallery();
        a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_exit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.button_no).performClick();
        assertFalse(dialog.isShowing());

        File cache = new File(a.getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        try (RandomAccessFile big = new RandomAccessFile(new File(cache, "big"), "rw")) {
            // 151 × 1048576 bytes, a 151 MiB file made by setting its length; Yes must delete it
            // before the screen finishes.
            big.setLength(151L * 1048576);
        }
        // Type 2 adds an ad placeholder to the dialog.
        ConsentSettings.exitDialogType = 2;
        a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_exit));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.fl_adplaceholder));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        // The trim runs in the background and the finish follows its callback, so the test waits
        // for it.
        TestWait.until(a::isFinishing);
        assertEquals(0, cache.listFiles().length);
    }

    @Test public void settingsSwitchFollowsAndStoresTheSuggestValue() {
        // Stored as false first, so the screen opens with the switch off and the label Turn OFF.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("setSuggest", false).commit();
        Activity_Settings s = Robolectric.buildActivity(Activity_Settings.class).setup().get();
        Switch suggest = s.findViewById(R.id.switch_suggest);
        assertFalse(suggest.isChecked());
        assertEquals("Turn OFF", ((TextView) s.findViewById(R.id.text_suggest)).getText().toString());
        // One click flips it, and the label, the stored preference and
        // ConsentSettings.suggestEnabled all follow.
        suggest.performClick();
        assertEquals("Turn ON", ((TextView) s.findViewById(R.id.text_suggest)).getText().toString());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(s).getBoolean("setSuggest", false));
        assertTrue(ConsentSettings.suggestEnabled);
        s.findViewById(R.id.ll_consent).performClick();
        assertEquals(Activity_Consent.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    @Test public void consentSwitchShowsAndStoresTheStatus() {
        // Starting from PERSONALIZED shows the switch on; each click toggles the status and writes
        // "0" or "1" under PERSONALIZED_ADS_KEY.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.PERSONALIZED, "test");
        Activity_Consent c = Robolectric.buildActivity(Activity_Consent.class).setup().get();
        Switch consent = c.findViewById(R.id.switch_consent);
        assertTrue(consent.isChecked());
        consent.performClick();
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(c).getConsentStatus());
        assertEquals("0", PreferenceManager.getDefaultSharedPreferences(c).getString(AdManager.PERSONALIZED_ADS_KEY, null));
        consent.performClick();
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(c).getConsentStatus());
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(c).getString(AdManager.PERSONALIZED_ADS_KEY, null));
        // Back opens the gallery rather than only closing the screen.
        c.onBackPressed();
        assertEquals(NavigationDrawerMain.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }

    @Test public void scrimLayoutConsumesTheInsetsAndDrawsOverThem() {
        NavigationDrawerMain a = gallery();
        Fragment_ScrimInsetsFrameLayout scrim = (Fragment_ScrimInsetsFrameLayout) a.drawerFragment.fragmentContainerView;
        List<Rect> drawn = new ArrayList<>();
        // This drawable records the bounds it is drawn at instead of painting.
        scrim.scrimDrawable = new ColorDrawable(0x40000000) {
            @Override public void draw(Canvas canvas) {
                drawn.add(new Rect(getBounds()));
            }
        };
        scrim.layout(0, 0, 100, 200);
        // Insets of 10 px at the top and 20 px at the bottom on a 100 × 200 view are consumed
        // (true). draw then paints two bands: (0,0,100,10) at the top and (0,180,100,200) at the
        // bottom, since 200 − 20 = 180.
        assertTrue(scrim.fitSystemWindows(new Rect(0, 10, 0, 20)));
        scrim.draw(new Canvas(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)));
        assertEquals(new Rect(0, 0, 100, 10), drawn.get(0));
        assertEquals(new Rect(0, 180, 100, 200), drawn.get(1));
    }
}
