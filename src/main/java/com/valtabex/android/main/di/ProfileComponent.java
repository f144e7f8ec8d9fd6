/*
 * Wires the profile screen: it builds a ProfileModel and a ProfilePresenter from the
 * AppComponent's services and the screen's LoginView, then injects them into a ProfileActivity.
 * Beyond the presenter, injection also sets an image loader read straight from the stored
 * AppComponent rather than through a memoized provider. The builder must receive both inputs; the
 * constructor stores the AppComponent and runs initialize once.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.LoginView;
import com.valtabex.android.main.mvp.model.ProfileModel;
import com.valtabex.android.main.mvp.model.ProfileModelFactory;
import com.valtabex.android.main.mvp.presenter.ProfilePresenter;
import com.valtabex.android.main.mvp.presenter.ProfilePresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.ProfileActivity;
import com.valtabex.android.main.mvp.ui.activity.ProfileActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProfileComponent implements ProfileComponentImpl {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<ProfileModel> profileModelProvider;
  private Provider<LoginView> moduleProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<ProfilePresenter> presenterProvider;
  /**
   * Kept so injectActivity can read the image loader from the app component directly.
   */
  private final AppComponent componentHolder;

  private ProfileComponent(AppComponent appComponentParam, LoginView moduleParam) {
    // Assigned before initialize, so the field is set by the time any inject call can read it.
    this.componentHolder = appComponentParam;
    initialize(appComponentParam, moduleParam);
  }

  /**
   * Returns the builder typed as Builder, which must be the ProfileComponentImpl.Builder the
   * nested class implements.
   */
  public static Builder builder() {
    return new ProfileComponentBuilder();
  }

  /**
   * Providers are assigned before the factories that take them, since each create call captures
   * the current field value and a later assignment would leave null captured.
   */
  private void initialize(final AppComponent appComponentParam, final LoginView moduleParam) {
    this.repositoryManagerProvider = new ProfileRepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new ProfileGsonProvider(appComponentParam);
    this.applicationProvider = new ProfileApplicationProvider(appComponentParam);
    // Memoized: built on the first get(), then reused; the first creation is synchronized.
    this.profileModelProvider =
        DoubleCheck.provider(ProfileModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the builder-checked LoginView so it can be passed as a Provider returning that
    // instance.
    this.moduleProvider = InstanceFactory.create(moduleParam);
    this.rxErrorHandlerProvider = new ProfileRxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ProfileImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new ProfileAppManagerProvider(appComponentParam);
    // A raw Provider cast adapts the concrete model provider to the factory's parameter, unchecked
    // at compile time; the presenter is memoized.
    this.presenterProvider =
        DoubleCheck.provider(
            ProfilePresenterFactory.create(
                (Provider) profileModelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The presenter is the memoized instance. The image loader is fetched from componentHolder on
   * every call, and a null result throws NullPointerException instead of being set.
   */
  private ProfileActivity injectActivity(ProfileActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    ProfileActivity_MembersInjector.setImageLoader(
        instance, Preconditions.checkNotNull(
            componentHolder.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(ProfileActivity activity) {
    injectActivity(activity);
  }

  /**
   * appComponent() and module() delegate to the setters, so both routes reject null; calling
   * either again overwrites the earlier value.
   */
  private static final class ProfileComponentBuilder
      implements ProfileComponentImpl.Builder {
    private AppComponent component;

    private LoginView module;

    @Override
    public ProfileComponentImpl.Builder appComponent(AppComponent component) {
      this.setComponent(component);
      return this;
    }

    @Override
    public ProfileComponentImpl.Builder module(LoginView module) {
      this.setModule(module);
      return this;
    }

    public ProfileComponentBuilder setComponent(AppComponent component) {
      // Null fails here with NullPointerException, before build() is reached.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public ProfileComponentBuilder setModule(LoginView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ProfileComponentImpl build() {
      // Absent inputs throw IllegalStateException naming the class, LoginView being checked before
      // AppComponent.
      Preconditions.checkBuilderRequirement(module, LoginView.class);
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new ProfileComponent(component, module);
    }
  }

  /**
   * Each nested provider forwards get() to one AppComponent getter without caching, and turns a
   * null result into a NullPointerException with the message shown.
   */
  private static class ProfileRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    ProfileRepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProfileGsonProvider implements Provider<Gson> {
    private final AppComponent component;

    ProfileGsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProfileApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ProfileApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProfileRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    ProfileRxErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProfileImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    ProfileImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProfileAppManagerProvider implements Provider<AppManager> {
    private final AppComponent component;

    ProfileAppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
