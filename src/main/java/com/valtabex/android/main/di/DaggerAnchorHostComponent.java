/*
 * Builds the object graph that gives AnchorHostFragment its presenter. A caller goes through
 * builder(), then setModule(view) and setComponent(appComponent), then build(), which calls the
 * private constructor and runs initialize() once; inject(fragment) then reads the presenter
 * provider. initialize() only wires providers, and DoubleCheck defers creating the model and
 * presenter until the first get(). Both stay tied to this component instance, so a new build()
 * starts fresh ones.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.AnchorGridView;
import com.valtabex.android.main.mvp.model.AnchorHostModel;
import com.valtabex.android.main.mvp.model.AnchorHostModelFactory;
import com.valtabex.android.main.mvp.presenter.AnchorHostPresenter;
import com.valtabex.android.main.mvp.presenter.AnchorHostPresenterFactory;
import com.valtabex.android.main.mvp.ui.fragment.AnchorHostFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for AnchorHostFragment: one AnchorHostModel and one AnchorHostPresenter per component, both
 * memoized by DoubleCheck; the app-level providers ask the AppComponent on every get().
 */
@SuppressWarnings("unchecked")
public final class DaggerAnchorHostComponent implements AnchorHostFragmentComponent {
  /**
   * Looks up IRepositoryManager on the AppComponent on each get(); it is passed to the model
   * factory.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Shared by the model factory and the presenter factory.
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized by DoubleCheck: at most one AnchorHostModel per component.
   */
  private Provider<AnchorHostModel> anchorHostModelProvider;

  /**
   * Despite the name, holds the AnchorGridView passed to the builder, not a module object.
   */
  private Provider<AnchorGridView> anchorHostModule;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized, so every inject on this component receives the same presenter.
   */
  private Provider<AnchorHostPresenter> anchorHostPresenterProvider;

  /**
   * Private; only Builder.build() calls it, after both inputs have passed its checks.
   */
  private DaggerAnchorHostComponent(AppComponent appComponentParam, AnchorGridView moduleParam) {
    initialize(appComponentParam, moduleParam);
  }

  /**
   * Each call starts an empty builder; the order of the setters does not matter.
   */
  public static AnchorHostFragmentComponent.AnchorHostFragmentComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that capture them.
   */
  private void initialize(final AppComponent appComponentParam, final AnchorGridView moduleParam) {
    // These lookups stay lazy: nothing asks the AppComponent until a get().
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.anchorHostModelProvider = DoubleCheck.provider(AnchorHostModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the view the builder was given; it is returned unchanged on every get().
    this.anchorHostModule = InstanceFactory.create(moduleParam);
    // The error handler, image loader and app manager feed only the presenter factory.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // The raw cast only widens the model's type to the contract the factory takes.
    this.anchorHostPresenterProvider =
        DoubleCheck.provider(
            AnchorHostPresenterFactory.create(
                (Provider) anchorHostModelProvider,
                anchorHostModule,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  private AnchorHostFragment injectAnchorHostFragment(AnchorHostFragment instance) {
    // The first get() makes the presenter; BaseFragment_MembersInjector stores it in the
    // fragment's mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, anchorHostPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AnchorHostFragment fragment) {
    // The returned instance is discarded; inject is called only for its side effect.
    injectAnchorHostFragment(fragment);
  }

  /**
   * Setters throw on null; build() throws if either value was never set.
   */
  private static final class Builder implements AnchorHostFragmentComponent.AnchorHostFragmentComponentBuilder {
    /**
     * Null until setModule runs; build() refuses to proceed while it is.
     */
    private AnchorGridView module;

    private AppComponent appComponent;

    @Override
    public AnchorHostFragmentComponent.AnchorHostFragmentComponentBuilder setModule(AnchorGridView module) {
      // checkNotNull throws NullPointerException right here, so a null fails at the setter rather
      // than at build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public AnchorHostFragmentComponent.AnchorHostFragmentComponentBuilder setComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public AnchorHostFragmentComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type, for example
      // when setModule was skipped.
      Preconditions.checkBuilderRequirement(module, AnchorGridView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every build() returns a new component with its own memoized model and presenter.
      return new DaggerAnchorHostComponent(appComponent, module);
    }
  }

  /**
   * Keeps the AppComponent, not the value, and asks it on every get(); a null answer throws
   * NullPointerException with the message below.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same per-call lookup for Gson, used only by the model factory.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same per-call lookup for the Application; both factories receive this provider.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Lookup for RxErrorHandler; only the presenter factory gets it.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Lookup for ImageLoader, passed to the presenter factory.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Lookup for AppManager, the last presenter dependency.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
