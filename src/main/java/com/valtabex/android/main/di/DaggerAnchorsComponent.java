/*
 * Wires AnchorsFragment to an AnchorsPresenter built from an AppComponent and a CallRecordView.
 * The sequence is builder(), then setModule and setComponent in either order, then build(), which
 * runs initialize() once through the private constructor; inject(fragment) finally pulls the
 * presenter. initialize() only links providers, and DoubleCheck delays creating the model and
 * presenter until the first get(). Each built component owns one model and one presenter, separate
 * from those of any other build.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.CallRecordView;
import com.valtabex.android.main.mvp.model.AnchorsModel;
import com.valtabex.android.main.mvp.model.AnchorsModelFactory;
import com.valtabex.android.main.mvp.presenter.AnchorsPresenter;
import com.valtabex.android.main.mvp.presenter.AnchorsPresenterFactory;
import com.valtabex.android.main.mvp.ui.fragment.AnchorsFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for AnchorsFragment: one AnchorsModel and one AnchorsPresenter per component, both
 * memoized by DoubleCheck; the app-level providers ask the AppComponent on every get().
 */
@SuppressWarnings("unchecked")
public final class DaggerAnchorsComponent implements AnchorsFragmentComponent {
  /**
   * Asks the AppComponent for the repository manager on every get(); it is one of the model's
   * three inputs.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Passed to both the model factory and the presenter factory.
   */
  private Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so this component yields at most one AnchorsModel.
   */
  private Provider<AnchorsModel> anchorsModelProvider;

  /**
   * Holds the CallRecordView from the builder; the name says module, but the value is the view.
   */
  private Provider<CallRecordView> anchorsModule;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized presenter; repeated inject calls hand out the same instance.
   */
  private Provider<AnchorsPresenter> anchorsPresenterProvider;

  /**
   * Reached only from Builder.build(), so both arguments are non-null here.
   */
  private DaggerAnchorsComponent(AppComponent appComponentParam, CallRecordView moduleParam) {
    initialize(appComponentParam, moduleParam);
  }

  /**
   * A fresh builder per call; builders share no state.
   */
  public static AnchorsFragmentComponent.AnchorsFragmentComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that capture them.
   */
  private void initialize(final AppComponent appComponentParam, final CallRecordView moduleParam) {
    // The providers only hold the AppComponent at this point; no lookup runs during initialize.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.anchorsModelProvider = DoubleCheck.provider(AnchorsModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the view the builder was given; it is returned unchanged on every get().
    this.anchorsModule = InstanceFactory.create(moduleParam);
    // These three go only to the presenter factory, never to the model.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // The raw cast only widens the model's type to the contract the factory takes.
    this.anchorsPresenterProvider =
        DoubleCheck.provider(
            AnchorsPresenterFactory.create(
                (Provider) anchorsModelProvider,
                anchorsModule,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  private AnchorsFragment injectAnchorsFragment(AnchorsFragment instance) {
    // Creates the presenter on the first call and sets it as the fragment's mPresenter through
    // BaseFragment_MembersInjector.
    BaseFragment_MembersInjector.injectMPresenter(instance, anchorsPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AnchorsFragment fragment) {
    // Ignores the instance that the helper hands back.
    injectAnchorsFragment(fragment);
  }

  /**
   * Setters throw on null; build() throws if either value was never set.
   */
  private static final class Builder implements AnchorsFragmentComponent.AnchorsFragmentComponentBuilder {
    /**
     * Stays null until setModule is called.
     */
    private CallRecordView module;

    private AppComponent appComponent;

    @Override
    public AnchorsFragmentComponent.AnchorsFragmentComponentBuilder setModule(CallRecordView module) {
      // A null view throws NullPointerException immediately instead of surviving until build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public AnchorsFragmentComponent.AnchorsFragmentComponentBuilder setComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public AnchorsFragmentComponent build() {
      // Throws IllegalStateException naming CallRecordView if setModule was never called; the next
      // line does the same for AppComponent.
      Preconditions.checkBuilderRequirement(module, CallRecordView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A new component per build(), with its own model and presenter.
      return new DaggerAnchorsComponent(appComponent, module);
    }
  }

  /**
   * No caching: each get() asks the AppComponent again, and a null reply throws
   * NullPointerException carrying the message below.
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

  /**
   * Per-call Gson lookup, consumed only by the model factory.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Per-call Application lookup, shared by the model and presenter factories.
   */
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

  /**
   * Per-call RxErrorHandler lookup for the presenter.
   */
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

  /**
   * Per-call ImageLoader lookup for the presenter.
   */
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
   * Per-call AppManager lookup for the presenter.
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
