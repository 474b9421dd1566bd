// Stand-in for the Google UMP consent SDK's internals (plain, in-process): told when a consent form
// can't be loaded.
package consentapi;

import formerror.ConsentFormError;

public interface FormErrorListener {
    void onFormError(ConsentFormError formError);
}
