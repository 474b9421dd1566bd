/*
 * Robolectric tests of the category item screen against a local content server. Each test sets the
 * WebRequest system property, so every request keeps its path and query but goes to that server.
 * The helper open writes the category id and content type into AppConfig, builds the activity, and
 * waits until its grid has an adapter or the screen is finishing. AppConfig's statics outlive each
 * test, so @After restores them.
 */
package com.IdeaDesign.ILoveYouQuotes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.Activity_CategoryItem;
import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.SlideImageActivity;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import core.app.helper.AppConfig;
import core.app.utils.WebRequest;

@RunWith(RobolectricTestRunner.class)
public class CategoryItemTest {
    ContentServer server;

    @Before public void startServer() throws Exception {
        server = new ContentServer(0, new File("stubs/contentserver/data")).start();
        // With the property set, host-one.example is never contacted; only its path and query
        // reach the local server.
        System.setProperty(WebRequest.SERVER_PROPERTY, server.address());
        AppConfig.serverUrl = AppConfig.primaryServerUrl = "http://host-one.example";
        AppConfig.baseUrl = server.address() + "/";
    }

    @After public void stopServer() {
        System.clearProperty(WebRequest.SERVER_PROPERTY);
        server.stop();
        AppConfig.serverUrl = AppConfig.primaryServerUrl = "http://host-one.example";
        AppConfig.baseUrl = "http://host-one.example/";
    }

    static Activity_CategoryItem open(String id, String type) throws InterruptedException {
        AppConfig.categoryId = id;
        AppConfig.contentType = type;
        Activity_CategoryItem a = Robolectric.buildActivity(Activity_CategoryItem.class).setup().get();
        // Either outcome ends the wait: an adapter means data arrived, and finishing means the
        // screen gave up.
        TestWait.until(() -> a.gridView.getAdapter() != null || a.isFinishing());
        return a;
    }

    @Test public void categoryOpensWithOneCellAndOneRowPerItem() throws Exception {
        Activity_CategoryItem a = open("1", "P");
        GridView grid = a.gridView;
        // Child views exist only after layout, so the test waits for three rows before checking
        // them.
        TestWait.until(() -> grid.getChildCount() == 3);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(3, grid.getNumColumns());
        // Expected width: (320 − 4 × 5) / 3 = 300 / 3 = 100 px.
        assertEquals((320 - 4 * 5) / 3, grid.getColumnWidth());
        assertArrayEquals(new String[]{"love1.png", "love2.png", "love3.png"}, a.imageUrlArray);
        // Each loaded item is stored in CategoryList; the last row holds the third image, category
        // name Love and id 1.
        try (Cursor c = a.databaseHelper.getReadableDatabase().rawQuery(
                "SELECT catelistname, catelistimage, catelistid FROM CategoryList", null)) {
            assertEquals(3, c.getCount());
            c.moveToLast();
            assertEquals("Love love3.png 1", c.getString(0) + " " + c.getString(1) + " " + c.getString(2));
        }
        ImageView image = grid.getChildAt(0).findViewById(R.id.item_image);
        TestWait.until(() -> image.getDrawable() != null);

        // Content type M loads messages, shown one per row, with the author in each row.
        a = open("3", "M");
        assertEquals(1, a.gridView.getNumColumns());
        GridView messages = a.gridView;
        TestWait.until(() -> messages.getChildCount() == 2);
        assertEquals("Leo Christopher", ((TextView) messages.getChildAt(1).findViewById(R.id.item_author)).getText());

        // A large screen gives five columns, and updateGridLayout(true, true) then leaves
        // AppConfig.gridColumns at 3.
        RuntimeEnvironment.setQualifiers("+large");
        a = open("1", "P");
        assertEquals(5, a.gridView.getNumColumns());
        a.updateGridLayout(true, true);
        assertEquals(3, AppConfig.gridColumns);
    }

    @Test public void emptyAnswerSwitchesServerOnceThenGivesUp() throws Exception {
        // the first server answers 404 (nothing); the other one answers
        AppConfig.serverUrl = AppConfig.primaryServerUrl = "http://host-one.example/gone";
        Activity_CategoryItem a = open("2", "P");
        // After the 404 the screen has switched serverUrl to the secondary server, which returned
        // two items.
        assertEquals(AppConfig.secondaryServerUrl, AppConfig.serverUrl);
        assertEquals(2, a.gridView.getAdapter().getCount());
        assertFalse(a.isFinishing());

        // With the server stopped neither host answers, so serverUrl goes back to the primary and
        // the screen finishes with a toast.
        server.stop();
        a = open("2", "P");
        assertEquals(AppConfig.primaryServerUrl, AppConfig.serverUrl);
        assertTrue(a.isFinishing());
        assertEquals("No data found from web!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test public void tapOpensTheImageOfThatPosition() throws Exception {
        // Interstitials are off, so the tap opens the slide screen directly instead of showing an
        // ad first.
        AppConfig.interstitialEnabled = false;
        Activity_CategoryItem a = open("2", "P");
        // Taps position 1; the intent must carry that position and the screen's arrays unchanged.
        a.gridView.performItemClick(null, 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SlideImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("POSITION_ID", -1));
        assertArrayEquals(a.imageUrlArray, next.getStringArrayExtra("IMAGE_ARRAY"));
        assertArrayEquals(new String[]{"Romance", "Romance"}, next.getStringArrayExtra("IMAGE_CATNAME"));
        assertArrayEquals(new String[]{"2", "2"}, next.getStringArrayExtra("ITEMID"));

        // Starting the slide screen with the captured intent checks that it can use those extras:
        // it loads the image, takes the category name as its title, and finishes on Up.
        SlideImageActivity s = Robolectric.buildActivity(SlideImageActivity.class, next).setup().get();
        TestWait.until(() -> s.imageView.getDrawable() != null);
        assertEquals("Romance", s.getTitle());
        shadowOf(s).clickMenuItem(android.R.id.home);
        assertTrue(s.isFinishing());
    }

    @Test public void menuRatesAndShares() throws Exception {
        Activity_CategoryItem a = open("1", "P");
        // Sharing goes through a chooser whose inner intent's text names the app and ends with the
        // store URL.
        shadowOf(a).clickMenuItem(R.id.menu_shareapp);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("I Love You Quotes") && text.endsWith(AppConfig.storeUrl));
        shadowOf(a).clickMenuItem(R.id.menu_rateapp);
        assertEquals(AppConfig.marketUrl, shadowOf(a).getNextStartedActivity().getDataString());
        // checkActivities(true) makes starts with no handler fail; once
        // PrivacyAndUpdateTest.browserOpens has set up storeUrl, the second rate tap opens
        // storeUrl instead of marketUrl.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PrivacyAndUpdateTest.browserOpens(AppConfig.storeUrl);
        shadowOf(a).clickMenuItem(R.id.menu_rateapp);
        assertEquals(AppConfig.storeUrl, shadowOf(a).getNextStartedActivity().getDataString());
    }
}
