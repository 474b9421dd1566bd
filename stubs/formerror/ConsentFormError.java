// Stand-in for the Google UMP consent SDK's internals (plain, in-process): the error a form listener
// is told.
package formerror;

public final class ConsentFormError {
    public final int errorCode;
    public final String message;

    public ConsentFormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
