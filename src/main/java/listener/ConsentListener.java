package listener;

/**
 * Told when the consent flow has ended, with or without a form.
 */
public interface ConsentListener {
    void onConsentResolved();
}
