/*
 * Wires the MeActivity's presenter together from services held by an AppComponent and a MeView
 * supplied at build time. A caller gets a builder from builder(), passes both dependencies, and
 * build() checks that each was given before the constructor runs initialize(). initialize() turns
 * each AppComponent getter used here into a Provider, then stacks memoizing providers for the
 * model and presenter on top of them. inject() later pulls the presenter and stores it in the
 * activity, so the model and presenter are created lazily on the first injection, not when the
 * component is built.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.MeView;
import com.valtabex.android.main.mvp.model.MeModel;
import com.valtabex.android.main.mvp.model.MeModelFactory;
import com.valtabex.android.main.mvp.presenter.MePresenter;
import com.valtabex.android.main.mvp.presenter.MePresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.MeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MeComponentImpl implements MeActivityComponent{
  /**
   * Private so that instances come only through the builder, whose build() has already rejected a
   * missing argument.
   */
  private MeComponentImpl(AppComponent appComponentParam,MeView module) {
    initialize(appComponentParam,module);
  }
  
  /**
   * Returns a new, empty builder on each call; nothing is shared between builders.
   */
  public static MeActivityComponent.Builder builder() {
    return new MeComponentBuilderImpl();
  }
  
  /**
   * The provider fields are assigned once in initialize() and never reassigned, so the component
   * holds no other mutable state.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  
  private Provider<Gson> gsonProvider;
  
  private Provider<Application> applicationProvider;
  
  private Provider<MeModel> meModelProvider;
  
  private Provider<MeView> moduleProvider;
  
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  
  private Provider<ImageLoader> imageLoaderProvider;
  
  private Provider<AppManager> appManagerProvider;
  
  private Provider<MePresenter> mePresenterProvider;
  
  /**
   * Assignment order matters: each provider must already be set before it is passed to a factory.
   * The three AppComponent adapters come before the model provider, and the model, view, error
   * handler, image loader and app manager providers all come before the presenter provider; moving
   * a line down would hand a factory a null field. The unchecked suppression covers the raw
   * Provider cast on the presenter line.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,final MeView moduleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck wraps the factory so the first get() builds one MeModel and later calls return
    // that same instance for this component's lifetime.
    this.meModelProvider = DoubleCheck.provider(MeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the view, already null-checked by the builder, as a provider that returns that same
    // object on every call.
    this.moduleProvider = InstanceFactory.create(moduleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // Memoized like the model, so repeated injections through this component receive one shared
    // presenter.
    this.mePresenterProvider = DoubleCheck.provider(MePresenterFactory.create((Provider) meModelProvider, moduleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * The first call is where the presenter, and through it the model, are actually built; a null
   * from any AppComponent getter they need surfaces here as a NullPointerException rather than at
   * build time.
   */
  private MeActivity injectMeActivity(MeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MeActivity activity) {
    injectMeActivity(activity);
  }
  /**
   * Collects the two dependencies; each setter may be called again, and the last non-null value
   * wins.
   */
  private static final class MeComponentBuilderImpl implements MeActivityComponent.Builder {
	  private MeView module;
	  
	  private AppComponent appComponent;

  @Override
  public MeActivityComponent.Builder withAppComponent(AppComponent component) {
	  this.setComponent(component);
    return this;
  }

  @Override
  public MeActivityComponent.Builder withModule(MeView module) {
	  this.setModule(module);
    return this;
  }

  public MeComponentBuilderImpl setComponent(AppComponent component) {
	  // Null is rejected here with a NullPointerException, so build() can only fail for an
	  // argument that was never set.
	  this.appComponent = Preconditions.checkNotNull(component);
	  return this;
  }

  public MeComponentBuilderImpl setModule(MeView module) {
	  this.module = Preconditions.checkNotNull(module);
	  return this;
  }
  @Override
  public MeActivityComponent build() {
	  // Throws IllegalStateException naming the missing type when either setter was skipped; the
	  // view is checked first, so with both missing the message names MeView.
	  Preconditions.checkBuilderRequirement(module, MeView.class);
	  Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
	  return new MeComponentImpl(appComponent,module);
  }
  }
  /**
   * Each adapter in this file calls its AppComponent getter anew on every get() and caches
   * nothing; caching, where wanted, comes from the DoubleCheck wrappers in initialize().
   */
  private static class AppManagerProvider implements Provider<AppManager>{
	  private final AppComponent appComponent;
	  AppManagerProvider(AppComponent appComponent) {
		  this.appComponent = appComponent;
	  }
	  @Override
	  public AppManager get() {
	    // A null from the AppComponent becomes a NullPointerException carrying this message
	    // instead of flowing into a constructor.
	    return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
	  }
  }
  
  private static class ImageLoaderProvider implements Provider<ImageLoader>{
	  private final AppComponent appComponent;
	  ImageLoaderProvider(AppComponent appComponent) {
		  this.appComponent = appComponent;
	  }
	  @Override
	  public ImageLoader get() {
		  return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
	  }
  }
  
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler>{
	  private final AppComponent appComponent;
	  RxErrorHandlerProvider(AppComponent appComponent) {
		  this.appComponent = appComponent;
	  }
	  @Override
	  public RxErrorHandler get() {
		  return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
	  }
  }
  
  private static class ApplicationProvider implements Provider<Application>{
	  private final AppComponent appComponent;
	  ApplicationProvider(AppComponent appComponent) {
		  this.appComponent = appComponent;
	  }
	  @Override
	  public Application get() {
		  return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
	  }
  }
  
  private static class GsonProvider implements Provider<Gson>{
	  private final AppComponent appComponent;
	  GsonProvider(AppComponent appComponent) {
		  this.appComponent = appComponent;
	  }
	  @Override
	  public Gson get() {
		  return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
	  }
  }
  
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager>{
	  private final AppComponent appComponent;
	  RepositoryManagerProvider(AppComponent appComponent) {
		  this.appComponent = appComponent;
	  }
	  @Override
	  public IRepositoryManager get() {
		  return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
	  }
  }
}
