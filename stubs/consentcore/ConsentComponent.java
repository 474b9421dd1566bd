// Stand-in for the Google UMP consent SDK's internals (plain, in-process): the per-app component that
// provides the consent info and the form store.
package consentcore;

import android.app.Application;
import android.content.Context;


public final class ConsentComponent {
    static ConsentComponent instance;
    public final Application application;
    public final InstanceSource consentInfoProvider;
    public final InstanceSource formStoreProvider;

    ConsentComponent(Application application) {
        this.application = application;
        ConsentInfo info = new ConsentInfo(application, new RequestHandler(this));
        FormStore store = new FormStore(this);
        this.consentInfoProvider = () -> info;
        this.formStoreProvider = () -> store;
    }

    /** The component of the context's application. */
    public static synchronized ConsentComponent from(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new ConsentComponent(application);
        }
        return instance;
    }
}
