/*
 * Receives the adapter position of a tapped drawer row.
 */
package core.app.ui.base.common;

public interface NavigationDrawerCallbacks {
    void onNavigationDrawerItemSelected(int position);
}
