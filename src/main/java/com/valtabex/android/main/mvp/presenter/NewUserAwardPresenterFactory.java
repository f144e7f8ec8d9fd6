package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.PasswordModel;
import com.valtabex.android.main.contract.SplashView;

import e.c.b;

import f.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds one NewUserAwardPresenter per get() call from a PasswordModel, a SplashView and four
 * infrastructure providers.
 */
public final class NewUserAwardPresenterFactory implements b<NewUserAwardPresenter> {
    private final a<PasswordModel> modelProvider;
    private final a<SplashView> viewProvider;
    private final a<RxErrorHandler> rxErrorHandlerProvider;
    private final a<Application> applicationProvider;
    private final a<ImageLoader> imageLoaderProvider;
    private final a<AppManager> appManagerProvider;

    /**
     * Stores the providers without resolving them. Null providers fail only when get() runs.
     */
    public NewUserAwardPresenterFactory(a<PasswordModel> modelProvider, a<SplashView> viewProvider, a<RxErrorHandler> rxErrorHandlerProvider, a<Application> applicationProvider, a<ImageLoader> imageLoaderProvider, a<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public NewUserAwardPresenter get() {
        // Only model and view reach the constructor. The injected fields below are still unset
        // during construction.
        NewUserAwardPresenter instance = new NewUserAwardPresenter(modelProvider.get(), viewProvider.get());
        // Fields are assigned after construction, in order, with no null checks.
        NewUserAwardPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        NewUserAwardPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        NewUserAwardPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        NewUserAwardPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        // Returned only after all four fields are set.
        return instance;
    }

    /**
     * Static entry point that mirrors the constructor's argument order.
     */
    public static NewUserAwardPresenterFactory create(a<PasswordModel> modelProvider, a<SplashView> viewProvider, a<RxErrorHandler> rxErrorHandlerProvider, a<Application> applicationProvider, a<ImageLoader> imageLoaderProvider, a<AppManager> appManagerProvider) {
        return new NewUserAwardPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
