// Stand-in for the Google UMP consent SDK's internals (plain, in-process): the parameters of a
// consent request.
package consentapi;

public final class ConsentRequestParams {
    public boolean underAge;

    public ConsentRequestParams() {
    }

    /** Built from a builder: copies its values. */
    public ConsentRequestParams(ConsentRequestParams builder) {
        this.underAge = builder.underAge;
    }
}
