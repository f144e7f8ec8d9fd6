/*
 * Builds NewUserAwardPresenter instances. The PasswordModel and SplashView providers supply the
 * constructor arguments. The error handler, application, image loader and app manager are then
 * written into the presenter through NewUserAwardPresenterMembersInjector. The factory stores its
 * six providers once and asks each of them again on every get, so every call returns a new
 * presenter.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.PasswordModel;
import com.valtabex.android.main.contract.SplashView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewUserAwardPresenterFactory implements Factory<NewUserAwardPresenter> {
    private final Provider<PasswordModel> modelProvider;
    private final Provider<SplashView> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Stores the providers as given; nothing checks them for null until get calls them.
     */
    public NewUserAwardPresenterFactory(Provider<PasswordModel> modelProvider, Provider<SplashView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public NewUserAwardPresenter get() {
        // The model is obtained before the view, since Java evaluates arguments left to right. The
        // presenter's constructor runs before any injected field is set.
        NewUserAwardPresenter instance = new NewUserAwardPresenter(modelProvider.get(), viewProvider.get());
        // The four injections follow a fixed order; an exception from any provider drops the
        // presenter and stops the remaining calls.
        NewUserAwardPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        NewUserAwardPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        NewUserAwardPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        NewUserAwardPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Same as the constructor; each call creates a separate factory.
     */
    public static NewUserAwardPresenterFactory create(Provider<PasswordModel> modelProvider, Provider<SplashView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new NewUserAwardPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
