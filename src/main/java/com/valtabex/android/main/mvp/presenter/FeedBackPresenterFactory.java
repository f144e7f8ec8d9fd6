/*
 * Builds FeedBackPresenter instances from six providers. The CountryModel and OfficialContractView
 * providers supply the constructor arguments. The error handler, application, image loader and app
 * manager go through FeedBackPresenterMembersInjector into the presenter's fields. Providers are
 * stored once, each get call asks every one of them again, and each call returns a new presenter.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.CountryModel;
import com.valtabex.android.main.contract.OfficialContractView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackPresenterFactory implements Factory<FeedBackPresenter> {
    private final Provider<CountryModel> modelProvider;
    private final Provider<OfficialContractView> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Only stores the providers; a null one goes unnoticed until get calls it and throws a
     * NullPointerException.
     */
    public FeedBackPresenterFactory(Provider<CountryModel> modelProvider, Provider<OfficialContractView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public FeedBackPresenter get() {
        // The model provider is called before the view provider because arguments are evaluated
        // left to right. The four injected fields are still unset while the constructor runs.
        FeedBackPresenter instance = new FeedBackPresenter(modelProvider.get(), viewProvider.get());
        // If a provider throws partway through, the presenter is discarded and the remaining
        // providers are not called.
        FeedBackPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        FeedBackPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        FeedBackPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        FeedBackPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Equivalent to the constructor; returns a new factory on every call.
     */
    public static FeedBackPresenterFactory create(Provider<CountryModel> modelProvider, Provider<OfficialContractView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new FeedBackPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
