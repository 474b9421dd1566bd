/*
 * Drives the consent flow and also works as a factory for consent dialog forms; the role depends
 * on the constructor used. The Context constructor is for initialize and loadForm. initialize
 * reads the stored consent status and either reports consent as resolved or starts an asynchronous
 * consent request whose callbacks lead to loadForm. loadForm builds a form from cached form data
 * and hands it to ConsentFormCallback. The source constructor stores InstanceSources in the same
 * Object fields, and get() reads them from there. Each method casts those fields to the types its
 * role expects.
 */
package app.consent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import consentapi.ConsentRequestParams;
import consentcore.ApplicationSource;
import consentcore.ConsentComponent;
import consentcore.ConsentDependency;
import consentcore.ConsentDialogForm;
import consentcore.ConsentError;
import consentcore.ConsentInfo;
import consentcore.ConsentRequestTask;
import consentcore.FormBuilder;
import consentcore.FormComponent;
import consentcore.FormData;
import consentcore.FormEventHandler;
import consentcore.FormRenderer;
import consentcore.FormStore;
import consentcore.InstanceFactory;
import consentcore.InstanceSource;
import consentcore.RequestHandler;
import listener.ConsentListener;

public final class ConsentFormController implements InstanceFactory {
  public final Object context;
  public final Object listener;
  public Object consentInfo;
  public Object requestParams;
  public Object formBuilder;
  public Object formFactory;

  public ConsentFormController(Context context, ConsentListener listener) {
    this.context = context;
    this.listener = listener;
  }

  /**
   * context must be an Activity here, because the request branch casts it to one.
   */
  public final void initialize() {
    this.formFactory = new ConsentManager((Context) this.context);
    ConsentRequestParams builder = new ConsentRequestParams();
    builder.underAge = false;
    this.requestParams = new ConsentRequestParams(builder);

    ConsentComponent consentService = ConsentComponent.from((Context) this.context);
    this.consentInfo = (ConsentInfo) consentService.consentInfoProvider.get();

    // Recorded before the check below, so the third condition compares the status just read; e.g.
    // status 3 with connected true starts a request, while status 1 resolves at once.
    ConsentSettings.lastConsentStatus = ((ConsentInfo) this.consentInfo).getStatus();

    if (((ConsentInfo) this.consentInfo).getStatus() == 2 || ((ConsentInfo) this.consentInfo).getStatus() == 0 || (ConsentSettings.connected && ConsentSettings.lastConsentStatus != 1)) {

      ConsentInfo consentInfo = (ConsentInfo) this.consentInfo;
      Activity activity = (Activity) this.context;
      ConsentRequestParams params = (ConsentRequestParams) this.requestParams;

      ConsentFormCallback callback1 = new ConsentFormCallback(this);
      ConsentFormCallback callback2 = new ConsentFormCallback(this);
      // The flag is set under the ConsentInfo lock before the task is queued, so it is already
      // true while the request runs on the executor.
      synchronized (consentInfo.lock) {
        consentInfo.requestInProgress = true;
      }

      RequestHandler consentManager = consentInfo.requestHandler;
      consentManager.executor
          .execute(new ConsentRequestTask(consentManager, activity, params, callback1, callback2));
    } else {
      ((ConsentListener) this.listener).onConsentResolved();
    }
  }

  public final void loadForm() {
    final Context context = (Context) this.context;
    ConsentFormCallback callback1 = new ConsentFormCallback(this);
    ConsentFormCallback callback2 = new ConsentFormCallback(this);
    FormStore fetcher =
        (FormStore) ConsentComponent.from(context).formStoreProvider.get();
    // Must run on the main thread; calling it elsewhere throws before any form data is read.
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException("Method must be call on main thread.");
    }
    final FormData formData = (FormData) fetcher.cachedFormData.get();
    // With no cached form data, the error callback notifies the listener that consent is resolved,
    // so the flow still ends.
    if (formData == null) {
      // Invoke form loading failure callback.
      callback2.onFormError(new ConsentError(3, "No available form can be built.").toFormError());
      return;
    }
    FormBuilder builder =
        (FormBuilder) fetcher.builderProvider.get();
    builder.formData = formData;

    FormComponent formComponent = new FormComponent(builder.component, formData);

    ((ConsentDialogForm) formComponent.formSource.get()).load(callback1, callback2);
  }

  public ConsentFormController(
      ApplicationSource applicationSource,
      InstanceSource dependencySource,
      InstanceSource rendererSource,
      InstanceSource eventHandlerSource,
      InstanceSource formDataSource,
      InstanceSource factorySource) {
    this.context = applicationSource;
    this.listener = dependencySource;
    this.consentInfo = rendererSource;
    this.requestParams = eventHandlerSource;
    this.formBuilder = formDataSource;
    this.formFactory = factorySource;
  }

  /**
   * Valid only on an instance built with the source constructor; it resolves each stored source
   * and builds a new ConsentDialogForm on every call.
   */
  @Override
  public final Object get() {
    Application application = (Application) ((InstanceSource) this.context).get();
    ConsentDependency dependency = (ConsentDependency) ((InstanceSource) this.listener).get();
    FormRenderer renderer = (FormRenderer) ((InstanceSource) this.consentInfo).get();
    FormEventHandler eventHandler = (FormEventHandler) ((InstanceSource) this.requestParams).get();
    FormData formData = (FormData) ((InstanceSource) this.formBuilder).get();
    InstanceSource factorySource = (InstanceSource) this.formFactory;
    return new ConsentDialogForm(
        application, renderer, eventHandler, formData, factorySource);
  }
}
