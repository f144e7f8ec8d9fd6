/*
 * Assembles the purchase screen's graph for UnlockAlbumsActivity from an AppComponent and a
 * PurchaseView. The builder collects the two inputs, build() verifies them, and the constructor
 * runs initialize once to create every provider. App-wide objects come through small provider
 * classes that query AppComponent on each get(). The model and presenter are memoized, so one of
 * each exists per component. inject() is the call that makes the presenter exist and sets it on
 * the activity.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.PurchaseView;
import com.valtabex.android.main.mvp.model.UnlockAlbumsModel;
import com.valtabex.android.main.mvp.model.UnlockAlbumsModelFactory;
import com.valtabex.android.main.mvp.presenter.UnlockAlbumsPresenter;
import com.valtabex.android.main.mvp.presenter.UnlockAlbumsPresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.UnlockAlbumsActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for UnlockAlbumsActivity: builds the purchase presenter graph and injects it.
 */
public final class UnlockAlbumsComponentImpl implements UnlockAlbumsComponent {
  /**
   * Every provider field is set once in initialize and never changed, so all are non-null after
   * the constructor returns.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<UnlockAlbumsModel> unlockAlbumsModelProvider;

  /**
   * Wraps the PurchaseView passed to the builder; its get() always returns that same instance.
   */
  private Provider<PurchaseView> moduleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<UnlockAlbumsPresenter> unlockAlbumsPresenterProvider;

  /**
   * Private so that components come only from the builder, which has already rejected null inputs.
   */
  private UnlockAlbumsComponentImpl(AppComponent appComponentParam, PurchaseView module) {
    initialize(appComponentParam, module);
  }

  /**
   * Both withAppComponent and withModule are required; build() throws otherwise.
   */
  public static UnlockAlbumsComponent.Builder builder() {
    return new UnlockAlbumsComponentBuilderImpl();
  }

  /**
   * Providers are created before the factories that take them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final PurchaseView moduleParam) {
    // The repository manager, Gson and Application providers are created first because the model
    // factory takes them as arguments.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // Memoized: one UnlockAlbumsModel per component instance.
    this.unlockAlbumsModelProvider = DoubleCheck.provider(UnlockAlbumsModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Placed after the model because only the presenter needs it; it only has to come before the
    // presenter factory call.
    this.moduleProvider = InstanceFactory.create(moduleParam);
    // These three feed only the presenter, while applicationProvider above is passed to both the
    // model and the presenter.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // Presenter receives the model as a raw Provider; the cast is unchecked.
    this.unlockAlbumsPresenterProvider = DoubleCheck.provider(UnlockAlbumsPresenterFactory.create((Provider) unlockAlbumsModelProvider, moduleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Returns the instance passed in; inject() discards the result.
   */
  private UnlockAlbumsActivity injectUnlockAlbumsActivity(UnlockAlbumsActivity instance) {
    // Example: calling inject on two activities from one component gives both the same presenter,
    // since the memoized provider creates it only on the first get().
    BaseActivity_MembersInjector.injectMPresenter(instance, unlockAlbumsPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(UnlockAlbumsActivity activity) {
    injectUnlockAlbumsActivity(activity);
  }

  /**
   * Setters reject null at call time; build() checks that both were set.
   */
  private static final class UnlockAlbumsComponentBuilderImpl implements UnlockAlbumsComponent.Builder {
    /**
     * Null until withModule is called; build() fails with IllegalStateException while it stays
     * null.
     */
    private PurchaseView module;

    private AppComponent appComponent;

    @Override
    public UnlockAlbumsComponent.Builder withAppComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public UnlockAlbumsComponent.Builder withModule(PurchaseView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public UnlockAlbumsComponent build() {
      // module is checked before appComponent, so with neither set the exception names
      // PurchaseView.
      Preconditions.checkBuilderRequirement(module, PurchaseView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every build() gives a new component, with its own model and presenter instances.
      return new UnlockAlbumsComponentImpl(appComponent, module);
    }
  }

  /**
   * Each provider reads from AppComponent on every get() without caching; null is turned into an
   * exception.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    /**
     * Kept so that the lookup runs on each get() rather than at construction.
     */
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // checkNotNull raises NullPointerException with this message when appManager() returns null.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the presenter factory, with the same uncached, null-checked lookup.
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
   * Also read only by the presenter factory.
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
   * Shared by the model and presenter factories, so a null application() fails whichever get()
   * runs first.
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
   * Read by the model factory only.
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
   * Read by the model factory only; a null repositoryManager() throws when the model is first
   * created.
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
}
