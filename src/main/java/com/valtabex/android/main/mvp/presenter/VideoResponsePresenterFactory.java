package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.UserCountModel;
import com.valtabex.android.main.contract.UserInfoView;

import e.c.b;

import f.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds one VideoResponsePresenter per get() call from a UserCountModel, a UserInfoView and four
 * infrastructure providers.
 */
public final class VideoResponsePresenterFactory implements b<VideoResponsePresenter> {
    private final a<UserCountModel> modelProvider;
    private final a<UserInfoView> viewProvider;
    private final a<RxErrorHandler> rxErrorHandlerProvider;
    private final a<Application> applicationProvider;
    private final a<ImageLoader> imageLoaderProvider;
    private final a<AppManager> appManagerProvider;

    /**
     * Providers are stored and not called, so resolution happens on each get(). A null provider
     * surfaces only as a failure inside get().
     */
    public VideoResponsePresenterFactory(a<UserCountModel> modelProvider, a<UserInfoView> viewProvider, a<RxErrorHandler> rxErrorHandlerProvider, a<Application> applicationProvider, a<ImageLoader> imageLoaderProvider, a<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public VideoResponsePresenter get() {
        // Only model and view reach the constructor. The error handler, application, image loader
        // and app manager are unset until the lines below run.
        VideoResponsePresenter instance = new VideoResponsePresenter(modelProvider.get(), viewProvider.get());
        // Fields are injected after construction and assigned exactly as each provider returns
        // them.
        VideoResponsePresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        VideoResponsePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        VideoResponsePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        VideoResponsePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        // Returned only once all four fields are set.
        return instance;
    }

    /**
     * Static entry point that mirrors the constructor's argument order.
     */
    public static VideoResponsePresenterFactory create(a<UserCountModel> modelProvider, a<UserInfoView> viewProvider, a<RxErrorHandler> rxErrorHandlerProvider, a<Application> applicationProvider, a<ImageLoader> imageLoaderProvider, a<AppManager> appManagerProvider) {
        return new VideoResponsePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
