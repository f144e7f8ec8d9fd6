/*
 * Assembles the blocked-list screen for one BlockedListActivity: a presenter, a model, an adapter,
 * a list of BlockedEntity items and a RecyclerView layout manager. Shared services (repository
 * manager, Gson, Application, error handler, image loader, app manager) are read from the
 * AppComponent given to the builder, and the screen's VideoCallView arrives as the second builder
 * input. The builder must receive both before build(). The constructor then runs initialize once
 * to wire every provider, and inject can be called afterwards to fill the activity's fields.
 */
package com.valtabex.android.main.di;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.VideoCallView;
import com.valtabex.android.main.di.factory.ActivityLayoutManagerFactory;
import com.valtabex.android.main.di.factory.BlockedListAdapterFactory;
import com.valtabex.android.main.di.factory.BlockedListFactory;
import com.valtabex.android.main.mvp.model.BlockedListModel;
import com.valtabex.android.main.mvp.model.BlockedListModelFactory;
import com.valtabex.android.main.mvp.model.entity.BlockedEntity;
import com.valtabex.android.main.mvp.presenter.BlockedListPresenter;
import com.valtabex.android.main.mvp.presenter.BlockedListPresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.BlockedListActivity;
import com.valtabex.android.main.mvp.ui.activity.BlockedListActivity_MembersInjector;
import com.valtabex.android.main.mvp.ui.adapter.BlockedListAdapter;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Memoized objects live per component instance, so two components from separate build() calls hold
 * separate presenters, models, lists and adapters.
 */
public final class BlockedListComponent implements BlockedListActivityComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<BlockedListModel> blockedListModelProvider;
  private Provider<VideoCallView> moduleProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<List<BlockedEntity>> blockedEntityListProvider;
  private Provider<BlockedListAdapter> adapterProvider;
  private Provider<BlockedListPresenter> presenterProvider;
  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  /**
   * Private, so instances come only from the builder, which has already rejected null or missing
   * inputs.
   */
  private BlockedListComponent(AppComponent appComponentParam, VideoCallView moduleParam) {
    initialize(appComponentParam, moduleParam);
  }

  public static BlockedListActivityComponent.Builder builder() {
    return new BlockedListComponentBuilder();
  }

  /**
   * Order matters here: each factory captures the provider fields as they are at that moment. A
   * provider must therefore be assigned before any line that passes it on; moving the model line
   * above the three AppComponent providers would hand the factory null.
   */
  private void initialize(final AppComponent appComponentParam, final VideoCallView moduleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck.provider memoizes: the first get() builds the model through the factory, and
    // every later get() on this component returns that same object. The first creation is
    // synchronized, so concurrent first calls still yield one instance.
    this.blockedListModelProvider =
        DoubleCheck.provider(BlockedListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the view, already null-checked by the builder, so it can be passed where a Provider is
    // expected; get() returns that one object every time.
    this.moduleProvider = InstanceFactory.create(moduleParam);
    // Unlike the memoized providers, these AppComponent-backed providers ask the app component
    // again on each get().
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // One memoized list per component. The activity receives exactly this object, and so does any
    // factory that calls get() on this provider.
    this.blockedEntityListProvider = DoubleCheck.provider(BlockedListFactory.create());
    this.adapterProvider = DoubleCheck.provider(BlockedListAdapterFactory.create(blockedEntityListProvider));
    // The model provider is passed as a raw Provider so its concrete type fits the factory's
    // parameter; its type argument is not checked at compile time here.
    this.presenterProvider =
        DoubleCheck.provider(
            BlockedListPresenterFactory.create(
                (Provider) blockedListModelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                blockedEntityListProvider,
                adapterProvider));
    // Builds the layout manager from the VideoCallView provider, once per component.
    this.layoutManagerProvider =
        DoubleCheck.provider(ActivityLayoutManagerFactory.create(moduleProvider));
  }

  /**
   * Every provider used here is memoized, so calling inject twice on one component sets the same
   * presenter, layout manager, list and adapter again rather than new ones.
   */
  private BlockedListActivity injectActivity(BlockedListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BlockedListActivity_MembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    BlockedListActivity_MembersInjector.injectBlockedList(instance, blockedEntityListProvider.get());
    BlockedListActivity_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  @Override
  public void inject(BlockedListActivity activity) {
    injectActivity(activity);
  }

  /**
   * Both interface methods delegate to the public setters, so either style applies the same null
   * check. A second call replaces the earlier value.
   */
  private static final class BlockedListComponentBuilder
      implements BlockedListActivityComponent.Builder {
    private AppComponent component;

    private VideoCallView module;

    @Override
    public BlockedListActivityComponent.Builder appComponent(AppComponent component) {
      this.setComponent(component);
      return this;
    }

    @Override
    public BlockedListActivityComponent.Builder activity(VideoCallView module) {
      this.setModule(module);
      return this;
    }

    public BlockedListComponentBuilder setComponent(AppComponent component) {
      // checkNotNull throws NullPointerException immediately, so a null argument fails at this
      // call rather than later in build().
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public BlockedListComponentBuilder setModule(VideoCallView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public BlockedListActivityComponent build() {
      // A missing input throws IllegalStateException naming its class; the module is checked
      // first, so with both missing the error names VideoCallView.
      Preconditions.checkBuilderRequirement(module, VideoCallView.class);
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new BlockedListComponent(component, module);
    }
  }

  /**
   * Adapts one AppComponent getter to a Provider, and the five classes below follow the same
   * pattern. A null from the getter becomes a NullPointerException carrying the message shown
   * instead of being injected.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      // Not cached: each get() calls repositoryManager() on the app component again.
      return Preconditions.checkNotNull(
          component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    RxErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent component;

    AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
