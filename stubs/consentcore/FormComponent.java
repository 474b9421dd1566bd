// Stand-in for the Google UMP consent SDK's internals (plain, in-process): the form component;
// its form source is the factory form of ConsentFormController, which builds a dialog form on
// each get().
package consentcore;

import app.consent.ConsentFormController;

public final class FormComponent {
    public final InstanceSource formSource;

    public FormComponent(ConsentComponent component, FormData formData) {
        this.formSource = new ConsentFormController(new ApplicationSource(component.application), component.formStoreProvider,
                () -> new FormRenderer(component.application), FormEventHandler::new, () -> formData,
                component.consentInfoProvider);
    }
}
