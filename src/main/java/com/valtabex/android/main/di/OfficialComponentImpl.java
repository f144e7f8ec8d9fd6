/*
 * Builds the object graph for OfficialActivity and injects its presenter. builder() returns a
 * builder that needs an OfficialContractListView and an AppComponent; build() passes them to
 * initialize(). initialize() wires adapters that read shared services from the AppComponent, a
 * cached OfficialModel made from the repository manager, Gson and Application, and a cached
 * presenter made from the model, the view and the remaining services. inject() hands that
 * presenter to the activity through BaseActivity_MembersInjector.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.OfficialContractListView;
import com.valtabex.android.main.mvp.model.OfficialModel;
import com.valtabex.android.main.mvp.model.OfficialModelFactory;
import com.valtabex.android.main.mvp.presenter.OfficialPresenter;
import com.valtabex.android.main.mvp.presenter.OfficialPresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.OfficialActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OfficialComponentImpl implements OfficialComponent {
  /**
   * Adapter over AppComponent.repositoryManager(); only the model factory uses it.
   */
  private javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  private javax.inject.Provider<Gson> gsonProvider;

  private javax.inject.Provider<Application> applicationProvider;

  /**
   * DoubleCheck makes the model lazy and single: created on the first get(), then returned
   * unchanged by every later get() on this component.
   */
  private javax.inject.Provider<OfficialModel> modelProvider;

  /**
   * Returns the exact view instance supplied to the builder on each get().
   */
  private javax.inject.Provider<OfficialContractListView> moduleProvider;

  private javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

  private javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private javax.inject.Provider<AppManager> appManagerProvider;

  /**
   * Cached the same way, so every activity injected by one component instance shares a single
   * presenter.
   */
  private javax.inject.Provider<OfficialPresenter> presenterProvider;

  private OfficialComponentImpl(
      AppComponent appComponentParam, OfficialContractListView officialModuleParam) {

    initialize(appComponentParam, officialModuleParam);
  }

  public static OfficialComponent.Builder builder() {
    return new OfficialComponentBuilder();
  }

  /**
   * The model and presenter factories receive the provider fields as they stand when called, so
   * those two lines must stay after the adapters they use; moved earlier, they would capture null.
   */
  private void initialize(AppComponent appComponentParam, OfficialContractListView officialModuleParam) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(OfficialModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the already null-checked view in a Provider so the presenter factory can take it like
    // the other inputs.
    this.moduleProvider = dagger.internal.InstanceFactory.create(officialModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // No presenter exists yet after this line; DoubleCheck delays creating it until the first
    // get() and then keeps that one object.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            OfficialPresenterFactory.create(
                (javax.inject.Provider) modelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  private OfficialActivity injectActivity(OfficialActivity instance) {
    // get() creates the presenter on the first injection and returns the cached object afterwards;
    // the injector stores it on the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Calling this for two activities gives both the same presenter, the one created by the first
   * call.
   */
  @Override
  public void inject(OfficialActivity activity) {
    injectActivity(activity);
  }

  /**
   * Holds the two required inputs; every build() makes a new component, so presenters are never
   * shared between separately built components.
   */
  private static final class OfficialComponentBuilder implements OfficialComponent.Builder {
    private OfficialContractListView officialModule;

    private AppComponent appComponent;

    @Override
    public OfficialComponentBuilder setAppComponent(AppComponent appComponentParam) {
      // Null is rejected at once with NullPointerException; a second call overwrites the stored
      // AppComponent.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public OfficialComponentBuilder setModule(OfficialContractListView officialModuleParam) {
      this.officialModule = dagger.internal.Preconditions.checkNotNull(officialModuleParam);
      return this;
    }

    @Override
    public OfficialComponent build() {
      // The view is checked first, so if neither input was set the IllegalStateException names
      // OfficialContractListView.
      if (officialModule == null) {
        dagger.internal.Preconditions.checkBuilderRequirement(officialModule, OfficialContractListView.class);
      }
      if (appComponent == null) {
        dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      }
      return new OfficialComponentImpl(appComponent, officialModule);
    }
  }

  /**
   * These adapters store only the AppComponent and keep no value of their own; each get() asks the
   * AppComponent again.
   */
  private static class AppManagerProvider implements javax.inject.Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from the AppComponent becomes a NullPointerException with this message rather than
      // reaching the presenter.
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
   * Used by both the model factory and the presenter factory.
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
