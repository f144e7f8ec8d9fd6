/*
 * Wires PhoneBindingInputCodeFragment to its presenter. The constructor adapts each AppComponent
 * accessor to a Provider and memoizes a model built from the repository manager, Gson and
 * Application. It also memoizes a presenter built from that model, the RefreshContractView, and
 * the error handler, image loader and app manager. builder() is the only way in: both setters must
 * run before build(), and inject() comes after.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.RefreshContractView;
import com.valtabex.android.main.mvp.model.PhoneBindingInputCodeModel;
import com.valtabex.android.main.mvp.model.PhoneBindingInputCodeModelFactory;
import com.valtabex.android.main.mvp.presenter.PhoneBindingInputCodePresenter;
import com.valtabex.android.main.mvp.presenter.PhoneBindingInputCodePresenterFactory;
import com.valtabex.android.main.mvp.ui.fragment.PhoneBindingInputCodeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Builds the presenter graph for {@link PhoneBindingInputCodeFragment} and injects it. */
public final class PhoneBindingInputCodeComponent implements PhoneBindingInputCodeFragmentComponent {
    private Provider<PhoneBindingInputCodePresenter> presenterProvider;

    private PhoneBindingInputCodeComponent(AppComponent component, RefreshContractView view) {
        // Each Provider is a method reference on the AppComponent, so values are fetched on demand
        // and not stored in this component.
        Provider<IRepositoryManager> repositoryManagerProvider = component::repositoryManager;
        Provider<Gson> gsonProvider = component::gson;
        Provider<Application> applicationProvider = component::application;
        Provider<RxErrorHandler> rxErrorHandlerProvider = component::rxErrorHandler;
        Provider<ImageLoader> imageLoaderProvider = component::imageLoader;
        Provider<AppManager> appManagerProvider = component::appManager;
        // One model and one presenter per component, as DoubleCheck memoizes them.
        Provider<PhoneBindingInputCodeModel> modelProvider = DoubleCheck.provider(PhoneBindingInputCodeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The view enters through InstanceFactory so the presenter factory sees it as one more
        // Provider. The raw Provider cast skips compile-time checking of the model provider's
        // generic type.
        presenterProvider = DoubleCheck.provider(PhoneBindingInputCodePresenterFactory.create((Provider) modelProvider, InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    public static PhoneBindingInputCodeFragmentComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PhoneBindingInputCodeFragment fragment) {
        // presenterProvider.get() builds the model and presenter on the first call only, and later
        // injections reuse them.
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    }

    private static final class Builder implements PhoneBindingInputCodeFragmentComponent.Builder {
        private AppComponent appComponent;
        private RefreshContractView view;

        @Override
        public PhoneBindingInputCodeFragmentComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public PhoneBindingInputCodeFragmentComponent.Builder phoneBindingInputCodeModule(RefreshContractView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public PhoneBindingInputCodeFragmentComponent build() {
            // AppComponent is checked before the view, so with nothing set the
            // IllegalStateException names AppComponent.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, RefreshContractView.class);
            return new PhoneBindingInputCodeComponent(appComponent, view);
        }
    }
}
