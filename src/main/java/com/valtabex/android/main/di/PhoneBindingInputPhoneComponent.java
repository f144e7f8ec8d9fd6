/*
 * Wires PhoneBindingInputPhoneFragment to its presenter. Inside the constructor, AppComponent
 * accessors become Providers, and the repository manager, Gson and Application feed a memoized
 * PhoneBindingInputPhoneModel. That model, the RefreshContractViewAlt and the remaining app
 * services then feed a memoized presenter. A caller gets a Builder from builder(), supplies both
 * values, calls build(), and then calls inject() for each fragment.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.RefreshContractViewAlt;
import com.valtabex.android.main.mvp.model.PhoneBindingInputPhoneModel;
import com.valtabex.android.main.mvp.model.PhoneBindingInputPhoneModelFactory;
import com.valtabex.android.main.mvp.presenter.PhoneBindingInputPhonePresenter;
import com.valtabex.android.main.mvp.presenter.PhoneBindingInputPhonePresenterFactory;
import com.valtabex.android.main.mvp.ui.fragment.PhoneBindingInputPhoneFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Builds the presenter graph for {@link PhoneBindingInputPhoneFragment} and injects it. */
public final class PhoneBindingInputPhoneComponent implements PhoneBindingInputPhoneFragmentComponent {
    private Provider<PhoneBindingInputPhonePresenter> presenterProvider;

    private PhoneBindingInputPhoneComponent(AppComponent component, RefreshContractViewAlt view) {
        // There is no caching or null check at this level: a get() on any of these calls straight
        // through to the AppComponent.
        Provider<IRepositoryManager> repositoryManagerProvider = component::repositoryManager;
        Provider<Gson> gsonProvider = component::gson;
        Provider<Application> applicationProvider = component::application;
        Provider<RxErrorHandler> rxErrorHandlerProvider = component::rxErrorHandler;
        Provider<ImageLoader> imageLoaderProvider = component::imageLoader;
        Provider<AppManager> appManagerProvider = component::appManager;
        // One model and one presenter per component, as DoubleCheck memoizes them.
        Provider<PhoneBindingInputPhoneModel> modelProvider = DoubleCheck.provider(PhoneBindingInputPhoneModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Wrapping the view with InstanceFactory makes it one more Provider for the factory.
        // Passing the model provider as a raw Provider leaves its generic type unchecked by the
        // compiler.
        presenterProvider = DoubleCheck.provider(PhoneBindingInputPhonePresenterFactory.create((Provider) modelProvider, InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    public static PhoneBindingInputPhoneFragmentComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PhoneBindingInputPhoneFragment fragment) {
        // Only the presenter is injected. The first call creates it, and every later call on this
        // component returns that same instance.
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    }

    private static final class Builder implements PhoneBindingInputPhoneFragmentComponent.Builder {
        private AppComponent appComponent;
        private RefreshContractViewAlt view;

        @Override
        public PhoneBindingInputPhoneFragmentComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public PhoneBindingInputPhoneFragmentComponent.Builder phoneBindingInputPhoneModule(RefreshContractViewAlt view) {
            // The view setter is named phoneBindingInputPhoneModule. A null fails with
            // NullPointerException here, and calling it twice keeps the second view.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public PhoneBindingInputPhoneFragmentComponent build() {
            // Both checks run before construction, AppComponent first, so a builder with neither
            // value reports AppComponent in its IllegalStateException.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, RefreshContractViewAlt.class);
            return new PhoneBindingInputPhoneComponent(appComponent, view);
        }
    }
}
