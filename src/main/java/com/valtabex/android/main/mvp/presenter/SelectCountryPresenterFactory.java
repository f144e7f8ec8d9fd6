package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.CountryContractView;
import com.valtabex.android.main.contract.RecordContractModel;

import e.c.b;

import f.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds one SelectCountryPresenter per get() call from a RecordContractModel, a
 * CountryContractView and four infrastructure providers.
 */
public final class SelectCountryPresenterFactory implements b<SelectCountryPresenter> {
    private final a<RecordContractModel> modelProvider;
    private final a<CountryContractView> viewProvider;
    private final a<RxErrorHandler> rxErrorHandlerProvider;
    private final a<Application> applicationProvider;
    private final a<ImageLoader> imageLoaderProvider;
    private final a<AppManager> appManagerProvider;

    /**
     * Stores the providers without resolving them. Each get() call queries every one of them
     * again.
     */
    public SelectCountryPresenterFactory(a<RecordContractModel> modelProvider, a<CountryContractView> viewProvider, a<RxErrorHandler> rxErrorHandlerProvider, a<Application> applicationProvider, a<ImageLoader> imageLoaderProvider, a<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public SelectCountryPresenter get() {
        // Only model and view reach the constructor, so it must not read the error handler,
        // application, image loader or app manager.
        SelectCountryPresenter instance = new SelectCountryPresenter(modelProvider.get(), viewProvider.get());
        // These fields are assigned after construction, exactly as each provider returns them.
        SelectCountryPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        SelectCountryPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        SelectCountryPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        SelectCountryPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        // Returned only after every field is set.
        return instance;
    }

    /**
     * Static entry point with the constructor's parameter order. Swapping same-typed providers
     * here would compile but wire the wrong value.
     */
    public static SelectCountryPresenterFactory create(a<RecordContractModel> modelProvider, a<CountryContractView> viewProvider, a<RxErrorHandler> rxErrorHandlerProvider, a<Application> applicationProvider, a<ImageLoader> imageLoaderProvider, a<AppManager> appManagerProvider) {
        return new SelectCountryPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
