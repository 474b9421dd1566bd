package core.app.callback;

/**
 * Told by AdManager when a screen may be opened (after any interstitial) and when the activity
 * starts.
 */
public interface NavigationCallback {
    void onNavigate(int index, String label);

    void onStart();
}
