/*
 * Builds VideoResponsePresenter instances. The UserCountModel and UserInfoView providers supply
 * the constructor arguments. VideoResponsePresenterMembersInjector then writes the error handler,
 * application, image loader and app manager into the presenter's fields. The factory keeps its
 * providers, asks each one again on every get, and returns a new presenter each time.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.UserCountModel;
import com.valtabex.android.main.contract.UserInfoView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoResponsePresenterFactory implements Factory<VideoResponsePresenter> {
    private final Provider<UserCountModel> modelProvider;
    private final Provider<UserInfoView> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Only stores the providers; a null one causes a NullPointerException later, when get calls
     * it.
     */
    public VideoResponsePresenterFactory(Provider<UserCountModel> modelProvider, Provider<UserInfoView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public VideoResponsePresenter get() {
        // The model is requested before the view because arguments are evaluated left to right.
        // The presenter's constructor finishes before any injected field is assigned.
        VideoResponsePresenter instance = new VideoResponsePresenter(modelProvider.get(), viewProvider.get());
        // Injection follows a fixed order; a throwing provider discards the presenter and prevents
        // the later calls.
        VideoResponsePresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        VideoResponsePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        VideoResponsePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        VideoResponsePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Same as calling the constructor; every call yields a new factory.
     */
    public static VideoResponsePresenterFactory create(Provider<UserCountModel> modelProvider, Provider<UserInfoView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new VideoResponsePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
