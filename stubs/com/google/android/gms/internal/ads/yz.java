// Stand-in for the Google UMP consent SDK's internals (plain, in-process): the form component; g is
// the factory form of ConsentFormController, which builds a dialog form on each get().
package com.google.android.gms.internal.ads;

import app.consent.ConsentFormController;
import consentcore.ConsentComponent;
import consentcore.FormData;
import consentcore.FormEventHandler;
import consentcore.FormRenderer;
import consentcore.InstanceSource;

public final class yz {
    public final InstanceSource g;

    public yz(ConsentComponent component, FormData formData) {
        this.g = new ConsentFormController(new jn1(component.application), component.formStoreProvider,
                () -> new FormRenderer(component.application), FormEventHandler::new, () -> formData,
                component.consentInfoProvider);
    }
}
