/*
 * Wires the call-history screen: it builds a CallHistoryModel and a CallHistoryPresenter and
 * injects only the presenter into a CallHistoryActivity. The builder collects an AppComponent,
 * which supplies the repository manager, Gson, Application, error handler, image loader and app
 * manager, together with the screen's CallHistoryView. build() refuses to proceed unless both are
 * present. The private constructor runs initialize once, after which inject can fill any number of
 * activities from the same providers.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.CallHistoryView;
import com.valtabex.android.main.mvp.model.CallHistoryModel;
import com.valtabex.android.main.mvp.model.CallHistoryModelFactory;
import com.valtabex.android.main.mvp.presenter.CallHistoryPresenter;
import com.valtabex.android.main.mvp.presenter.CallHistoryPresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.CallHistoryActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Model and presenter are memoized per instance, so activities injected by one component share a
 * presenter, while a fresh build() yields a new one.
 */
public final class CallHistoryComponent implements CallHistoryActivityComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<CallHistoryModel> callHistoryModelProvider;
  private Provider<CallHistoryView> moduleProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<CallHistoryPresenter> presenterProvider;

  /**
   * Reached only through the builder, which guarantees both arguments are non-null.
   */
  private CallHistoryComponent(AppComponent appComponentParam, CallHistoryView moduleParam) {
    initialize(appComponentParam, moduleParam);
  }

  public static CallHistoryActivityComponent.Builder builder() {
    return new CallHistoryComponentBuilder();
  }

  /**
   * Providers are assigned before the factories that consume them, because each create call
   * captures the current field value; reordering would pass null.
   */
  private void initialize(final AppComponent appComponentParam, final CallHistoryView moduleParam) {
    this.repositoryManagerProvider = new CallHistoryRepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new CallHistoryGsonProvider(appComponentParam);
    this.applicationProvider = new CallHistoryApplicationProvider(appComponentParam);
    // Wrapped in DoubleCheck, the model is created on the first get() and reused afterwards;
    // creation is synchronized against concurrent first calls.
    this.callHistoryModelProvider =
        DoubleCheck.provider(CallHistoryModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Turns the builder-checked view into a Provider that always returns that instance.
    this.moduleProvider = InstanceFactory.create(moduleParam);
    // These three are plain pass-throughs, calling the app component on every get().
    this.rxErrorHandlerProvider = new CallHistoryRxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new CallHistoryImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new CallHistoryAppManagerProvider(appComponentParam);
    // The raw Provider cast lets the concrete model provider match the factory's parameter type
    // without a compile-time check. The presenter itself is memoized.
    this.presenterProvider =
        DoubleCheck.provider(
            CallHistoryPresenterFactory.create(
                (Provider) callHistoryModelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Sets only the base presenter field. The first call builds the model and presenter; later calls
   * on this component reuse them.
   */
  private CallHistoryActivity injectActivity(CallHistoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(CallHistoryActivity activity) {
    injectActivity(activity);
  }

  /**
   * Either the interface methods or the public setters can be used, since the former delegate to
   * the latter; repeating a call overwrites the stored value.
   */
  private static final class CallHistoryComponentBuilder
      implements CallHistoryActivityComponent.Builder {
    private AppComponent component;

    private CallHistoryView module;

    @Override
    public CallHistoryActivityComponent.Builder appComponent(AppComponent component) {
      this.setComponent(component);
      return this;
    }

    @Override
    public CallHistoryActivityComponent.Builder activity(CallHistoryView module) {
      this.setModule(module);
      return this;
    }

    public CallHistoryComponentBuilder setComponent(AppComponent component) {
      // Rejects null at once with NullPointerException.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public CallHistoryComponentBuilder setModule(CallHistoryView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public CallHistoryActivityComponent build() {
      // Throws IllegalStateException for a missing input; CallHistoryView is checked before
      // AppComponent, so it is reported first when both are absent.
      Preconditions.checkBuilderRequirement(module, CallHistoryView.class);
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new CallHistoryComponent(component, module);
    }
  }

  /**
   * Same adapter shape for all six nested providers: forward to one AppComponent getter on each
   * get(), and convert a null result into a NullPointerException with the given message.
   */
  private static class CallHistoryRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    CallHistoryRepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CallHistoryGsonProvider implements Provider<Gson> {
    private final AppComponent component;

    CallHistoryGsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CallHistoryApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    CallHistoryApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CallHistoryRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    CallHistoryRxErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CallHistoryImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    CallHistoryImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CallHistoryAppManagerProvider implements Provider<AppManager> {
    private final AppComponent component;

    CallHistoryAppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
