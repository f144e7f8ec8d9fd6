/*
 * Builds MessagesPresenter instances. The UserSearchModel and MessageListView providers supply the
 * constructor arguments. The other four providers supply values that
 * MessagesPresenterMembersInjector writes into the presenter once it exists. The providers are
 * held for the factory's life and asked again on each get, which returns a new presenter every
 * time.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.MessageListView;
import com.valtabex.android.main.contract.UserSearchModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessagesPresenterFactory implements Factory<MessagesPresenter> {
    private final Provider<UserSearchModel> modelProvider;
    private final Provider<MessageListView> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Keeps the providers without calling or checking them; a null one fails with a
     * NullPointerException only when get reaches it.
     */
    public MessagesPresenterFactory(Provider<UserSearchModel> modelProvider, Provider<MessageListView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public MessagesPresenter get() {
        // Left-to-right evaluation asks the model provider first, then the view. The injected
        // fields are unset while the constructor runs.
        MessagesPresenter instance = new MessagesPresenter(modelProvider.get(), viewProvider.get());
        // Fields are set in a fixed order; if a provider throws, the presenter is lost and later
        // providers are not asked.
        MessagesPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        MessagesPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        MessagesPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        MessagesPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Behaves like the constructor and returns a new factory each time.
     */
    public static MessagesPresenterFactory create(Provider<UserSearchModel> modelProvider, Provider<MessageListView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new MessagesPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
