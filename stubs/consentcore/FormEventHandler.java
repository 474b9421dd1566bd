// Stand-in for the Google UMP consent SDK's internals (plain, in-process): the form's host: it knows
// the showing activity and handles the form's events.
package consentcore;

import android.app.Activity;

public final class FormEventHandler {
    public Activity activity;

    /** "accept" records consent, closes the form and tells its dismiss listener; others need nothing. */
    void onEvent(ConsentDialogForm form, String name) {
        if (name.equals("accept")) {
            ((ConsentInfo) form.infoSource.get()).setStatus(3);
            form.close();
            form.dismissListener.getAndSet(null).checkStatus();
        }
    }
}
