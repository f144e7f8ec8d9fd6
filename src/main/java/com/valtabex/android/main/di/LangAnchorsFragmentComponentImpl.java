/*
 * Builds the objects a LangAnchorsFragment needs and injects its presenter. A Builder gathers an
 * AnchorListView and an AppComponent, and build refuses to proceed unless both are set. The
 * constructor then runs initialize, which wires the AppComponent adapters into a model factory and
 * the model into a presenter factory. Model and presenter are cached per component through
 * DoubleCheck, while the AppComponent adapters fetch fresh values on every call. inject is the
 * only entry point and only sets the presenter.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.AnchorListView;
import com.valtabex.android.main.mvp.model.LangAnchorsModel;
import com.valtabex.android.main.mvp.model.LangAnchorsModelFactory;
import com.valtabex.android.main.mvp.presenter.LangAnchorsPresenter;
import com.valtabex.android.main.mvp.presenter.LangAnchorsPresenterFactory;
import com.valtabex.android.main.mvp.ui.fragment.LangAnchorsFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LangAnchorsFragmentComponentImpl implements LangAnchorsComponent {
  /**
   * DoubleCheck-wrapped, so it builds one LangAnchorsModel per component instance on its first
   * get() and returns it afterwards.
   */
  private Provider<LangAnchorsModel> langAnchorsModelProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Returns the AnchorListView given to the Builder, unchanged, on every get().
   */
  private Provider<AnchorListView> langAnchorsModuleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * One presenter per component instance; a second inject through the same component reuses it.
   */
  private Provider<LangAnchorsPresenter> langAnchorsPresenterProvider;

  /**
   * AppComponent is not kept in a field because injection needs only the presenter; each adapter
   * holds its own reference instead.
   */
  private LangAnchorsFragmentComponentImpl(AppComponent appComponent, AnchorListView langAnchorsModuleParam) {
    initialize(appComponent, langAnchorsModuleParam);
  }

  public static LangAnchorsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before a later factory receives it. Moving the presenter line
   * above the model line, for example, would pass a null model provider into
   * LangAnchorsPresenterFactory.
   */
  private void initialize(final AppComponent appComponent, final AnchorListView langAnchorsModuleParam) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // Only wiring happens here; the model is first created when the presenter is built.
    this.langAnchorsModelProvider = DoubleCheck.provider(LangAnchorsModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.langAnchorsModuleProvider = InstanceFactory.create(langAnchorsModuleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The model and view providers come first, then the three AppComponent adapters for error
    // handling, image loading and app management, plus applicationProvider.
    this.langAnchorsPresenterProvider = DoubleCheck.provider(LangAnchorsPresenterFactory.create(langAnchorsModelProvider, langAnchorsModuleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The first call builds the presenter and the model behind it; later calls on the same component
   * return the cached presenter.
   */
  private LangAnchorsFragment injectLangAnchorsFragment(LangAnchorsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, langAnchorsPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(LangAnchorsFragment langAnchorsFragment) {
    injectLangAnchorsFragment(langAnchorsFragment);
  }

  /**
   * Builder method names differ from the Home and TextChat builders: withModule and
   * withAppComponent here.
   */
  private static final class Builder implements LangAnchorsComponent.Builder {
    private AnchorListView langAnchorsModule;

    private AppComponent appComponent;

    @Override
    public LangAnchorsComponent.Builder withModule(AnchorListView langAnchorsModuleParam) {
      setLangAnchorsModule(langAnchorsModuleParam);
      return this;

    }

    /**
     * A null argument fails immediately with a NullPointerException.
     */
    public Builder setLangAnchorsModule(AnchorListView langAnchorsModule) {
      this.langAnchorsModule = Preconditions.checkNotNull(langAnchorsModule);
      return this;
    }

    @Override
    public LangAnchorsComponent.Builder withAppComponent(AppComponent appComponentParam) {
      setAppComponent(appComponentParam);
      return this;

    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LangAnchorsComponent build() {
      // Throws an IllegalStateException naming AnchorListView or AppComponent if either setter was
      // never called.
      Preconditions.checkBuilderRequirement(langAnchorsModule, AnchorListView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LangAnchorsFragmentComponentImpl(appComponent, langAnchorsModule);}
  }

  /**
   * Each get() calls AppComponent anew and throws a NullPointerException with a fixed message on a
   * null result; the adapters that follow repeat this pattern for their own types.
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
