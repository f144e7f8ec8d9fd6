/*
 * Builds the objects a TextInputActivity needs and injects its presenter. The Builder collects a
 * ProfileView and an AppComponent and checks that both are present before constructing the
 * component. initialize then chains the AppComponent adapters into the model factory and the model
 * into the presenter factory. DoubleCheck caches the model and presenter per component instance,
 * and inject sets only the presenter field.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.ProfileView;
import com.valtabex.android.main.mvp.model.TextInputModel;
import com.valtabex.android.main.mvp.model.TextInputModelFactory;
import com.valtabex.android.main.mvp.presenter.TextInputPresenter;
import com.valtabex.android.main.mvp.presenter.TextInputPresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.TextInputActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TextInputActivityComponentImpl implements TextInputComponent {
  /**
   * One TextInputModel per component instance, created on the first get().
   */
  private Provider<TextInputModel> textInputModelProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Wraps the ProfileView passed to the Builder and returns that same object on every get().
   */
  private Provider<ProfileView> textInputModuleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Reused across inject calls on the same component, so two activities injected through it share
   * one presenter.
   */
  private Provider<TextInputPresenter> textInputPresenterProvider;

  /**
   * No AppComponent field is kept: only the presenter is injected, and the adapters hold their own
   * references.
   */
  private TextInputActivityComponentImpl(AppComponent appComponent, ProfileView textInputModuleParam) {
    initialize(appComponent, textInputModuleParam);
  }

  public static TextInputComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be assigned before the factories that consume them. The model needs the first
   * three adapters, and the presenter needs the model, the view and the remaining adapters, or
   * null providers would be passed in.
   */
  private void initialize(final AppComponent appComponent, final ProfileView textInputModuleParam) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Only wiring happens here; DoubleCheck defers building the model until the presenter first
    // requests it.
    this.textInputModelProvider = DoubleCheck.provider(TextInputModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.textInputModuleProvider = InstanceFactory.create(textInputModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    this.textInputPresenterProvider = DoubleCheck.provider(TextInputPresenterFactory.create(textInputModelProvider, textInputModuleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The first call builds the presenter and, through it, the model; later calls return the cached
   * presenter.
   */
  private TextInputActivity injectTextInputActivity(TextInputActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, textInputPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(TextInputActivity textInputActivity) {
    injectTextInputActivity(textInputActivity);
  }

  /**
   * Builder methods use the withModule and withAppComponent names, unlike the Home and TextChat
   * builders.
   */
  private static final class Builder implements TextInputComponent.Builder {
    private ProfileView textInputModule;

    private AppComponent appComponent;

    @Override
    public TextInputComponent.Builder withModule(ProfileView textInputModuleParam) {
      setTextInputModule(textInputModuleParam);
      return this;

    }

    /**
     * A null ProfileView fails here with a NullPointerException, before build is reached.
     */
    public Builder setTextInputModule(ProfileView textInputModule) {
      this.textInputModule = Preconditions.checkNotNull(textInputModule);
      return this;
    }

    @Override
    public TextInputComponent.Builder withAppComponent(AppComponent appComponentParam) {
      setAppComponent(appComponentParam);
      return this;

    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TextInputComponent build() {
      // Throws an IllegalStateException naming ProfileView or AppComponent when either was never
      // set.
      Preconditions.checkBuilderRequirement(textInputModule, ProfileView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TextInputActivityComponentImpl(appComponent, textInputModule);}
  }

  /**
   * Each get() calls AppComponent again and turns a null result into a NullPointerException with a
   * fixed message; the adapters below follow the same pattern.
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
