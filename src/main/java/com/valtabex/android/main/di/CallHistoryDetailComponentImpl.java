/*
 * Builds and injects the presenter for CallHistoryDetailActivity. A builder collects an
 * AppComponent and a CallHistoryListView, and the constructor wires a chain of providers in
 * initialize. inject then hands the activity a presenter made from the model, that view and the
 * RxErrorHandler. App-wide objects such as the repository manager, Gson, Application and error
 * handler are read from AppComponent by small nested providers on every request, while the model
 * and presenter are each built once per component instance. Callers must use builder(), both
 * setters, build() and then inject(), in that order.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.CallHistoryListView;
import com.valtabex.android.main.mvp.model.CallHistoryDetailModel;
import com.valtabex.android.main.mvp.model.CallHistoryDetailModelFactory;
import com.valtabex.android.main.mvp.presenter.CallHistoryDetailPresenter;
import com.valtabex.android.main.mvp.presenter.CallHistoryDetailPresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.CallHistoryDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CallHistoryDetailComponentImpl implements CallHistoryDetailActivityComponent {
  /**
   * Every provider field is assigned once, in initialize, before any injection can happen.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<CallHistoryDetailModel> callHistoryDetailModelProvider;

  /**
   * Despite its name, this holds the CallHistoryListView given to the builder, wrapped so the
   * presenter factory can take it like any other provider.
   */
  private Provider<CallHistoryListView> callHistoryDetailModule;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<CallHistoryDetailPresenter> presenterProvider;

  /**
   * Private, so instances come only from build(), which has already checked that neither argument
   * is missing.
   */
  private CallHistoryDetailComponentImpl(AppComponent appComponentParam, CallHistoryListView callHistoryDetailModuleParam) {

    initialize(appComponentParam, callHistoryDetailModuleParam);
  }

  /**
   * Each call returns a new empty builder, and each component it builds keeps its own model and
   * presenter.
   */
  public static CallHistoryDetailActivityComponent.Builder builder() {
    return new CallHistoryDetailComponentImplBuilder();
  }

  /**
   * The suppression covers the raw (Provider) cast on the model provider passed to the presenter
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final CallHistoryListView callHistoryDetailModuleParam) {

    // Order matters here: a factory keeps the provider references it is given, so a provider must
    // be assigned before it is passed on, or the factory would receive a still-null field.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck keeps the first model built, so every later get() on this component returns that
    // same instance.
    this.callHistoryDetailModelProvider = DoubleCheck.provider(CallHistoryDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the view object without building anything, so get() returns the instance passed to
    // build().
    this.callHistoryDetailModule = InstanceFactory.create(callHistoryDetailModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // Cached as well: two inject calls on one component share one presenter, while a new component
    // builds a new one.
    this.presenterProvider =
        DoubleCheck.provider(
            CallHistoryDetailPresenterFactory.create(
                (Provider) callHistoryDetailModelProvider, callHistoryDetailModule, rxErrorHandlerProvider));
  }

  private CallHistoryDetailActivity injectCallHistoryDetailActivity(
      CallHistoryDetailActivity instance) {
    // The first get() here is what creates the presenter, so nothing is built until the first
    // injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());

    return instance;
  }

  @Override
  public void inject(CallHistoryDetailActivity activity) {

    // The activity is filled in place, and nothing is returned to the caller.
    injectCallHistoryDetailActivity(activity);
  }

  /**
   * Both interface methods forward to the typed setters, so either path applies the same null
   * check.
   */
  private static final class CallHistoryDetailComponentImplBuilder
      implements CallHistoryDetailActivityComponent.Builder {
    private AppComponent appComponent;

    private CallHistoryListView callHistoryDetailModule;

    @Override
    public CallHistoryDetailActivityComponent.Builder appComponent(AppComponent appComponent) {
      this.setAppComponent(appComponent);
      return this;
    }

    @Override
    public CallHistoryDetailActivityComponent.Builder activity(CallHistoryListView callHistoryDetailModule) {
      this.setCallHistoryDetailModule(callHistoryDetailModule);
      return this;
    }

    public CallHistoryDetailComponentImplBuilder setAppComponent(AppComponent appComponent) {
      // A null argument fails here at once with a NullPointerException, not later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CallHistoryDetailComponentImplBuilder setCallHistoryDetailModule(
        CallHistoryListView callHistoryDetailModule) {
      this.callHistoryDetailModule = Preconditions.checkNotNull(callHistoryDetailModule);
      return this;
    }

    @Override
    public CallHistoryDetailActivityComponent build() {
      // Throws IllegalStateException for a setter that was never called. The view is checked
      // first, so if both are missing the error names CallHistoryListView.
      Preconditions.checkBuilderRequirement(callHistoryDetailModule, CallHistoryListView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CallHistoryDetailComponentImpl(appComponent, callHistoryDetailModule);
    }
  }

  /**
   * None of the nested providers caches anything: each get() calls the matching AppComponent
   * method again and turns a null result into a NullPointerException with the message below.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @SuppressWarnings("JdkObsolete")
    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @SuppressWarnings("JdkObsolete")
    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @SuppressWarnings("JdkObsolete")
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @SuppressWarnings("JdkObsolete")
    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
