/*
 * Told by ConsentDialog once the chosen consent status is stored.
 */
package core.app.callback;

public interface ConsentCallback {
    void onConsentChecked();
}
