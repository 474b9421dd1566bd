// Stand-in for the Google UMP consent SDK's internals (plain, in-process): watches the activity a form
// is shown over and closes the form when that activity is destroyed.
package consentcore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class FormLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    final ConsentDialogForm form;
    final Activity activity;

    public FormLifecycleCallbacks(ConsentDialogForm form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == this.activity) {
            form.close();
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
}
