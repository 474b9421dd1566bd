// Stand-in for the Google UMP consent SDK's internals (plain, in-process): the content of a form, as
// a consent request delivers it.
package consentcore;

public final class FormData {
    public final String message;

    public FormData(String message) {
        this.message = message;
    }
}
