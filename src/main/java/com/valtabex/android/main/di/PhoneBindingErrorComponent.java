/*
 * Wires PhoneBindingErrorFragment to its presenter. The private constructor turns each
 * AppComponent accessor into a Provider and feeds the repository manager, Gson and Application
 * into a memoized model. It then feeds that model, the OrderContractView and the rest of the app
 * services into a memoized presenter. Callers use builder(), set the AppComponent and the view in
 * either order, call build(), and then call inject().
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.OrderContractView;
import com.valtabex.android.main.mvp.model.PhoneBindingErrorModel;
import com.valtabex.android.main.mvp.model.PhoneBindingErrorModelFactory;
import com.valtabex.android.main.mvp.presenter.PhoneBindingErrorPresenter;
import com.valtabex.android.main.mvp.presenter.PhoneBindingErrorPresenterFactory;
import com.valtabex.android.main.mvp.ui.fragment.PhoneBindingErrorFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Builds the presenter graph for {@link PhoneBindingErrorFragment} and injects it. */
public final class PhoneBindingErrorComponent implements PhoneBindingErrorComponentImpl {
    private Provider<PhoneBindingErrorPresenter> presenterProvider;

    private PhoneBindingErrorComponent(AppComponent component, OrderContractView view) {
        // These are method references, not captured values: every get() calls the AppComponent
        // accessor again, and nothing here checks the result for null.
        Provider<IRepositoryManager> repositoryManagerProvider = component::repositoryManager;
        Provider<Gson> gsonProvider = component::gson;
        Provider<Application> applicationProvider = component::application;
        Provider<RxErrorHandler> rxErrorHandlerProvider = component::rxErrorHandler;
        Provider<ImageLoader> imageLoaderProvider = component::imageLoader;
        Provider<AppManager> appManagerProvider = component::appManager;
        // One model and one presenter per component, as DoubleCheck memoizes them.
        Provider<PhoneBindingErrorModel> modelProvider = DoubleCheck.provider(PhoneBindingErrorModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // InstanceFactory lets the fixed view be handed over as a Provider like the other inputs.
        // The model provider goes in as a raw Provider, so its generic type is not checked at
        // compile time.
        presenterProvider = DoubleCheck.provider(PhoneBindingErrorPresenterFactory.create((Provider) modelProvider, InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    public static PhoneBindingErrorComponentImpl.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PhoneBindingErrorFragment fragment) {
        // A second inject() with the same component gives that fragment the very presenter that
        // was already handed out.
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    }

    private static final class Builder implements PhoneBindingErrorComponentImpl.Builder {
        private AppComponent appComponent;
        private OrderContractView view;

        @Override
        public PhoneBindingErrorComponentImpl.Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException here rather than in build(), and calling
            // the setter again replaces the earlier value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public PhoneBindingErrorComponentImpl.Builder view(OrderContractView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public PhoneBindingErrorComponentImpl build() {
            // A missing value throws IllegalStateException naming its type. AppComponent is
            // checked first, so if neither setter ran, the error names AppComponent.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, OrderContractView.class);
            return new PhoneBindingErrorComponent(appComponent, view);
        }
    }
}
