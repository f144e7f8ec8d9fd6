/*
 * Assembles the VIPActivity's presenter, list layout manager, indicator list and list adapter from
 * AppComponent services and an OrderView supplied to the builder. build() verifies both inputs and
 * runs initialize(), which adapts AppComponent getters into providers and wraps each constructed
 * object in a memoizing provider. inject() then pulls four values and writes them into the
 * activity, first through the base activity's presenter injector and then through the activity's
 * own member injector. The indicator list provider is used both for the activity's list field and
 * by the adapter factory, so both draw from one cached provider.
 */
package com.valtabex.android.main.di;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.OrderView;
import com.valtabex.android.main.di.factory.IndicatorAdapterFactory;
import com.valtabex.android.main.di.factory.IndicatorListFactory;
import com.valtabex.android.main.di.factory.MessageLayoutManagerFactory;
import com.valtabex.android.main.mvp.model.VIPModel;
import com.valtabex.android.main.mvp.model.VIPModelFactory;
import com.valtabex.android.main.mvp.model.entity.IndicatorEntity;
import com.valtabex.android.main.mvp.presenter.VIPPresenter;
import com.valtabex.android.main.mvp.presenter.VIPPresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.VIPActivity;
import com.valtabex.android.main.mvp.ui.activity.VIPActivity_MembersInjector;
import com.valtabex.android.main.mvp.ui.adapter.IndicatorListAdapter;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VIPComponentImpl implements VIPActivityComponent{
  /**
   * Only build() calls this, after both arguments passed the builder's checks.
   */
  private VIPComponentImpl(AppComponent appComponentParam,OrderView module) {
    initialize(appComponentParam,module);
  }
  
  /**
   * A new builder with empty slots on each call.
   */
  public static VIPActivityComponent.Builder builder() {
    return new VIPComponentBuilderImpl();
  }
  
  private Provider<IRepositoryManager> repositoryManagerProvider;
  
  private Provider<Gson> gsonProvider;
  
  private Provider<Application> applicationProvider;
  
  private Provider<VIPModel> vIPModelProvider;
  
  private Provider<OrderView> moduleProvider;
  
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  
  private Provider<ImageLoader> imageLoaderProvider;
  
  private Provider<AppManager> appManagerProvider;
  
  private Provider<VIPPresenter> vIPPresenterProvider;
  
  /**
   * The last three providers feed only the activity's extra fields, not the presenter.
   */
  private Provider<RecyclerView.LayoutManager> messageLayoutManagerProvider;
  
  private Provider<List<IndicatorEntity>> indicatorListProvider;
  
  private Provider<IndicatorListAdapter> indicatorAdapterProvider;
  
  /**
   * Order is required: each factory receives provider fields, so those fields must be assigned
   * first. The presenter line needs the model, view and four AppComponent adapters, the layout
   * manager needs the view provider, and the adapter needs the indicator list provider; moving a
   * line above its inputs passes null. The unchecked suppression is for the raw cast of the model
   * provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,final OrderView moduleParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.vIPModelProvider = DoubleCheck.provider(VIPModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.moduleProvider = InstanceFactory.create(moduleParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.vIPPresenterProvider = DoubleCheck.provider(VIPPresenterFactory.create((Provider) vIPModelProvider, moduleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // The layout manager factory gets the OrderView provider, and caching keeps a single layout
    // manager per component.
    this.messageLayoutManagerProvider = DoubleCheck.provider(MessageLayoutManagerFactory.create(moduleProvider));
    // The factory takes no inputs; DoubleCheck makes the list it produces a single cached object
    // for this component.
    this.indicatorListProvider = DoubleCheck.provider(IndicatorListFactory.INSTANCE());
    // Built on the same cached list provider, so the adapter and the list later injected into the
    // activity come from one provider.
    this.indicatorAdapterProvider = DoubleCheck.provider(IndicatorAdapterFactory.create(indicatorListProvider));
  }
	/**
	 * The presenter's get() runs first, so a null from an AppComponent getter it needs throws on
	 * the first injection before the layout manager, list or adapter is set.
	 */
	private VIPActivity injectVIPActivity(VIPActivity instance) {
		BaseActivity_MembersInjector.injectMPresenter(instance, vIPPresenterProvider.get());
		VIPActivity_MembersInjector.setLayoutManager(instance, messageLayoutManagerProvider.get());
		VIPActivity_MembersInjector.setList(instance, indicatorListProvider.get());
		VIPActivity_MembersInjector.setAdapter(instance, indicatorAdapterProvider.get());
		return instance;
	}
	@Override
	public void inject(VIPActivity activity) {
		injectVIPActivity(activity);
	}
	/**
	 * Holds the two required inputs; setters may be repeated, and the last non-null value is kept.
	 */
	private static final class VIPComponentBuilderImpl implements VIPActivityComponent.Builder {
	  private OrderView module;
	  
	  private AppComponent appComponent;

	  @Override
	  public VIPActivityComponent.Builder withAppComponent(AppComponent component) {
		  // Delegates to setComponent so the null check lives in one place.
		  this.setComponent(component);
		  return this;
	  }

	  @Override
	  public VIPActivityComponent.Builder withModule(OrderView module) {
		  this.setModule(module);
		  return this;
	  }

	  public VIPComponentBuilderImpl setComponent(AppComponent component) {
		  this.appComponent = Preconditions.checkNotNull(component);
		  return this;
	  }
	  public VIPComponentBuilderImpl setModule(OrderView module) {
		  this.module = Preconditions.checkNotNull(module);
		  return this;
	  }
	  @Override
	  public VIPActivityComponent build() {
		  // With neither input set, the IllegalStateException names OrderView because it is
		  // checked first.
		  Preconditions.checkBuilderRequirement(module, OrderView.class);
		  Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
		  return new VIPComponentImpl(appComponent,module);
	  }
  }
  
  /**
   * These adapters hold only the AppComponent and ask it again on every get().
   */
  private static class AppManagerProvider implements Provider<AppManager>{
	  private final AppComponent appComponent;

	  AppManagerProvider(AppComponent appComponent) {
		  this.appComponent = appComponent;
	  }
  
	  @Override
	  public AppManager get() {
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
		  // Null from the AppComponent becomes a NullPointerException with a fixed message, the
		  // same for all six adapters.
		  return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
	  }
  }
}
