// Stand-in for the Google UMP consent SDK's internals (plain, in-process): the consent form: a plain
// panel shown in a dialog, whose one button records consent and closes it.
package consentcore;

import android.app.Application;
import android.app.Dialog;

import app.consent.ConsentFormCloser;
import consentapi.FormErrorListener;
import consentapi.FormLoadedListener;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentDialogForm {
    public final AtomicBoolean showCalled = new AtomicBoolean();
    public boolean privacyOptionsLoading;
    public final Application application;
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final FormEventHandler formHost;
    public final FormRenderer formView;
    public final AtomicReference<ConsentFormCloser> dismissListener = new AtomicReference<>();
    public Dialog dialog;
    final InstanceSource infoSource;

    public ConsentDialogForm(Application application, FormRenderer formView, FormEventHandler formHost,
            FormData formData, InstanceSource infoSource) {
        this.application = application;
        this.formView = formView;
        this.formHost = formHost;
        this.infoSource = infoSource;
        formView.render(this, formData);
    }

    public void load(FormLoadedListener loadedListener, FormErrorListener errorListener) {
        loadedListener.onFormLoaded(this);
    }

    /** Closes the dialog and lets go of its activity. */
    void close() {
        dialog.dismiss();
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks.getAndSet(null));
        formHost.activity = null;
    }
}
