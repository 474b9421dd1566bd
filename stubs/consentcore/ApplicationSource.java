// Stand-in for the Google UMP consent SDK's internals (plain, in-process): the source of the
// application.
package consentcore;

import android.app.Application;

public final class ApplicationSource implements InstanceSource {
    final Application application;

    public ApplicationSource(Application application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return application;
    }
}
