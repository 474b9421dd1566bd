// Stand-in for the Google UMP consent SDK's internals (plain, in-process): the form builder: the
// component and the form data to build from.
package consentcore;

public final class FormBuilder {
    public final ConsentComponent component;
    public FormData formData;

    public FormBuilder(ConsentComponent component) {
        this.component = component;
    }
}
