package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.HomeView;
import com.valtabex.android.main.contract.SettingModel;

import e.c.b;

import f.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds one RankTabPresenter per get() call. The model is a SettingModel and the view is a
 * HomeView; the constructor takes only those two.
 */
public final class RankTabPresenterFactory implements b<RankTabPresenter> {
    private final a<SettingModel> modelProvider;
    private final a<HomeView> viewProvider;
    private final a<RxErrorHandler> rxErrorHandlerProvider;
    private final a<Application> applicationProvider;
    private final a<ImageLoader> imageLoaderProvider;
    private final a<AppManager> appManagerProvider;

    /**
     * Keeps the providers unresolved, so each get() call asks every provider again. Null providers
     * are only detected when get() runs.
     */
    public RankTabPresenterFactory(a<SettingModel> modelProvider, a<HomeView> viewProvider, a<RxErrorHandler> rxErrorHandlerProvider, a<Application> applicationProvider, a<ImageLoader> imageLoaderProvider, a<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public RankTabPresenter get() {
        // The constructor gets only model and view. The injected fields are still unset during
        // construction and must not be read there.
        RankTabPresenter instance = new RankTabPresenter(modelProvider.get(), viewProvider.get());
        // The four infrastructure fields are set after the constructor returns, in the order
        // shown, without null checks.
        RankTabPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        RankTabPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        RankTabPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        RankTabPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        // The presenter leaves get() only after every field has been assigned.
        return instance;
    }

    /**
     * Static entry point with the same parameter order as the constructor.
     */
    public static RankTabPresenterFactory create(a<SettingModel> modelProvider, a<HomeView> viewProvider, a<RxErrorHandler> rxErrorHandlerProvider, a<Application> applicationProvider, a<ImageLoader> imageLoaderProvider, a<AppManager> appManagerProvider) {
        return new RankTabPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
