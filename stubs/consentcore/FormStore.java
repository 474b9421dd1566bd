// Stand-in for the Google UMP consent SDK's internals (plain, in-process): the per-app store of the
// last delivered form data and the source of form builders.
package consentcore;


import java.util.concurrent.atomic.AtomicReference;

public final class FormStore implements ConsentDependency {
    public final AtomicReference<FormData> cachedFormData = new AtomicReference<>();
    public final InstanceSource builderProvider;

    public FormStore(ConsentComponent component) {
        this.builderProvider = () -> new FormBuilder(component);
    }
}
