/*
 * Wires PhoneBindingVerifyFragment to its presenter. The constructor maps AppComponent accessors
 * to Providers and memoizes a model made from the repository manager, Gson and Application. It
 * then memoizes a presenter made from that model, the CallView, and the error handler, image
 * loader and app manager. Use builder(), set the AppComponent, set the CallView through
 * phoneBindingVerifyModule, call build(), and then call inject().
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.CallView;
import com.valtabex.android.main.mvp.model.PhoneBindingVerifyModel;
import com.valtabex.android.main.mvp.model.PhoneBindingVerifyModelFactory;
import com.valtabex.android.main.mvp.presenter.PhoneBindingVerifyPresenter;
import com.valtabex.android.main.mvp.presenter.PhoneBindingVerifyPresenterFactory;
import com.valtabex.android.main.mvp.ui.fragment.PhoneBindingVerifyFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Builds the presenter graph for {@link PhoneBindingVerifyFragment} and injects it. */
public final class PhoneBindingVerifyComponent implements PhoneBindingVerifyFragmentComponent {
    private Provider<PhoneBindingVerifyPresenter> presenterProvider;

    private PhoneBindingVerifyComponent(AppComponent component, CallView view) {
        // These are locals, not fields: only presenterProvider is kept on the component, and each
        // of these calls the AppComponent accessor again on every get().
        Provider<IRepositoryManager> repositoryManagerProvider = component::repositoryManager;
        Provider<Gson> gsonProvider = component::gson;
        Provider<Application> applicationProvider = component::application;
        Provider<RxErrorHandler> rxErrorHandlerProvider = component::rxErrorHandler;
        Provider<ImageLoader> imageLoaderProvider = component::imageLoader;
        Provider<AppManager> appManagerProvider = component::appManager;
        // One model and one presenter per component, as DoubleCheck memoizes them.
        Provider<PhoneBindingVerifyModel> modelProvider = DoubleCheck.provider(PhoneBindingVerifyModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // InstanceFactory turns the CallView into a Provider. The model provider is cast to a raw
        // Provider, so its generic type goes unchecked.
        presenterProvider = DoubleCheck.provider(PhoneBindingVerifyPresenterFactory.create((Provider) modelProvider, InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    public static PhoneBindingVerifyFragmentComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PhoneBindingVerifyFragment fragment) {
        // Because of memoization, every fragment injected by this component shares one
        // PhoneBindingVerifyPresenter.
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    }

    private static final class Builder implements PhoneBindingVerifyFragmentComponent.Builder {
        private AppComponent appComponent;
        private CallView view;

        @Override
        public PhoneBindingVerifyFragmentComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public PhoneBindingVerifyFragmentComponent.Builder phoneBindingVerifyModule(CallView view) {
            // Rejects null with NullPointerException at once, and a later call replaces the stored
            // CallView.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public PhoneBindingVerifyFragmentComponent build() {
            // AppComponent is checked first. If neither setter ran, the IllegalStateException
            // names AppComponent; if only the view is missing, it names CallView.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, CallView.class);
            return new PhoneBindingVerifyComponent(appComponent, view);
        }
    }
}
