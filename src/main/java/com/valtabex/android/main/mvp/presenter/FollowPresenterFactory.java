/*
 * Builds FollowPresenter instances from eight providers. The model and view feed the constructor,
 * then FollowPresenterMembersInjector writes the error handler, application, image loader, app
 * manager, entity list and adapter into the new presenter. Providers are kept from construction,
 * every get call asks all eight again, and each call yields a separate presenter whose shared
 * state depends entirely on what the providers return.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.FollowContractModel;
import com.valtabex.android.main.contract.FollowContractView;
import com.valtabex.android.main.mvp.model.entity.FollowEntity;
import com.valtabex.android.main.mvp.ui.adapter.FollowListAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FollowPresenterFactory implements Factory<FollowPresenter> {
    private final Provider<FollowContractModel> modelProvider;
    private final Provider<FollowContractView> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;
    /**
     * Supplies the presenter's entity list; the same List object is stored, not a copy.
     */
    private final Provider<List<FollowEntity>> entitiesProvider;
    /**
     * Typed to FollowListAdapter itself rather than a general adapter, so the provider must yield
     * that class or a subclass.
     */
    private final Provider<FollowListAdapter> adapterProvider;

    /**
     * Stores the providers unchecked; a null provider throws a NullPointerException only once get
     * calls it.
     */
    public FollowPresenterFactory(Provider<FollowContractModel> modelProvider, Provider<FollowContractView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<List<FollowEntity>> entitiesProvider, Provider<FollowListAdapter> adapterProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.entitiesProvider = entitiesProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public FollowPresenter get() {
        // The model is requested before the view because Java evaluates arguments in order. No
        // injected field is set until this constructor has returned.
        FollowPresenter instance = new FollowPresenter(modelProvider.get(), viewProvider.get());
        // Injection runs in a fixed order, from the error handler to the adapter; an exception
        // from any provider abandons the presenter and skips the later ones.
        FollowPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
        FollowPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        FollowPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        FollowPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        // The entity list and the adapter come from separate providers, so whether the adapter
        // shows this list is decided by those providers, not here.
        FollowPresenterMembersInjector.injectEntities(instance, entitiesProvider.get());
        FollowPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
        return instance;
    }

    /**
     * Same result as the constructor; a new factory is made on each call.
     */
    public static FollowPresenterFactory create(Provider<FollowContractModel> modelProvider, Provider<FollowContractView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<List<FollowEntity>> entitiesProvider, Provider<FollowListAdapter> adapterProvider) {
        return new FollowPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, entitiesProvider, adapterProvider);
    }
}
