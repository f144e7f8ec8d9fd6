/*
 * Builds ExplorePresenter instances from eight providers. The constructor or the static create
 * method stores the providers once. Each get call then asks the model and view providers for the
 * constructor arguments and hands the six remaining values to ExplorePresenterMembersInjector,
 * which writes them into the new presenter's fields. Nothing is cached here, so every get returns
 * a fresh presenter, and whether two presenters share a dependency depends only on the providers
 * passed in.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.FeedListModel;
import com.valtabex.android.main.contract.FeedView;
import com.valtabex.android.main.mvp.model.entity.FeedEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExplorePresenterFactory implements Factory<ExplorePresenter> {
    private final Provider<FeedListModel> modelProvider;
    private final Provider<FeedView> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;
    /**
     * Supplies the list that ends up in the presenter's feeds field; the factory neither copies
     * nor inspects it.
     */
    private final Provider<List<FeedEntity>> feedEntitiesProvider;
    /**
     * Raw adapter type, so any RecyclerView.Adapter subclass the provider returns is accepted.
     */
    private final Provider<RecyclerView.Adapter> adapterProvider;

    /**
     * Stores the providers without calling or checking them, so a null provider only fails, with a
     * NullPointerException, when get reaches it.
     */
    public ExplorePresenterFactory(Provider<FeedListModel> modelProvider, Provider<FeedView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<List<FeedEntity>> feedEntitiesProvider, Provider<RecyclerView.Adapter> adapterProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.feedEntitiesProvider = feedEntitiesProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public ExplorePresenter get() {
        // Java evaluates arguments left to right, so the model is requested before the view. The
        // presenter is fully constructed before any field below is set, so its constructor cannot
        // rely on those fields, and any value it gives them is overwritten.
        ExplorePresenter instance = new ExplorePresenter(modelProvider.get(), viewProvider.get());
        // Fields are injected in a fixed order ending with the adapter. If any provider throws,
        // the half-built presenter is dropped and the providers after it are never asked.
        ExplorePresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        ExplorePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        ExplorePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        ExplorePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        ExplorePresenterMembersInjector.injectFeedEntities(instance, feedEntitiesProvider.get());
        ExplorePresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
        return instance;
    }

    /**
     * Does the same as the constructor; each call makes a new factory around the same providers.
     */
    public static ExplorePresenterFactory create(Provider<FeedListModel> modelProvider, Provider<FeedView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<List<FeedEntity>> feedEntitiesProvider, Provider<RecyclerView.Adapter> adapterProvider) {
        return new ExplorePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, feedEntitiesProvider, adapterProvider);
    }
}
