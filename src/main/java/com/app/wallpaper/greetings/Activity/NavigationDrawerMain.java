/*
 * Main screen that wires the drawer fragment to this activity's toolbar and DrawerLayout by
 * writing the fragment's fields directly. It then swaps content fragments into the container as
 * drawer items are chosen, reusing a fragment found by tag or creating a new one. The options menu
 * offers exit, home and share. The exit dialog's layout and ad content depend on exitDialogType
 * and nativeAdsEnabled, which Activity_Splash.initServices sets from featureFlags.
 */
package com.app.wallpaper.greetings.Activity;

import android.app.Dialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import callbacks.CacheTrimCallback;

import com.IdeaDesign.ILoveYouQuotes.R;
import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.NavigationDrawerFragment;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.material.tabs.TabLayout;

import app.consent.ConsentManager;
import app.consent.ConsentSettings;
import app.consent.DialogButtonListener;

import ads.NativeAdListener;

import core.app.ui.base.common.NavigationDrawerCallbacks;

import handlers.DrawerPostRunnable;
import handlers.ExitDialogClickListener;

import fragments.AboutFragment;
import fragments.CategoryFragment;
import fragments.FavoriteFragment;
import fragments.LatestFragment;
import fragments.DrawerToggleListener;

/**
 * Main screen that hosts the drawer and the content fragments. It sets ConsentSettings.exitMenuVisible to
 * true, the settings screen sets it to false, and that flag decides whether the exit menu item is
 * shown.
 */
public class NavigationDrawerMain extends AppCompatActivity implements NavigationDrawerCallbacks {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Used here for randomBetween, navigate, and as the source of the activity passed to the
     * native ad loader.
     */
    public ConsentManager adManager;

