package handlers;

import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.NavigationDrawerFragment;

/**
 * Work posted to the gallery's drawer, chosen by id. 1: sync the toggle with the drawer.
 */
public class DrawerPostRunnable implements Runnable {
    public final NavigationDrawerFragment fragment;
    public final int id;

    public DrawerPostRunnable(NavigationDrawerFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 1:
                fragment.drawerToggle.syncState();
                break;
        }
    }
}
