/*
 * Builds RankingPresenter instances. The CharmingModel and CharmingView providers supply the
 * constructor arguments. RankingPresenterMembersInjector then writes four further values into the
 * presenter's fields. Each get call asks all six stored providers again and returns a new
 * presenter, so any sharing between presenters is decided by the providers.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.CharmingModel;
import com.valtabex.android.main.contract.CharmingView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RankingPresenterFactory implements Factory<RankingPresenter> {
    private final Provider<CharmingModel> modelProvider;
    private final Provider<CharmingView> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Holds the providers as given; a null one throws a NullPointerException only when get uses
     * it.
     */
    public RankingPresenterFactory(Provider<CharmingModel> modelProvider, Provider<CharmingView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public RankingPresenter get() {
        // Left-to-right evaluation asks for the model first, then the view. The presenter exists
        // before any of its injected fields are written.
        RankingPresenter instance = new RankingPresenter(modelProvider.get(), viewProvider.get());
        // The order of injection is fixed; if any provider throws, the presenter is dropped and
        // the remaining providers are not asked.
        RankingPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        RankingPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        RankingPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        RankingPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Does what the constructor does; each call returns a new factory.
     */
    public static RankingPresenterFactory create(Provider<CharmingModel> modelProvider, Provider<CharmingView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new RankingPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
