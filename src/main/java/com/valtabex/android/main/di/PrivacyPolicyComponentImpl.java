/*
 * Wires PrivacyPolicyActivity to its presenter. The constructor maps each AppComponent accessor to
 * a Provider and memoizes a PrivacyPolicyModel from the repository manager, Gson and Application.
 * It then memoizes a presenter from that model, the BlockView and the remaining services. Callers
 * set component() and module() on the Builder, call build(), and then call inject(), which writes
 * the presenter through BaseActivity_MembersInjector.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.BlockView;
import com.valtabex.android.main.mvp.model.PrivacyPolicyModel;
import com.valtabex.android.main.mvp.model.PrivacyPolicyModelFactory;
import com.valtabex.android.main.mvp.presenter.PrivacyPolicyPresenter;
import com.valtabex.android.main.mvp.presenter.PrivacyPolicyPresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.PrivacyPolicyActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Builds the presenter graph for {@link PrivacyPolicyActivity} and injects it. */
public final class PrivacyPolicyComponentImpl implements PrivacyPolicyComponent {
    private Provider<PrivacyPolicyPresenter> presenterProvider;

    private PrivacyPolicyComponentImpl(AppComponent component, BlockView view) {
        // Each of these calls the AppComponent again whenever get() runs, and nothing here caches
        // or null-checks the result.
        Provider<IRepositoryManager> repositoryManagerProvider = component::repositoryManager;
        Provider<Gson> gsonProvider = component::gson;
        Provider<Application> applicationProvider = component::application;
        Provider<RxErrorHandler> rxErrorHandlerProvider = component::rxErrorHandler;
        Provider<ImageLoader> imageLoaderProvider = component::imageLoader;
        Provider<AppManager> appManagerProvider = component::appManager;
        // One model and one presenter per component, as DoubleCheck memoizes them.
        Provider<PrivacyPolicyModel> modelProvider = DoubleCheck.provider(PrivacyPolicyModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // InstanceFactory presents the BlockView as a Provider, and the raw cast on the model
        // provider drops its generic type for the factory call.
        presenterProvider = DoubleCheck.provider(PrivacyPolicyPresenterFactory.create((Provider) modelProvider, InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    public static PrivacyPolicyComponent.PrivacyPolicyComponentBuilder builder() {
        return new Builder();
    }

    @Override
    public void inject(PrivacyPolicyActivity activity) {
        // The first inject() creates the model and presenter. Any later activity injected by the
        // same component receives that same presenter.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    private static final class Builder implements PrivacyPolicyComponent.PrivacyPolicyComponentBuilder {
        private AppComponent appComponent;
        private BlockView view;

        @Override
        public PrivacyPolicyComponent.PrivacyPolicyComponentBuilder component(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public PrivacyPolicyComponent.PrivacyPolicyComponentBuilder module(BlockView view) {
            // module() takes the BlockView itself. A null throws NullPointerException here, and a
            // repeat call replaces the value.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public PrivacyPolicyComponent build() {
            // AppComponent is checked before the view, so an empty builder reports AppComponent in
            // the IllegalStateException.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, BlockView.class);
            return new PrivacyPolicyComponentImpl(appComponent, view);
        }
    }
}
