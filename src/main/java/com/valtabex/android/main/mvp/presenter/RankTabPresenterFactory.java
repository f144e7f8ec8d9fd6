/*
 * Builds RankTabPresenter instances. The SettingModel and HomeView providers supply the
 * constructor arguments. The error handler, application, image loader and app manager are then set
 * through RankTabPresenterMembersInjector. The factory keeps its six providers, asks all of them
 * again on each get, and returns a newly constructed presenter each time.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.HomeView;
import com.valtabex.android.main.contract.SettingModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RankTabPresenterFactory implements Factory<RankTabPresenter> {
    private final Provider<SettingModel> modelProvider;
    private final Provider<HomeView> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Saves the providers without checks; a null provider only fails once get calls it.
     */
    public RankTabPresenterFactory(Provider<SettingModel> modelProvider, Provider<HomeView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public RankTabPresenter get() {
        // Java evaluates the model argument before the view argument. The presenter's injected
        // fields are still unset while its constructor runs.
        RankTabPresenter instance = new RankTabPresenter(modelProvider.get(), viewProvider.get());
        // The injections run in a fixed order; an exception from a provider discards the presenter
        // and the later providers are not called.
        RankTabPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        RankTabPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        RankTabPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        RankTabPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Equivalent to the constructor; yields a new factory on each call.
     */
    public static RankTabPresenterFactory create(Provider<SettingModel> modelProvider, Provider<HomeView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new RankTabPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
