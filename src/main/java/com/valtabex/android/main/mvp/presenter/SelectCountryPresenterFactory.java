/*
 * Builds SelectCountryPresenter instances. The RecordContractModel and CountryContractView
 * providers supply the constructor arguments. The error handler, application, image loader and app
 * manager are written through SelectCountryPresenterMembersInjector. Providers are stored at
 * creation and asked again on every get, and each call returns a new presenter, with nothing
 * cached between calls.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.CountryContractView;
import com.valtabex.android.main.contract.RecordContractModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectCountryPresenterFactory implements Factory<SelectCountryPresenter> {
    private final Provider<RecordContractModel> modelProvider;
    private final Provider<CountryContractView> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Stores the six providers without calling or checking them; a null provider is noticed only
     * when get reaches it and throws.
     */
    public SelectCountryPresenterFactory(Provider<RecordContractModel> modelProvider, Provider<CountryContractView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public SelectCountryPresenter get() {
        // Because Java evaluates arguments left to right, the model provider runs before the view
        // provider. The injected fields are unset while the constructor executes.
        SelectCountryPresenter instance = new SelectCountryPresenter(modelProvider.get(), viewProvider.get());
        // The fields are filled in a fixed order; an exception from any provider abandons the
        // presenter and skips the providers after it.
        SelectCountryPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        SelectCountryPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        SelectCountryPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        SelectCountryPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Behaves like the constructor and creates a new factory on every call.
     */
    public static SelectCountryPresenterFactory create(Provider<RecordContractModel> modelProvider, Provider<CountryContractView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new SelectCountryPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
