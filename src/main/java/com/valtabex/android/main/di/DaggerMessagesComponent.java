/*
 * Builds and injects the presenter of MessagesFragment from an AppComponent and a MessageListView.
 * A caller gets a Builder from builder(), sets both inputs, and calls build(), which runs
 * initialize once to chain providers: app-level services feed the model factory, then the model,
 * the view and further services feed the presenter factory. inject takes the presenter from its
 * provider and sets it on the fragment. Because the presenter provider is double-checked, every
 * fragment injected through one component instance receives the same presenter object.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.MessageListView;
import com.valtabex.android.main.mvp.model.MessagesModel;
import com.valtabex.android.main.mvp.model.MessagesModelFactory;
import com.valtabex.android.main.mvp.presenter.MessagesPresenter;
import com.valtabex.android.main.mvp.presenter.MessagesPresenterFactory;
import com.valtabex.android.main.mvp.ui.fragment.MessagesFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for MessagesFragment. Providers that read from AppComponent call it again on
 * every get(); the model and presenter are wrapped by DoubleCheck.provider.
 */
@SuppressWarnings("unchecked")
public final class DaggerMessagesComponent implements MessagesFragmentComponent {
  private javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  private javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private javax.inject.Provider<Application> applicationProvider;

  /**
   * Built on the first get() and cached afterwards, so the presenter factory sees one
   * MessagesModel per component instance.
   */
  private javax.inject.Provider<MessagesModel> messagesModelProvider;

  /**
   * Holds the MessageListView handed to the builder; InstanceFactory returns that same object on
   * every get(), so the presenter gets the caller's view, not a new one.
   */
  private javax.inject.Provider<MessageListView> messagesModule;

  private javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

  private javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private javax.inject.Provider<AppManager> appManagerProvider;

  private javax.inject.Provider<MessagesPresenter> messagesPresenterProvider;

  /**
   * Private: instances come only from Builder.build(), which has already rejected null or missing
   * inputs.
   */
  private DaggerMessagesComponent(AppComponent appComponentParam, MessageListView moduleParam) {

    initialize(appComponentParam, moduleParam);
  }

  public static MessagesFragmentComponent.MessagesFragmentComponentBuilder builder() {
    return new Builder();
  }

  @SuppressWarnings("cast")
  private void initialize(final AppComponent appComponentParam, final MessageListView moduleParam) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponentParam);

    this.gsonProvider =
        new GsonProvider(appComponentParam);

    this.applicationProvider =
        new ApplicationProvider(appComponentParam);

    this.messagesModelProvider =
        dagger.internal.DoubleCheck.provider(
            MessagesModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    this.messagesModule =
        dagger.internal.InstanceFactory.create(moduleParam);

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponentParam);

    this.imageLoaderProvider =
        new ImageLoaderProvider(appComponentParam);

    this.appManagerProvider =
        new AppManagerProvider(appComponentParam);

    // The raw cast drops the model provider's type argument, covered by the unchecked and cast
    // suppressions; the six providers are positional, so their order must follow the factory's
    // parameters.
    this.messagesPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            MessagesPresenterFactory.create(
                (javax.inject.Provider) messagesModelProvider,
                messagesModule,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The first call builds model and presenter through the cached providers;
   * BaseFragment_MembersInjector then stores the result on the fragment.
   */
  private MessagesFragment injectPresenter(MessagesFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(
      instance, messagesPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MessagesFragment fragment) {

    injectPresenter(fragment);
  }

  /**
   * Both inputs are required: setters reject null at once, and build() rejects any input that was
   * never set.
   */
  private static final class Builder implements MessagesFragmentComponent.MessagesFragmentComponentBuilder {
    private MessageListView messagesModule;

    private AppComponent appComponent;

    @Override
    public MessagesFragmentComponent.MessagesFragmentComponentBuilder appComponent(AppComponent appComponent) {
      this.setAppComponent(appComponent);
      return this;
    }

    @Override
    public MessagesFragmentComponent.MessagesFragmentComponentBuilder messagesModule(MessageListView module) {
      this.setMessagesModule(module);
      return this;
    }

    public Builder setMessagesModule(MessageListView messagesModule) {
      this.messagesModule = dagger.internal.Preconditions.checkNotNull(messagesModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MessagesFragmentComponent build() {
      // checkBuilderRequirement throws naming the missing type; calling build() after only
      // appComponent(...) fails on MessageListView before the AppComponent check runs.
      dagger.internal.Preconditions.checkBuilderRequirement(messagesModule, MessageListView.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMessagesComponent(appComponent, messagesModule);
    }
  }

  /**
   * checkNotNull turns a null from the AppComponent accessor into an immediate
   * NullPointerException with this message, raised at get() rather than deeper inside the model.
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
   * Gson adapter; in this component only the model factory reads it.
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
   * Application adapter, read by both the model factory and the presenter factory.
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
   * AppManager adapter, passed only to the presenter factory.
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

  /**
   * RxErrorHandler adapter, also passed only to the presenter factory.
   */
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
