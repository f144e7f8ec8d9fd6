/*
 * Wires the presenter of VideoResponseActivity from an AppComponent and a UserInfoView. The
 * Builder collects both inputs and build() calls initialize, which chains AppComponent-backed
 * providers into a cached model provider and then into a cached presenter provider. inject pulls
 * the presenter and stores it on the activity through BaseActivity_MembersInjector, so one
 * component instance hands every injected activity the same presenter.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.UserInfoView;
import com.valtabex.android.main.mvp.model.VideoResponseModel;
import com.valtabex.android.main.mvp.model.VideoResponseModelFactory;
import com.valtabex.android.main.mvp.presenter.VideoResponsePresenter;
import com.valtabex.android.main.mvp.presenter.VideoResponsePresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.VideoResponseActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Unchecked warnings come from passing the model provider as a raw Provider in initialize.
 */
@SuppressWarnings("unchecked")
public final class DaggerVideoResponseComponent implements VideoResponseActivityComponent {
  private javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  private javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private javax.inject.Provider<Application> applicationProvider;

  /**
   * Double-checked: the first get() builds the model from repository manager, Gson and
   * Application, and later calls return that instance.
   */
  private javax.inject.Provider<VideoResponseModel> videoResponseModelProvider;

  /**
   * Wraps the UserInfoView given to the builder; every get() yields that exact object.
   */
  private javax.inject.Provider<UserInfoView> videoResponseModule;

  private javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

  private javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private javax.inject.Provider<AppManager> appManagerProvider;

  private javax.inject.Provider<VideoResponsePresenter> videoResponsePresenterProvider;

  /**
   * Reachable only through Builder.build(), so both parameters are non-null here.
   */
  private DaggerVideoResponseComponent(AppComponent appComponentParam, UserInfoView moduleParam) {

    initialize(appComponentParam, moduleParam);
  }

  /**
   * Returns a new Builder on each call; builders share no state.
   */
  public static VideoResponseActivityComponent.VideoResponseActivityComponentBuilder builder() {
    return new Builder();
  }

  @SuppressWarnings("cast")
  private void initialize(final AppComponent appComponentParam, final UserInfoView moduleParam) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponentParam);

    this.gsonProvider =
        new GsonProvider(appComponentParam);

    this.applicationProvider =
        new ApplicationProvider(appComponentParam);

    this.videoResponseModelProvider =
        dagger.internal.DoubleCheck.provider(
            VideoResponseModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    this.videoResponseModule =
        dagger.internal.InstanceFactory.create(moduleParam);

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponentParam);

    this.imageLoaderProvider =
        new ImageLoaderProvider(appComponentParam);

    this.appManagerProvider =
        new AppManagerProvider(appComponentParam);

    // Argument order is positional and must match the presenter factory's parameters.
    this.videoResponsePresenterProvider =
        dagger.internal.DoubleCheck.provider(
            VideoResponsePresenterFactory.create(
                (javax.inject.Provider) videoResponseModelProvider,
                videoResponseModule,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The first get() builds model then presenter; later injections reuse the cached presenter.
   */
  private VideoResponseActivity injectPresenter(VideoResponseActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
      instance, videoResponsePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(VideoResponseActivity activity) {

    injectPresenter(activity);
  }

  /**
   * Setters throw on null input; build() throws when either input is still unset.
   */
  private static final class Builder implements VideoResponseActivityComponent.VideoResponseActivityComponentBuilder {
    private UserInfoView videoResponseModule;

    private AppComponent appComponent;

    @Override
    public VideoResponseActivityComponent.VideoResponseActivityComponentBuilder appComponent(AppComponent appComponent) {
      this.setAppComponent(appComponent);
      return this;
    }

    @Override
    public VideoResponseActivityComponent.VideoResponseActivityComponentBuilder videoResponseModule(UserInfoView module) {
      this.setVideoResponseModule(module);
      return this;
    }

    public Builder setVideoResponseModule(UserInfoView videoResponseModule) {
      this.videoResponseModule = dagger.internal.Preconditions.checkNotNull(videoResponseModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public VideoResponseActivityComponent build() {
      // The view is checked first, so a builder missing both inputs reports UserInfoView.
      dagger.internal.Preconditions.checkBuilderRequirement(videoResponseModule, UserInfoView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerVideoResponseComponent(appComponent, videoResponseModule);
    }
  }

  /**
   * Each get() re-reads repositoryManager() from the AppComponent and throws a
   * NullPointerException with the message below if it returns null.
   */
  private static class RepositoryManagerProvider implements javax.inject.Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gson adapter, consumed only by the model factory.
   */
  private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Application adapter, consumed by both the model and presenter factories.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * AppManager adapter for the presenter factory only.
   */
  private static class AppManagerProvider implements javax.inject.Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * ImageLoader adapter for the presenter factory only.
   */
  private static class ImageLoaderProvider implements javax.inject.Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
