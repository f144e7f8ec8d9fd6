/*
 * Wires the private-video screen: it creates a PrivateModel, a PrivatePresenter and a RecyclerView
 * layout manager, and injects the presenter and layout manager into a PrivateActivity. The
 * AppComponent passed to the builder supplies the repository manager, Gson, Application, error
 * handler, image loader and app manager. The PrivateVideoView passed alongside it feeds both the
 * presenter and the layout manager. The builder rejects missing inputs, the constructor wires all
 * providers once through initialize, and inject then sets the activity's fields.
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
import com.valtabex.android.main.contract.PrivateVideoView;
import com.valtabex.android.main.di.factory.GridLayoutManagerFactory;
import com.valtabex.android.main.mvp.model.PrivateModel;
import com.valtabex.android.main.mvp.model.PrivateModelFactory;
import com.valtabex.android.main.mvp.presenter.PrivatePresenter;
import com.valtabex.android.main.mvp.presenter.PrivatePresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.PrivateActivity;
import com.valtabex.android.main.mvp.ui.activity.PrivateActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one memoized model, presenter and layout manager per instance; separate builds get
 * separate objects.
 */
public final class PrivateComponent implements PrivateComponentImpl {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<PrivateModel> privateModelProvider;
  private Provider<PrivateVideoView> moduleProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<PrivatePresenter> presenterProvider;
  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  /**
   * Only the builder calls this, after checking both arguments.
   */
  private PrivateComponent(AppComponent appComponentParam, PrivateVideoView moduleParam) {
    initialize(appComponentParam, moduleParam);
  }

  public static PrivateComponentImpl.PrivateComponentBuilder builder() {
    return new PrivateComponentBuilder();
  }

  /**
   * Each provider is assigned before it is passed to a factory, since create captures the field
   * value at that moment and a later assignment would leave the factory holding null.
   */
  private void initialize(final AppComponent appComponentParam, final PrivateVideoView moduleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The first get() builds the model; DoubleCheck returns that instance afterwards and
    // synchronizes the first creation.
    this.privateModelProvider =
        DoubleCheck.provider(PrivateModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // A Provider that always yields the view supplied to the builder.
    this.moduleProvider = InstanceFactory.create(moduleParam);
    // Non-memoized: every get() goes back to the app component.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // The raw Provider cast fits the concrete model provider to the factory's parameter, without a
    // compile-time type check.
    this.presenterProvider =
        DoubleCheck.provider(
            PrivatePresenterFactory.create(
                (Provider) privateModelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // The same view provider that reaches the presenter is used to build the layout manager, once
    // per component.
    this.layoutManagerProvider =
        DoubleCheck.provider(GridLayoutManagerFactory.create(moduleProvider));
  }

  /**
   * Presenter first, then layout manager; both come from memoized providers, so repeated inject
   * calls set the same objects.
   */
  private PrivateActivity injectActivity(PrivateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    PrivateActivity_MembersInjector.setLayoutManager(instance, layoutManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(PrivateActivity activity) {
    injectActivity(activity);
  }

  /**
   * The interface methods component() and module() delegate to the setters, so both paths
   * null-check. A later call replaces the stored value.
   */
  private static final class PrivateComponentBuilder
      implements PrivateComponentImpl.PrivateComponentBuilder {
    private AppComponent component;

    private PrivateVideoView module;

    @Override
    public PrivateComponentImpl.PrivateComponentBuilder component(AppComponent component) {
      this.setComponent(component);
      return this;
    }

    @Override
    public PrivateComponentImpl.PrivateComponentBuilder module(PrivateVideoView module) {
      this.setModule(module);
      return this;
    }

    public PrivateComponentBuilder setComponent(AppComponent component) {
      // A null argument throws NullPointerException here rather than surfacing at build().
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public PrivateComponentBuilder setModule(PrivateVideoView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public PrivateComponentImpl build() {
      // A missing input raises IllegalStateException naming its class; PrivateVideoView is checked
      // before AppComponent.
      Preconditions.checkBuilderRequirement(module, PrivateVideoView.class);
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new PrivateComponent(component, module);
    }
  }

  /**
   * Bridges one AppComponent getter to a Provider. Each get() calls the getter anew and throws
   * NullPointerException with the message shown if it returns null; the other five nested
   * providers work the same way.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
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
