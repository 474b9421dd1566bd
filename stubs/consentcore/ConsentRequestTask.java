// Stand-in for the Google UMP consent SDK's internals (plain, in-process): the consent request. Run
// off the main thread, it updates the status (this app's consent is required until given),
// stores the form data and, on the main thread, hands the built form to the loaded listener.
package consentcore;

import android.app.Activity;


import consentapi.ConsentRequestParams;
import consentapi.FormErrorListener;
import consentapi.FormLoadedListener;

public final class ConsentRequestTask implements Runnable {
    final RequestHandler requestHandler;
    final FormLoadedListener loadedListener;
    final FormErrorListener errorListener;

    public ConsentRequestTask(RequestHandler requestHandler, Activity activity, ConsentRequestParams params,
            FormLoadedListener loadedListener, FormErrorListener errorListener) {
        this.requestHandler = requestHandler;
        this.loadedListener = loadedListener;
        this.errorListener = errorListener;
    }

    @Override
    public void run() {
        ConsentInfo info = (ConsentInfo) requestHandler.component.consentInfoProvider.get();
        FormStore store = (FormStore) requestHandler.component.formStoreProvider.get();
        if (info.getStatus() == 0) {
            info.setStatus(2);
        }
        store.cachedFormData.set(new FormData("This app asks for your consent to use your data for ads."));
        synchronized (info.lock) {
            info.requestInProgress = false;
        }
        // The listener decides from the status whether the form is shown or consent is resolved.
        MainHandler.handler.post(() -> {
            FormBuilder builder = (FormBuilder) store.builderProvider.get();
            builder.formData = store.cachedFormData.get();
            FormComponent formComponent = new FormComponent(builder.component, builder.formData);
            ((ConsentDialogForm) formComponent.formSource.get()).load(loadedListener, errorListener);
        });
    }
}
