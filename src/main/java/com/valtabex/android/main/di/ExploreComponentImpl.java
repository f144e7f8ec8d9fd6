/*
 * Wires and injects what ExploreFragment needs: its presenter, an RxPermissions, and a
 * RecyclerView layout manager and adapter. Providers backed by AppComponent forward app-wide
 * objects on every request. The model, feed list, adapter, presenter, permissions and layout
 * manager are each cached once per component instance. The cached list provider goes to both the
 * adapter factory and the presenter factory, and the cached adapter provider goes to both the
 * presenter and the fragment, so one list and one adapter are shared among them. The FeedView
 * supplied to the builder feeds the presenter, permissions and layout manager factories.
 */
package com.valtabex.android.main.di;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valtabex.android.main.contract.FeedView;
import com.valtabex.android.main.di.factory.FeedAdapterFactory;
import com.valtabex.android.main.di.factory.FeedListFactory;
import com.valtabex.android.main.di.factory.LayoutManagerFactory;
import com.valtabex.android.main.di.factory.FeedRxPermissionsFactory;
import com.valtabex.android.main.mvp.model.ExploreModel;
import com.valtabex.android.main.mvp.model.ExploreModelFactory;
import com.valtabex.android.main.mvp.model.entity.FeedEntity;
import com.valtabex.android.main.mvp.presenter.ExplorePresenter;
import com.valtabex.android.main.mvp.presenter.ExplorePresenterFactory;
import com.valtabex.android.main.mvp.ui.fragment.ExploreFragment;
import com.valtabex.android.main.mvp.ui.fragment.ExploreFragment_MembersInjector;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExploreComponentImpl implements ExploreFragmentComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<ExploreModel> exploreModelProvider;

  /**
   * Holds the FeedView handed to the builder. Three factories below take it: the presenter, the
   * permissions and the layout manager.
   */
  private Provider<FeedView> exploreModule;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached, so the same list instance reaches both the adapter factory and the presenter factory.
   * An uncached provider here would give them separate lists.
   */
  private Provider<List<FeedEntity>> feedEntitiesProvider;

  /**
   * Uses the raw Adapter type, matching what FeedAdapterFactory produces and what the fragment's
   * injector accepts.
   */
  private Provider<RecyclerView.Adapter> adapterProvider;

  private Provider<ExplorePresenter> presenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  /**
   * Private, so instances come only from build(), after both inputs have been checked.
   */
  private ExploreComponentImpl(AppComponent appComponentParam, FeedView exploreModuleParam) {

    initialize(appComponentParam, exploreModuleParam);
  }

  /**
   * Returns a new empty builder, and every component built from it has its own cached list,
   * adapter and presenter.
   */
  public static ExploreFragmentComponent.ExploreFragmentComponentBuilder builder() {
    return new ExploreComponentImplBuilder();
  }

  /**
   * The suppression covers the raw (Provider) cast on the model provider passed to the presenter
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final FeedView exploreModuleParam) {

    // Assignment order matters: each factory keeps the provider references it is given, so for
    // example the list provider must exist before the adapter provider, and both must exist before
    // the presenter provider, or a factory would capture a null field.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.exploreModelProvider = DoubleCheck.provider(ExploreModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.exploreModule = InstanceFactory.create(exploreModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // INSTANCE() supplies the shared list factory itself, and DoubleCheck then fixes one list per
    // component.
    this.feedEntitiesProvider = DoubleCheck.provider(FeedListFactory.INSTANCE());
    // Built from the cached list provider above, so the adapter and the presenter work on the same
    // list.
    this.adapterProvider =
        DoubleCheck.provider(FeedAdapterFactory.create(feedEntitiesProvider));
    // Takes eight providers, in the order the presenter factory expects. Six come from
    // AppComponent or the view; the cached list and adapter are the ones shared with other
    // consumers.
    this.presenterProvider =
        DoubleCheck.provider(
            ExplorePresenterFactory.create(
                (Provider) exploreModelProvider,
                exploreModule,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                feedEntitiesProvider,
                adapterProvider));
    // Both are built from the view and cached. Nothing assigned earlier depends on them, so they
    // can follow the presenter.
    this.rxPermissionsProvider = DoubleCheck.provider(FeedRxPermissionsFactory.create(exploreModule));
    this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerFactory.create(exploreModule));
  }

  private ExploreFragment injectExploreFragment(ExploreFragment instance) {
    // The presenter is injected first, then permissions, layout manager and adapter. The adapter
    // set here is the same cached object the presenter factory was given, so the fragment and the
    // presenter share one adapter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    ExploreFragment_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    ExploreFragment_MembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    ExploreFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());

    return instance;
  }

  @Override
  public void inject(ExploreFragment fragment) {

    // Fills the fragment in place. Injecting twice through one component reuses every cached
    // object instead of building new ones.
    injectExploreFragment(fragment);
  }

  /**
   * Its interface methods are setComponent and setModule, and each forwards to the typed setter
   * with the same null check.
   */
  private static final class ExploreComponentImplBuilder
      implements ExploreFragmentComponent.ExploreFragmentComponentBuilder {
    private AppComponent appComponent;

    private FeedView exploreModule;

    @Override
    public ExploreFragmentComponent.ExploreFragmentComponentBuilder setComponent(AppComponent appComponent) {
      this.setAppComponent(appComponent);
      return this;
    }

    @Override
    public ExploreFragmentComponent.ExploreFragmentComponentBuilder setModule(FeedView exploreModule) {
      this.setExploreModule(exploreModule);
      return this;
    }

    public ExploreComponentImplBuilder setAppComponent(AppComponent appComponent) {
      // A null argument fails here with a NullPointerException, before build() is reached.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ExploreComponentImplBuilder setExploreModule(FeedView exploreModule) {
      this.exploreModule = Preconditions.checkNotNull(exploreModule);
      return this;
    }

    @Override
    public ExploreFragmentComponent build() {
      // Throws IllegalStateException for any input never set. The view is checked first, so if
      // both are missing the error names FeedView.
      Preconditions.checkBuilderRequirement(exploreModule, FeedView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ExploreComponentImpl(appComponent, exploreModule);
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
   * Reached by the presenter factory only. The fragment receives no image loader from this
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
   * Passed only to the presenter factory, and read again from AppComponent on each get().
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
