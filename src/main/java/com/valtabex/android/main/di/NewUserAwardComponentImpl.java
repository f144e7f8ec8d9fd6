/*
 * Builds the object graph for NewUserAwardActivity and injects its presenter. A caller gets a
 * builder from builder(), gives it a SplashView and an AppComponent, and build() creates a
 * component. Its initialize() wires small adapters that read shared services from the
 * AppComponent, a cached model made from three of them, and a cached presenter made from the
 * model, the view and the rest. inject() then passes that presenter to the activity through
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
import com.valtabex.android.main.contract.SplashView;
import com.valtabex.android.main.mvp.model.NewUserAwardModel;
import com.valtabex.android.main.mvp.model.NewUserAwardModelFactory;
import com.valtabex.android.main.mvp.presenter.NewUserAwardPresenter;
import com.valtabex.android.main.mvp.presenter.NewUserAwardPresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.NewUserAwardActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewUserAwardComponentImpl implements NewUserAwardActivityComponent {
  /**
   * Adapter over AppComponent.repositoryManager(); only the model factory uses it.
   */
  private javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  private javax.inject.Provider<Gson> gsonProvider;

  private javax.inject.Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() creates the model and every later get() on this
   * component returns that same object.
   */
  private javax.inject.Provider<NewUserAwardModel> modelProvider;

  /**
   * Holds the exact SplashView given to the builder; each get() returns that instance.
   */
  private javax.inject.Provider<SplashView> moduleProvider;

  private javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

  private javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private javax.inject.Provider<AppManager> appManagerProvider;

  /**
   * Also wrapped in DoubleCheck, so every activity injected through one component receives the
   * same presenter instance.
   */
  private javax.inject.Provider<NewUserAwardPresenter> presenterProvider;

  private NewUserAwardComponentImpl(
      AppComponent appComponentParam, SplashView newUserAwardModuleParam) {

    initialize(appComponentParam, newUserAwardModuleParam);
  }

  public static NewUserAwardActivityComponent.NewUserAwardActivityComponentBuilder builder() {
    return new NewUserAwardComponentBuilder();
  }

  /**
   * Assignment order matters: each factory captures the provider fields as they are at call time,
   * so the model and presenter lines must follow the providers they receive, or they would be
   * handed null.
   */
  private void initialize(AppComponent appComponentParam, SplashView newUserAwardModuleParam) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(NewUserAwardModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory wraps the already null-checked view so it can be passed where a Provider is
    // expected.
    this.moduleProvider = dagger.internal.InstanceFactory.create(newUserAwardModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // Like the model, the presenter is created on the first get() and then reused for the life of
    // this component.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            NewUserAwardPresenterFactory.create(
                (javax.inject.Provider) modelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  private NewUserAwardActivity injectActivity(NewUserAwardActivity instance) {
    // The first get() builds the presenter and later calls return the cached one; the injector
    // then stores it on the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Can be called for any number of activities; for example, two successive calls both receive the
   * presenter object created during the first call.
   */
  @Override
  public void inject(NewUserAwardActivity activity) {
    injectActivity(activity);
  }

  /**
   * Collects the two required inputs; each build() call creates a new component with its own model
   * and presenter caches.
   */
  private static final class NewUserAwardComponentBuilder
      implements NewUserAwardActivityComponent.NewUserAwardActivityComponentBuilder {
    private SplashView newUserAwardModule;

    private AppComponent appComponent;

    @Override
    public NewUserAwardComponentBuilder appComponent(AppComponent appComponentParam) {
      // A null argument fails here with NullPointerException rather than at build(); calling the
      // setter again replaces the earlier value.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public NewUserAwardComponentBuilder newUserAwardModule(
        SplashView newUserAwardModuleParam) {
      this.newUserAwardModule = dagger.internal.Preconditions.checkNotNull(newUserAwardModuleParam);
      return this;
    }

    @Override
    public NewUserAwardActivityComponent build() {
      // The view is checked before the AppComponent, so when both are missing the
      // IllegalStateException names SplashView.
      if (newUserAwardModule == null) {
        dagger.internal.Preconditions.checkBuilderRequirement(newUserAwardModule, SplashView.class);
      }
      if (appComponent == null) {
        dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      }
      return new NewUserAwardComponentImpl(appComponent, newUserAwardModule);
    }
  }

  /**
   * Each adapter keeps only the AppComponent reference and has no cache; every get() calls the
   * matching AppComponent method again.
   */
  private static class AppManagerProvider implements javax.inject.Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // checkNotNull turns a null from the AppComponent into a NullPointerException with this
      // message instead of passing null onward.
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
   * Shared by both the model factory and the presenter factory.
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
