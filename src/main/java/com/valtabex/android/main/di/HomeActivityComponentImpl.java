/*
 * Builds the objects a HomeActivity needs and injects them: its presenter and the Application. The
 * Builder collects an AppComponent and a SettingsContractView, rejects nulls, and then constructs
 * the component, whose constructor runs initialize to assemble the provider graph. Providers taken
 * from AppComponent are thin adapters that call it again on every get(). The model and presenter
 * providers are wrapped in DoubleCheck, so one component instance creates at most one of each.
 * Calling inject hands that cached presenter to the activity and sets its Application field.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.SettingsContractView;
import com.valtabex.android.main.mvp.model.HomeModel;
import com.valtabex.android.main.mvp.model.HomeModelFactory;
import com.valtabex.android.main.mvp.presenter.HomePresenter;
import com.valtabex.android.main.mvp.presenter.HomePresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.HomeActivity;
import com.valtabex.android.main.mvp.ui.activity.HomeActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeActivityComponentImpl implements HomeActivityComponent {
  /**
   * Wrapped in DoubleCheck, so every get() on one component instance returns the same HomeModel,
   * created on the first call.
   */
  private Provider<HomeModel> homeModelProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds the view contract given to the Builder; InstanceFactory returns that exact object on
   * each get().
   */
  private Provider<SettingsContractView> homeModuleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached per component, so injecting two activities through the same component instance gives
   * both the same presenter.
   */
  private Provider<HomePresenter> homePresenterProvider;

  /**
   * Kept because injectHomeActivity reads the Application straight from AppComponent rather than
   * through applicationProvider.
   */
  private final AppComponent appComponent;

  private HomeActivityComponentImpl(AppComponent appComponentParam, SettingsContractView homeModuleParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam, homeModuleParam);
  }

  public static HomeActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: the three AppComponent adapters must exist before
   * HomeModelFactory.create receives them. homeModelProvider and homeModuleProvider must be set
   * before the presenter factory is built, because a field read before assignment would pass null
   * into that factory.
   */
  private void initialize(AppComponent appComponentParam, final SettingsContractView homeModuleParam) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // Nothing is constructed here; the model is built on the first get(), which happens when the
    // presenter is first requested.
    this.homeModelProvider = DoubleCheck.provider(HomeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory.create throws a NullPointerException on null, though the Builder has already
    // rejected a null module.
    this.homeModuleProvider = InstanceFactory.create(homeModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.homePresenterProvider = DoubleCheck.provider(HomePresenterFactory.create((Provider) homeModelProvider, homeModuleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The presenter get() sets off the lazy chain on first use: the presenter asks for the model,
   * and the model pulls the repository manager, Gson and Application from AppComponent.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    // Throws a NullPointerException with this message if AppComponent returns a null Application.
    HomeActivity_MembersInjector.injectApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  /**
   * The setters may be called in either order; build fails only when one of the two values was
   * never set.
   */
  private static final class Builder implements HomeActivityComponent.Builder {
    private AppComponent appComponent;

    private SettingsContractView homeModule;

    @Override
    public HomeActivityComponent.Builder appComponent(AppComponent appComponentParam) {
      setAppComponent(appComponentParam);
      return this;

    }

    /**
     * Rejects null at once with a NullPointerException, so a bad argument fails here rather than
     * at build time.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HomeActivityComponent.Builder homeModule(SettingsContractView homeModuleParam) {
      setHomeModule(homeModuleParam);
      return this;

    }

    public Builder setHomeModule(SettingsContractView homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    @Override
    public HomeActivityComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the missing class when the
      // field is still null.
      Preconditions.checkBuilderRequirement(homeModule, SettingsContractView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new HomeActivityComponentImpl(appComponent, homeModule);
    }
  }

  /**
   * Not cached: each get() asks AppComponent again, and the null check turns a null answer into a
   * NullPointerException with a fixed message. The other adapter classes below follow the same
   * pattern for their own types.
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
