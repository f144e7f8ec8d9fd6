/*
 * Wires and injects RankingFragment's presenter and image loader. The builder collects an
 * AppComponent and a CharmingView, and the constructor both keeps the AppComponent and runs
 * initialize to chain providers. The model and presenter are cached once per component instance,
 * while the app-wide objects are re-read from AppComponent by nested providers on each get().
 * During injection the presenter comes from its cached provider, but the image loader is requested
 * from the kept AppComponent directly. The first inject call is what builds the presenter.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.CharmingView;
import com.valtabex.android.main.mvp.model.RankingModel;
import com.valtabex.android.main.mvp.model.RankingModelFactory;
import com.valtabex.android.main.mvp.presenter.RankingPresenter;
import com.valtabex.android.main.mvp.presenter.RankingPresenterFactory;
import com.valtabex.android.main.mvp.ui.fragment.RankingFragment;
import com.valtabex.android.main.mvp.ui.fragment.RankingFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RankingComponentImpl implements RankingFragmentComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RankingModel> rankingModelProvider;

  /**
   * Holds the CharmingView given to the builder, wrapped so the presenter factory can take it as a
   * provider.
   */
  private Provider<CharmingView> rankingModule;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<RankingPresenter> presenterProvider;

  /**
   * Kept so injectRankingFragment can ask AppComponent for the image loader directly. All other
   * dependencies are reached through the providers set in initialize.
   */
  private final AppComponent appComponent;

  private RankingComponentImpl(AppComponent appComponentParam, CharmingView rankingModuleParam) {
    // Assigned before initialize runs, although only injection reads it.
    this.appComponent = appComponentParam;
    initialize(appComponentParam, rankingModuleParam);
  }

  /**
   * Each call gives a new empty builder, and each resulting component owns its own cached model
   * and presenter.
   */
  public static RankingFragmentComponent.RankingFragmentComponentBuilder builder() {
    return new RankingComponentImplBuilder();
  }

  /**
   * The suppression covers the raw (Provider) cast on the model provider passed to the presenter
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final CharmingView rankingModuleParam) {

    // Order matters: factories keep the provider references passed to them, so each provider must
    // be assigned before it is handed on, or a null field would be captured.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // Cached, so every later get() on this component returns the first model built.
    this.rankingModelProvider = DoubleCheck.provider(RankingModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.rankingModule = InstanceFactory.create(rankingModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // Also cached, so repeated injection through one component shares one presenter. The six
    // arguments match the presenter factory's parameter order.
    this.presenterProvider =
        DoubleCheck.provider(
            RankingPresenterFactory.create(
                (Provider) rankingModelProvider,
                rankingModule,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  private RankingFragment injectRankingFragment(RankingFragment instance) {
    // The presenter is filled first, and its first get() is what builds it.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Fetched from the kept appComponent rather than through imageLoaderProvider, with the same
    // null check, so each injection calls appComponent.imageLoader() again.
    RankingFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(
        appComponent.imageLoader(),
        "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  @Override
  public void inject(RankingFragment fragment) {

    // The fragment is filled in place, and nothing is returned.
    injectRankingFragment(fragment);
  }

  /**
   * setComponent and setModule forward to the typed setters, so both paths apply the same null
   * check.
   */
  private static final class RankingComponentImplBuilder implements RankingFragmentComponent.RankingFragmentComponentBuilder {
    private AppComponent appComponent;

    private CharmingView rankingModule;

    @Override
    public RankingFragmentComponent.RankingFragmentComponentBuilder setComponent(AppComponent appComponent) {
      this.setAppComponent(appComponent);
      return this;
    }

    @Override
    public RankingFragmentComponent.RankingFragmentComponentBuilder setModule(CharmingView rankingModule) {
      this.setRankingModule(rankingModule);
      return this;
    }

    public RankingComponentImplBuilder setAppComponent(AppComponent appComponent) {
      // A null argument fails here with a NullPointerException instead of at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RankingComponentImplBuilder setRankingModule(CharmingView rankingModule) {
      this.rankingModule = Preconditions.checkNotNull(rankingModule);
      return this;
    }

    @Override
    public RankingFragmentComponent build() {
      // Throws IllegalStateException for an input never set. The view is checked first, so if both
      // are missing the error names CharmingView.
      Preconditions.checkBuilderRequirement(rankingModule, CharmingView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RankingComponentImpl(appComponent, rankingModule);
    }
  }

  /**
   * The nested providers cache nothing: each get() calls one AppComponent method again and turns a
   * null result into a NullPointerException with this message.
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

  /**
   * Only the presenter factory reads this provider. The fragment's own image loader is fetched
   * separately during injection.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @SuppressWarnings("JdkObsolete")
    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed only to the presenter factory, and re-read from AppComponent on each get().
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @SuppressWarnings("JdkObsolete")
    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