    public NavigationDrawerFragment drawerFragment;
    public Fragment currentFragment;
    public Toolbar toolbar;
    public TabLayout tabLayout;
    /**
     * onResume reads this to select tab 1 when true and tab 0 otherwise; only showCategory changes
     * it.
     */
    public boolean showTabs = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_activity_main);
        ConsentSettings.exitMenuVisible = true;
        adManager = new ConsentManager(this, new CacheTrimCallback(this, 8));
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getResources().getString(R.string.category_wallpaper));
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setVisibility(View.GONE);
        drawerFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.fragment_drawer);
        DrawerLayout drawer = findViewById(R.id.drawer);
        // Attach the drawer fragment to this activity's drawer and toolbar
        drawerFragment.fragmentContainerView = (View) drawerFragment.getActivity().findViewById(R.id.fragment_drawer).getParent();
        drawerFragment.drawerLayout = drawer;
        drawer.setStatusBarBackgroundColor(drawerFragment.getResources().getColor(R.color.myPrimaryDarkColor));
        // The toggle has to exist before setDrawerListener below, which registers this same
        // object.
        drawerFragment.drawerToggle = new DrawerToggleListener(drawerFragment, drawerFragment.getActivity(),
                drawerFragment.drawerLayout, toolbar);
        // Opens the drawer only when the fragment reports neither userLearnedDrawer nor a restore
        // from saved state.
        if (!drawerFragment.userLearnedDrawer && !drawerFragment.fromSavedInstanceState) {
            drawerFragment.drawerLayout.openDrawer(drawerFragment.fragmentContainerView);
        }
        // The posted runnable runs on the UI thread after onCreate has returned.
        drawerFragment.drawerLayout.post(new DrawerPostRunnable(drawerFragment, 1));
        drawerFragment.drawerLayout.setDrawerListener(drawerFragment.drawerToggle);
        DrawerLayout drawerLayout = drawerFragment.drawerLayout;
        // The drawer just opened for a first-time user stays open.
        if (drawerLayout != null && (drawerFragment.userLearnedDrawer || drawerFragment.fromSavedInstanceState)
                && drawerLayout.isDrawerOpen(drawerFragment.fragmentContainerView)) {
            drawerFragment.drawerLayout.closeDrawer(drawerFragment.fragmentContainerView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TabLayout.Tab result;

        // getTabAt returns null for an index past the last tab, so these checks skip selection
        // when the layout has too few tabs.
        if (showTabs) {
            if ((result = tabLayout.getTabAt(1)) != null) result.select();
        } else {
            if ((result = tabLayout.getTabAt(0)) != null) result.select();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        DrawerLayout drawerLayout = drawerFragment.drawerLayout;
        // The main menu is inflated only while the drawer is closed or missing; with the drawer
        // open the superclass handles the menu, so the exit, home and share items are not added.
        if (drawerLayout == null || !drawerLayout.isDrawerOpen(drawerFragment.fragmentContainerView)) {
            getMenuInflater().inflate(R.menu.main, menu);
            MenuItem menuItem = menu.findItem(R.id.menu_exit);
            menuItem.setVisible(ConsentSettings.exitMenuVisible);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_exit) {
            Dialog dialog = new Dialog(this);
            // Values 1 and 2 fix the layout. Any other value, such as 0 from a '0' at flag
            // position 5, lets randomBetween(1, 2) choose: 1 gives the simple layout and any other
            // result gives the banner layout.
            switch (ConsentSettings.exitDialogType) {
                case 1:
                    dialog.setContentView(R.layout.custom_exit_dialog);
                    populateExitAds(dialog);
                    break;
                case 2:
                    dialog.setContentView(R.layout.custom_exit_dialog_banner);
                    loadExitNativeAd(dialog);
                    break;
                default:
                    int result = adManager.randomBetween(1, 2);
                    if (result == 1) {
                        // Use simple dialog
                        dialog.setContentView(R.layout.custom_exit_dialog);
                        populateExitAds(dialog);
                    } else {
                        // Use banner dialog
                        dialog.setContentView(R.layout.custom_exit_dialog_banner);
                        loadExitNativeAd(dialog);
                    }
                    break;
            }

            // Both layouts must contain button_yes and button_no, because these are looked up and
            // given listeners whichever layout was chosen.
            Button yesButton = dialog.findViewById(R.id.button_yes);
            Button noButton = dialog.findViewById(R.id.button_no);
            yesButton.setOnClickListener(new ExitDialogClickListener(this, 0));
            noButton.setOnClickListener(new DialogButtonListener(2, this, dialog));

            dialog.show();
            return true;
        } else if (itemId == R.id.menu_home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.menu_shareapp) {
            Intent shareAppIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareAppIntent.setType("text/plain");
            shareAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            // The shared text is the share_app string, a newline, the app name in double quotes, a
            // newline, and then storeUrl.
            shareAppIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.share_app) + "\n\"" + getResources().getString(R.string.app_name) + "\"\n" + ConsentSettings.storeUrl);
            startActivity(Intent.createChooser(shareAppIntent, "Share link!"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // Back first closes an open drawer and leaves the activity only when the drawer is already
        // closed; the home menu item goes through here too.
        DrawerLayout drawerLayout = drawerFragment.drawerLayout;
        if (drawerLayout != null && drawerLayout.isDrawerOpen(drawerFragment.fragmentContainerView)) {
            drawerFragment.drawerLayout.closeDrawer(drawerFragment.fragmentContainerView);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNavigationDrawerItemSelected(int item) {
        // Drawer positions 0 to 6 are handled; any other position does nothing.
        switch (item) {
            case 0: {
                showLatest();
                break;
            }
            case 1: {
                // Position 0 makes showCategory set showTabs to false, so onResume selects tab 0.
                showCategory(0, "fragment_category");
                break;
            }
            case 2: {
                // Settings and privacy are opened by passing a screen name to adManager.navigate
                // rather than by an Intent built here.
                adManager.navigate("settings");
                break;
            }
            case 3: {
                adManager.navigate("privacy");
                break;
            }
            case 4: {
                showAbout();
                break;
            }
            case 5: {
                // When consentCode is not "P", the break is skipped and control falls into case 6,
                // so the store link opens instead; Activity_Splash sets "P" on its connected path.
                if (ConsentSettings.consentCode.equals("P")) {
                    showFavorites();
                    break;
                }
            }
            case 6: {
                openStoreLink();
                break;
            }
        }
    }

    public void openStoreLink() {
        try {
            // updateUrl is tried first. storeUrl is used only when no app can handle the first
            // link, and that second start is not caught.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ConsentSettings.updateUrl));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ConsentSettings.storeUrl));
            startActivity(intent);
        }
    }

    public void showLatest() {
        toolbar.setTitle(getResources().getString(R.string.recent_wallpaper));
        tabLayout.setVisibility(View.GONE);
        // A fragment already registered under this tag is reused; otherwise a new one is created,
        // and replace then puts it in the container under the same tag.
        currentFragment = getFragmentManager().findFragmentByTag("fragment_latest");
        if (currentFragment == null) currentFragment = new LatestFragment();
        getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_latest").commit();
    }

    public void populateExitAds(Dialog dialog) {
        RelativeLayout dialogAds = dialog.findViewById(R.id.dialog_ads);
        // The ad box is shown only when nativeAdsEnabled is set and both exitAdTitle and exitAdUrl
        // are non-null.
        if (!ConsentSettings.nativeAdsEnabled || ConsentSettings.exitAdTitle == null || ConsentSettings.exitAdUrl == null) {
            dialogAds.setVisibility(View.GONE);
        } else {
            TextView tvTitle = dialog.findViewById(R.id.text_ads_title);
            TextView tvContent = dialog.findViewById(R.id.text_ads_body);
            LinearLayout adsBox = dialog.findViewById(R.id.ads_box);
            tvTitle.setText(ConsentSettings.exitAdTitle);
            tvContent.setText(ConsentSettings.exitAdBody);
            // Tapping the ad box uses ExitDialogClickListener code 1, while the yes button uses
            // code 0.
            adsBox.setOnClickListener(new ExitDialogClickListener(this, 1));
        }
    }

    /**
     * When native ads are on, adView stays visible and the loaded ad is handed to NativeAdListener
     * with the placeholder frame and code 3; loadAd only starts the request, and the result
     * arrives later.
     */
    public void loadExitNativeAd(Dialog dialog) {
        LinearLayout layout = dialog.findViewById(R.id.adView);
        FrameLayout adPlaceholder = dialog.findViewById(R.id.fl_adplaceholder);
        // Without nativeAdsEnabled, both ad views are hidden and no native ad is requested.
        if (!ConsentSettings.nativeAdsEnabled) {
            adPlaceholder.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            return;
        }
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader("YOUR_MAX_NATIVE_AD_UNIT_ID", adManager.activity);
        nativeAdLoader.setNativeAdListener(new NativeAdListener(adManager, adPlaceholder, 3));
        nativeAdLoader.loadAd();
    }

    /**
     * Unlike the other screen switches, this one leaves tabLayout visibility unchanged and checks
     * toolbar for null. position only decides showTabs: 0 clears it and any other value sets it.
     */
    public void showCategory(int position, String fragment_category) {
        if (toolbar != null) {
            toolbar.setTitle(getResources().getString(R.string.category_wallpaper));
        }

        if (position != 0) {
            showTabs = true;
        } else {
            showTabs = false;
        }
        currentFragment = getFragmentManager().findFragmentByTag(fragment_category);
        if (currentFragment == null) {
            CategoryFragment categoryFragment = new CategoryFragment();
            // mode is set to "1" only on a newly created fragment; a reused one keeps the mode it
            // already has.
            categoryFragment.mode = "1";
            currentFragment = categoryFragment;
        }
        getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, fragment_category).commit();
    }

    /**
     * Follows the same reuse-by-tag steps as showLatest, under tag "fragment_favorite" and with
     * the favorites title.
     */
    public void showFavorites() {
        toolbar.setTitle(getResources().getString(R.string.menu_favorite));
        tabLayout.setVisibility(View.GONE);
        currentFragment = getFragmentManager().findFragmentByTag("fragment_favorite");
        if (currentFragment == null) currentFragment = new FavoriteFragment();
        getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_favorite").commit();
    }

    /**
     * Follows the same reuse-by-tag steps as showLatest, under tag "fragment_about" and with the
     * about title.
     */
    public void showAbout() {
        toolbar.setTitle(getResources().getString(R.string.menu_about));
        tabLayout.setVisibility(View.GONE);
        currentFragment = getFragmentManager().findFragmentByTag("fragment_about");
        if (currentFragment == null) currentFragment = new AboutFragment();
        getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_about").commit();
    }
}
