package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.CharmingModel;
import com.valtabex.android.main.contract.CharmingView;

import e.c.b;

import f.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds one RankingPresenter per get() call from a CharmingModel, a CharmingView and four
 * infrastructure providers.
 */
public final class RankingPresenterFactory implements b<RankingPresenter> {
    private final a<CharmingModel> modelProvider;
    private final a<CharmingView> viewProvider;
    private final a<RxErrorHandler> rxErrorHandlerProvider;
    private final a<Application> applicationProvider;
    private final a<ImageLoader> imageLoaderProvider;
    private final a<AppManager> appManagerProvider;

    /**
     * Providers are kept unresolved and queried again on every get().
     */
    public RankingPresenterFactory(a<CharmingModel> modelProvider, a<CharmingView> viewProvider, a<RxErrorHandler> rxErrorHandlerProvider, a<Application> applicationProvider, a<ImageLoader> imageLoaderProvider, a<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public RankingPresenter get() {
        // The constructor gets only model and view. The error handler and the other fields must
        // not be used inside it.
        RankingPresenter instance = new RankingPresenter(modelProvider.get(), viewProvider.get());
        // Injected after construction without null checks.
        RankingPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        RankingPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        RankingPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        RankingPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        // Returned only once every field is assigned.
        return instance;
    }

    /**
     * Static entry point with the constructor's parameter order.
     */
    public static RankingPresenterFactory create(a<CharmingModel> modelProvider, a<CharmingView> viewProvider, a<RxErrorHandler> rxErrorHandlerProvider, a<Application> applicationProvider, a<ImageLoader> imageLoaderProvider, a<AppManager> appManagerProvider) {
        return new RankingPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
