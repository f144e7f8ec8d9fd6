/*
 * Wires and injects the presenter for RankTabFragment. The builder collects an AppComponent and a
 * HomeView, and initialize then chains providers. The model and presenter are cached once per
 * component instance, while the repository manager, Gson, Application, error handler, image loader
 * and app manager are re-read from AppComponent by nested providers on every get(). The presenter
 * factory receives six providers: the model, the view and four of these app-wide ones. The only
 * injected member is the fragment's presenter, so the first inject call is what builds it.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.HomeView;
import com.valtabex.android.main.mvp.model.RankTabModel;
import com.valtabex.android.main.mvp.model.RankTabModelFactory;
import com.valtabex.android.main.mvp.presenter.RankTabPresenter;
import com.valtabex.android.main.mvp.presenter.RankTabPresenterFactory;
import com.valtabex.android.main.mvp.ui.fragment.RankTabFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RankTabComponentImpl implements RankTabFragmentComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RankTabModel> rankTabModelProvider;

  /**
   * Holds the HomeView given to the builder, wrapped so it can be passed to the presenter factory
   * like the other providers.
   */
  private Provider<HomeView> rankTabModule;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<RankTabPresenter> presenterProvider;

  /**
   * Private, so instances come only from build(), after both inputs have been checked.
   */
  private RankTabComponentImpl(AppComponent appComponentParam, HomeView rankTabModuleParam) {

    initialize(appComponentParam, rankTabModuleParam);
  }

  /**
   * Each call gives a new empty builder, and each resulting component builds its own model and
   * presenter.
   */
  public static RankTabFragmentComponent.Builder builder() {
    return new RankTabComponentImplBuilder();
  }

  /**
   * The suppression covers the raw (Provider) cast on the model provider handed to the presenter
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final HomeView rankTabModuleParam) {

    // Order matters: each factory keeps the provider references it is given, so the model provider
    // must be assigned before the presenter factory is created, or the factory would capture a
    // null field.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // Cached, so every later get() on this component returns the first model built.
    this.rankTabModelProvider = DoubleCheck.provider(RankTabModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the view object without building anything, so get() always returns the instance passed
    // to build().
    this.rankTabModule = InstanceFactory.create(rankTabModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // Cached too, so repeated injection through one component shares a single presenter. The six
    // arguments follow the order the presenter factory expects.
    this.presenterProvider =
        DoubleCheck.provider(
            RankTabPresenterFactory.create(
                (Provider) rankTabModelProvider,
                rankTabModule,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The first get() creates the presenter. Later calls on the same component return it unchanged.
   */
  private RankTabFragment injectRankTabFragment(RankTabFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());

    return instance;
  }

  @Override
  public void inject(RankTabFragment fragment) {

    // The fragment is filled in place, and nothing is returned.
    injectRankTabFragment(fragment);
  }

  /**
   * rankTabModule and appComponent forward to the typed setters, so both paths apply the same null
   * check.
   */
  private static final class RankTabComponentImplBuilder implements RankTabFragmentComponent.Builder {
    private AppComponent appComponent;

    private HomeView rankTabModule;

    @Override
    public RankTabFragmentComponent.Builder appComponent(AppComponent appComponent) {
      this.setAppComponent(appComponent);
      return this;
    }

    @Override
    public RankTabFragmentComponent.Builder rankTabModule(HomeView rankTabModule) {
      this.setRankTabModule(rankTabModule);
      return this;
    }

    public RankTabComponentImplBuilder setAppComponent(AppComponent appComponent) {
      // A null argument fails here with a NullPointerException instead of at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RankTabComponentImplBuilder setRankTabModule(HomeView rankTabModule) {
      this.rankTabModule = Preconditions.checkNotNull(rankTabModule);
      return this;
    }

    @Override
    public RankTabFragmentComponent build() {
      // Throws IllegalStateException for an input never set. The view is checked first, so if both
      // are missing the error names HomeView.
      Preconditions.checkBuilderRequirement(rankTabModule, HomeView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RankTabComponentImpl(appComponent, rankTabModule);
    }
  }

  /**
   * The nested providers cache nothing: each get() calls one AppComponent method and turns a null
   * result into a NullPointerException with this message.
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
   * Used only by the presenter factory. The fragment itself gets no image loader from this
   * component.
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
   * Passed only to the presenter factory, and read from AppComponent again on each get().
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
