/*
 * Receives the outcome of a consent form load and either shows the form or reports consent as
 * resolved. ConsentFormController passes instances of this class as both load callbacks.
 * onFormLoaded stores the form back on the controller and uses the consent status and
 * ConsentSettings.connected to decide whether to display it in a full-screen dialog. When the
 * dialog is dismissed, or the show does not happen, control goes to ConsentFormCloser, which may
 * notify the listener and then asks the controller to load the form again.
 */
package app.consent;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import consentapi.FormErrorListener;
import consentapi.FormLoadedListener;
import consentcore.ConsentDialogForm;
import consentcore.ConsentError;
import consentcore.ConsentInfo;
import consentcore.FormLifecycleCallbacks;
import formerror.ConsentFormError;
import listener.ConsentListener;

public final class ConsentFormCallback implements FormLoadedListener, FormErrorListener {
  public final ConsentFormController controller;

  public ConsentFormCallback(ConsentFormController controller) {
    this.controller = controller;
  }

  @Override
  public final void onFormLoaded(final ConsentDialogForm consentForm) {
    controller.formBuilder = consentForm;

    // The form is shown only when the status is 2 or ConsentSettings.connected is set; for
    // example, status 1 with connected false notifies the listener and returns without a dialog.
    if (!(((ConsentInfo) controller.consentInfo).getStatus() == 2) && !ConsentSettings.connected) {
      ((ConsentListener) controller.listener).onConsentResolved();
      return;
    }
    final Activity activity = (Activity) controller.context;
    final ConsentFormCloser closer = new ConsentFormCloser(this);
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException("Method must be call on main thread.");
    }
    // showCalled lets the form be presented at most once per instance; a repeated call skips the
    // dialog and falls through to closer.checkStatus().
    if (!consentForm.showCalled.compareAndSet(false, true)) {
      new ConsentError(3,
          !consentForm.privacyOptionsLoading ? "ConsentForm#show can only be invoked once."
          : "Privacy options form is being loading. Please try again later.").toFormError();
    } else {
      FormLifecycleCallbacks callbacks = new FormLifecycleCallbacks(consentForm, activity);
      consentForm.application.registerActivityLifecycleCallbacks(callbacks);
      consentForm.lifecycleCallbacks.set(callbacks);
      consentForm.formHost.activity = activity;
      Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
      dialog.setContentView(consentForm.formView);
      // Not cancelable, so the back key does not close it; the closer stored in dismissListener
      // below is what continues the flow.
      dialog.setCancelable(false);
      Window window = dialog.getWindow();
      if (window != null) {
        // Full-screen, transparent and hardware accelerated
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        consentForm.dismissListener.set(closer);
        dialog.show();
        consentForm.dialog = dialog;
        consentForm.formView.sendEvent("UMP_messagePresented", "");
        return;
      }
      new ConsentError(3, "Activity with null windows is passed in.").toFormError();
    }
    closer.checkStatus();
  }

  @Override
  public final void onFormError(ConsentFormError formError) {
     ((ConsentListener) controller.listener).onConsentResolved();
  }
}
