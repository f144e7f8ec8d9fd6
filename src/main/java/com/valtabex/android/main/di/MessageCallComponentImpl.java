/*
 * Supplies a MessageCallFragment with its presenter, built from AppComponent services and a
 * ReportView given to the builder. After both values are set on the builder, build() constructs
 * the component, whose initialize() adapts AppComponent getters into Providers and layers
 * memoizing providers for MessageCallModel and MessageCallPresenter over them. inject() then
 * fetches the presenter and hands it to the fragment through the base fragment's member injector.
 * Beyond the AppComponent adapters and the view wrapper, nothing is created until the first
 * injection.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.ReportView;
import com.valtabex.android.main.mvp.model.MessageCallModel;
import com.valtabex.android.main.mvp.model.MessageCallModelFactory;
import com.valtabex.android.main.mvp.presenter.MessageCallPresenter;
import com.valtabex.android.main.mvp.presenter.MessageCallPresenterFactory;
import com.valtabex.android.main.mvp.ui.fragment.MessageCallFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessageCallComponentImpl implements MessageCallComponent{
  /**
   * Reached only from build(), after both arguments were verified non-null.
   */
  private MessageCallComponentImpl(AppComponent appComponentParam,ReportView module) {
    initialize(appComponentParam,module);
  }
  
  /**
   * Each call yields an independent builder with both slots empty.
   */
  public static MessageCallComponent.Builder builder() {
    return new MessageCallComponentBuilderImpl();
  }
  
  /**
   * All provider fields are written once, in initialize(), before any inject() can run.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;
  
  private Provider<Gson> gsonProvider;
  
  private Provider<Application> applicationProvider;
  
  private Provider<MessageCallModel> messageCallModelProvider;
  
  private Provider<ReportView> moduleProvider;
  
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  
  private Provider<ImageLoader> imageLoaderProvider;
  
  private Provider<AppManager> appManagerProvider;
  
  private Provider<MessageCallPresenter> messageCallPresenterProvider;
  
  /**
   * Lines must keep this order: the model factory reads the repository, Gson and application
   * providers, and the presenter factory reads the model and five other providers, so each must be
   * assigned before use or the factory receives null. The suppression covers the raw cast of the
   * model provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,final ReportView moduleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The first get() creates the model from the three AppComponent values and caches it; later
    // calls return the cached object.
    this.messageCallModelProvider = DoubleCheck.provider(MessageCallModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The ReportView passed to the builder becomes a constant provider, giving the presenter the
    // same view object each time.
    this.moduleProvider = InstanceFactory.create(moduleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // Cached too, so every fragment injected by this component instance shares one presenter.
    this.messageCallPresenterProvider = DoubleCheck.provider(MessageCallPresenterFactory.create((Provider) messageCallModelProvider, moduleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Calling get() here is the point where the presenter is first built, so a null from any
   * AppComponent getter it needs is thrown from this method.
   */
  private MessageCallFragment injectMessageCallFragment(MessageCallFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, messageCallPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MessageCallFragment fragment) {
    injectMessageCallFragment(fragment);
  }
  
	/**
	 * The interface methods delegate to the setters named for their types, which null-check and
	 * store the value.
	 */
	private static final class MessageCallComponentBuilderImpl implements MessageCallComponent.Builder {
	  /**
	   * Both fields stay null until their setter runs; build() refuses to proceed while either is
	   * null.
	   */
	  private ReportView module;
	  
	  private AppComponent appComponent;

	  @Override
	  public MessageCallComponent.Builder setComponent(AppComponent component) {
		  this.appComponent(component);
		  return this;
	  }

	  @Override
	  public MessageCallComponent.Builder setModule(ReportView module) {
		  this.reportView(module);
		  return this;
	  }

	  /**
	   * Throws NullPointerException at once on null, so a bad value is caught at the call site
	   * rather than in build().
	   */
	  public MessageCallComponentBuilderImpl appComponent(AppComponent component) {
		  this.appComponent = Preconditions.checkNotNull(component);
		  return this;
	  }
	  public MessageCallComponentBuilderImpl reportView(ReportView module) {
		  this.module = Preconditions.checkNotNull(module);
		  return this;
	  }
	  /**
	   * Checks the view before the AppComponent, so when neither was set the IllegalStateException
	   * names ReportView.
	   */
	  @Override
	  public MessageCallComponent build() {
		  Preconditions.checkBuilderRequirement(module, ReportView.class);
		  Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
		  return new MessageCallComponentImpl(appComponent,module);
	  }
  }
  
  /**
   * The six adapter classes each forward one AppComponent getter on every get() without caching.
   */
  private static class AppManagerProvider implements Provider<AppManager>{
	  private final AppComponent appComponent;
	  AppManagerProvider(AppComponent appComponent) {
		  this.appComponent = appComponent;
	  }
	  @Override
	  public AppManager get() {
	    // Converts a null result into a NullPointerException with a fixed message.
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
		  // The repository manager feeds only the model factory in initialize().
		  return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
	  }
  }
}
