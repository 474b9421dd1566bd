/*
 * Extends the toolbar drawer toggle so that opening or closing the drawer refreshes the activity's
 * options menu. The first open also sets the fragment's userLearnedDrawer flag and stores the same
 * fact under "navigation_drawer_learned" in the default shared preferences.
 */
package fragments;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.NavigationDrawerFragment;
import com.IdeaDesign.ILoveYouQuotes.R;

/**
 * The gallery's drawer toggle; the first time the drawer opens it records
 * "navigation_drawer_learned", so the drawer no longer opens by itself at start.
 */
public class DrawerToggleListener extends ActionBarDrawerToggle {
    public final NavigationDrawerFragment fragment;
    public final Activity activity;

    public DrawerToggleListener(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // Drawer callbacks can arrive while the fragment is detached. Returning here avoids
        // touching its state then, while the super call above still keeps the toggle icon in step.
        if (!fragment.isAdded()) return;
        // The flag is checked first so the preference is written once, not on every open; apply
        // writes it asynchronously.
        if (!fragment.userLearnedDrawer) {
            fragment.userLearnedDrawer = true;
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("navigation_drawer_learned", true).apply();
        }
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        if (!fragment.isAdded()) return;
        activity.invalidateOptionsMenu();
    }
}
