/*
 * Builds OfficialPresenter instances. The GiftContractModel and OfficialContractListView providers
 * supply the constructor arguments. Four more providers yield values that
 * OfficialPresenterMembersInjector writes into the presenter's fields after it is built. Providers
 * are fixed when the factory is made, and get consults every one of them on each call and returns
 * a new presenter.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.GiftContractModel;
import com.valtabex.android.main.contract.OfficialContractListView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OfficialPresenterFactory implements Factory<OfficialPresenter> {
    private final Provider<GiftContractModel> modelProvider;
    private final Provider<OfficialContractListView> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Only saves the providers; a null provider is not detected until get calls it and a
     * NullPointerException is thrown.
     */
    public OfficialPresenterFactory(Provider<GiftContractModel> modelProvider, Provider<OfficialContractListView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public OfficialPresenter get() {
        // Arguments are evaluated in order, so the model provider runs before the view provider.
        // None of the injected fields are set during construction.
        OfficialPresenter instance = new OfficialPresenter(modelProvider.get(), viewProvider.get());
        // Injection order is fixed; if any provider throws, the presenter is abandoned and the
        // rest are skipped.
        OfficialPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        OfficialPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        OfficialPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        OfficialPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Same effect as the constructor; every call returns a new factory.
     */
    public static OfficialPresenterFactory create(Provider<GiftContractModel> modelProvider, Provider<OfficialContractListView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new OfficialPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
