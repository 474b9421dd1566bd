/*
 * Decides what happens after the consent form is dismissed or not shown: it notifies the listener
 * when the status is 3, then always asks the controller to load the form again.
 */
package app.consent;

import consentcore.ConsentInfo;

import listener.ConsentListener;

public final class ConsentFormCloser {
  public final ConsentFormCallback callback;

  public ConsentFormCloser(ConsentFormCallback callback) {
    this.callback = callback;
  }

  public final void checkStatus() {
    ConsentFormCallback callback = this.callback;
    if (((ConsentInfo) callback.controller.consentInfo).getStatus() == 3) {

      ((ConsentListener) callback.controller.listener).onConsentResolved();
    }
    ConsentFormController controller = callback.controller;
    controller.loadForm();
  }
}
