/*
 * Builds the objects a TextChatActivity needs and injects them: its presenter and an ImageLoader.
 * The Builder takes an AppComponent and a MessageContractView, rejects nulls, and the constructor
 * stores the AppComponent before initialize wires the provider graph. Adapters over AppComponent
 * re-query it on each call, while the model and presenter are wrapped in DoubleCheck and built at
 * most once per component instance. inject first sets the cached presenter, then sets the
 * ImageLoader read directly from AppComponent.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.MessageContractView;
import com.valtabex.android.main.mvp.model.TextChatModel;
import com.valtabex.android.main.mvp.model.TextChatModelFactory;
import com.valtabex.android.main.mvp.presenter.TextChatPresenter;
import com.valtabex.android.main.mvp.presenter.TextChatPresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.TextChatActivity;
import com.valtabex.android.main.mvp.ui.activity.TextChatActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TextChatActivityComponentImpl implements TextChatActivityComponent {
  /**
   * Built lazily on first get() and then reused for the life of this component instance.
   */
  private Provider<TextChatModel> textChatModelProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Returns the MessageContractView supplied to the Builder on every get().
   */
  private Provider<MessageContractView> textChatModuleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached per component, so every activity injected through one component instance receives the
   * same presenter.
   */
  private Provider<TextChatPresenter> textChatPresenterProvider;

  /**
   * Needed after construction because injectTextChatActivity reads the ImageLoader from it
   * directly.
   */
  private final AppComponent appComponent;

  private TextChatActivityComponentImpl(AppComponent appComponentParam, MessageContractView textChatModuleParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam, textChatModuleParam);
  }

  public static TextChatActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: the model factory receives the repository manager, Gson
   * and Application adapters, and the presenter factory receives the model, the view and four more
   * adapters. A provider used before it is assigned would be null.
   */
  private void initialize(AppComponent appComponentParam, final MessageContractView textChatModuleParam) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // No model exists yet; DoubleCheck defers creation until the presenter first asks for it.
    this.textChatModelProvider = DoubleCheck.provider(TextChatModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory.create rejects null with a NullPointerException, which cannot happen after
    // the Builder checks.
    this.textChatModuleProvider = InstanceFactory.create(textChatModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.textChatPresenterProvider = DoubleCheck.provider(TextChatPresenterFactory.create(textChatModelProvider, textChatModuleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Presenter injection comes first and may build the model on first use; the ImageLoader is then
   * read directly from AppComponent rather than through imageLoaderProvider, with the same result.
   */
  private TextChatActivity injectTextChatActivity(TextChatActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, textChatPresenterProvider.get());
    // A null ImageLoader from AppComponent raises a NullPointerException carrying this message.
    TextChatActivity_MembersInjector.setImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(TextChatActivity activity) {
    injectTextChatActivity(activity);
  }

  /**
   * Setters can be called in any order, but both must be called before build.
   */
  private static final class Builder implements TextChatActivityComponent.Builder {
    private AppComponent appComponent;

    private MessageContractView textChatModule;

    @Override
    public TextChatActivityComponent.Builder appComponent(AppComponent appComponentParam) {
      setAppComponent(appComponentParam);
      return this;

    }

    /**
     * A null argument is rejected immediately with a NullPointerException.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TextChatActivityComponent.Builder textChatModule(MessageContractView textChatModuleParam) {
      setTextChatModule(textChatModuleParam);
      return this;

    }

    public Builder setTextChatModule(MessageContractView textChatModule) {
      this.textChatModule = Preconditions.checkNotNull(textChatModule);
      return this;
    }

    @Override
    public TextChatActivityComponent build() {
      // Throws an IllegalStateException naming the missing type if textChatModule or appComponent
      // was never set.
      Preconditions.checkBuilderRequirement(textChatModule, MessageContractView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TextChatActivityComponentImpl(appComponent, textChatModule);
    }
  }

  /**
   * No caching: every get() calls AppComponent again and null-checks the result, as do the other
   * adapter classes below.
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

  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * Supplies the AppManager that the presenter factory receives as its last argument.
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
