// Stand-in for the Google UMP consent SDK's internals (plain, in-process): told when a consent form
// is loaded.
package consentapi;

import consentcore.ConsentDialogForm;

public interface FormLoadedListener {
    void onFormLoaded(ConsentDialogForm consentForm);
}
