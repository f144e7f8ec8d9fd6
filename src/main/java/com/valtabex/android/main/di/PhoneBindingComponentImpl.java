/*
 * Builds the object graph for PhoneBindingActivity and injects its presenter. A builder from
 * builder() takes a BlockContractView and an AppComponent, and build() hands them to initialize().
 * That method wires adapters over the AppComponent's shared services, a cached PhoneBindingModel
 * built from the repository manager, Gson and Application, and a cached presenter built from the
 * model, the view and the other services. inject() passes that presenter to the activity via
 * BaseActivity_MembersInjector.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.BlockContractView;
import com.valtabex.android.main.mvp.model.PhoneBindingModel;
import com.valtabex.android.main.mvp.model.PhoneBindingModelFactory;
import com.valtabex.android.main.mvp.presenter.PhoneBindingPresenter;
import com.valtabex.android.main.mvp.presenter.PhoneBindingPresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.PhoneBindingActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhoneBindingComponentImpl implements PhoneBindingComponent {
  /**
   * Adapter over AppComponent.repositoryManager(); read only by the model factory.
   */
  private javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  private javax.inject.Provider<Gson> gsonProvider;

  private javax.inject.Provider<Application> applicationProvider;

  /**
   * Through DoubleCheck the model is made on the first get() and every later get() on this
   * component returns that same object.
   */
  private javax.inject.Provider<PhoneBindingModel> modelProvider;

  /**
   * Always yields the one BlockContractView supplied to the builder.
   */
  private javax.inject.Provider<BlockContractView> moduleProvider;

  private javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

  private javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private javax.inject.Provider<AppManager> appManagerProvider;

  /**
   * Cached per component as well, so all activities injected by one component get one shared
   * presenter.
   */
  private javax.inject.Provider<PhoneBindingPresenter> presenterProvider;

  private PhoneBindingComponentImpl(
      AppComponent appComponentParam, BlockContractView phoneBindingModuleParam) {

    initialize(appComponentParam, phoneBindingModuleParam);
  }

  public static PhoneBindingComponent.Builder builder() {
    return new PhoneBindingComponentBuilder();
  }

  /**
   * Keep this order: each factory captures the provider fields when it is called, so the model and
   * presenter lines must come after the adapters they take or they would receive null.
   */
  private void initialize(AppComponent appComponentParam, BlockContractView phoneBindingModuleParam) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(PhoneBindingModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory lets the null-checked view be handed to the presenter factory as a Provider.
    this.moduleProvider = dagger.internal.InstanceFactory.create(phoneBindingModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // Creation is deferred: the presenter is built on the first get() and that single object is
    // reused afterwards.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            PhoneBindingPresenterFactory.create(
                (javax.inject.Provider) modelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  private PhoneBindingActivity injectActivity(PhoneBindingActivity instance) {
    // The first call builds the presenter and later calls return the cached one; the injector then
    // stores it on the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Repeated calls reuse one presenter; for example, injecting a second activity gives it the
   * object created when the first was injected.
   */
  @Override
  public void inject(PhoneBindingActivity activity) {
    injectActivity(activity);
  }

  /**
   * Gathers the two required inputs; each build() returns a new component with its own model and
   * presenter caches.
   */
  private static final class PhoneBindingComponentBuilder implements PhoneBindingComponent.Builder {
    private BlockContractView phoneBindingModule;

    private AppComponent appComponent;

    @Override
    public PhoneBindingComponentBuilder setAppComponent(AppComponent appComponentParam) {
      // Null fails immediately with NullPointerException; calling again replaces the stored
      // AppComponent.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public PhoneBindingComponentBuilder setModule(
        BlockContractView phoneBindingModuleParam) {
      this.phoneBindingModule = dagger.internal.Preconditions.checkNotNull(phoneBindingModuleParam);
      return this;
    }

    @Override
    public PhoneBindingComponent build() {
      // The view is checked first, so with both inputs missing the IllegalStateException names
      // BlockContractView.
      if (phoneBindingModule == null) {
        dagger.internal.Preconditions.checkBuilderRequirement(phoneBindingModule, BlockContractView.class);
      }
      if (appComponent == null) {
        dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      }
      return new PhoneBindingComponentImpl(appComponent, phoneBindingModule);
    }
  }

  /**
   * Each adapter holds only the AppComponent and caches nothing; every get() calls the
   * AppComponent method anew.
   */
  private static class AppManagerProvider implements javax.inject.Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // checkNotNull turns a null from the AppComponent into a NullPointerException with this
      // message.
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements javax.inject.Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the model factory and the presenter factory.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements javax.inject.Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements javax.inject.Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
