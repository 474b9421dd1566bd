// Stand-in for the Google UMP consent SDK's internals (plain, in-process): an internal error, turned
// into the error listeners are told.
package consentcore;

import formerror.ConsentFormError;

public final class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ConsentFormError toFormError() {
        return new ConsentFormError(code, message);
    }
}
