// Stand-in for the Google UMP consent SDK's internals (plain, in-process): the consent request. Run
// off the main thread, it updates the status (this app's consent is required until given),
// stores the form data and, on the main thread, hands the built form to the loaded listener.
package consentcore;

import android.app.Activity;

import com.google.android.gms.internal.ads.pf;
import com.google.android.gms.internal.ads.yz;
import com.google.android.gms.internal.measurement.m3_2;

import consentapi.ConsentRequestParams;
import consentapi.FormErrorListener;
import consentapi.FormLoadedListener;

public final class ConsentRequestTask implements Runnable {
    final pf requestHandler;
    final FormLoadedListener loadedListener;
    final FormErrorListener errorListener;

    public ConsentRequestTask(pf requestHandler, Activity activity, ConsentRequestParams params,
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
            m3_2 builder = (m3_2) store.builderProvider.get();
            builder.e = store.cachedFormData.get();
            yz formComponent = new yz(builder.d, builder.e);
            ((ConsentDialogForm) formComponent.g.get()).load(loadedListener, errorListener);
        });
    }
}
