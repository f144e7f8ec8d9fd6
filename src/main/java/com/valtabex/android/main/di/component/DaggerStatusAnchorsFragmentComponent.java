/*
 * Wires the StatusAnchorsFragment graph by hand from providers. The constructor wraps each
 * AppComponent accessor as a lazy Provider, builds a memoized model provider from the repository
 * manager, Gson and Application, and feeds that provider plus the view into a memoized presenter
 * provider. Callers must use builder(), set both appComponent and view, then call build(); inject
 * later hands the presenter to the fragment. No AppComponent accessor runs during construction,
 * only when a provider's get() first reaches it.
 */
package com.valtabex.android.main.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.AnchorContractView;
import com.valtabex.android.main.mvp.model.StatusAnchorsModel;
import com.valtabex.android.main.mvp.model.StatusAnchorsModelFactory;
import com.valtabex.android.main.mvp.presenter.StatusAnchorsPresenter;
import com.valtabex.android.main.mvp.presenter.StatusAnchorsPresenterFactory;
import com.valtabex.android.main.mvp.ui.fragment.StatusAnchorsFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Builds the presenter graph for {@link StatusAnchorsFragment} and injects it. */
public final class DaggerStatusAnchorsFragmentComponent implements StatusAnchorsFragmentComponent {
    /**
     * Assigned once in the constructor and read by every inject call.
     */
    private Provider<StatusAnchorsPresenter> presenterProvider;

    private DaggerStatusAnchorsFragmentComponent(AppComponent component, AnchorContractView view) {
        // These are method references, so each AppComponent accessor is invoked only when get() is
        // called on its provider.
        Provider<IRepositoryManager> repositoryManagerProvider = component::repositoryManager;
        Provider<Gson> gsonProvider = component::gson;
        Provider<Application> applicationProvider = component::application;
        Provider<RxErrorHandler> rxErrorHandlerProvider = component::rxErrorHandler;
        Provider<ImageLoader> imageLoaderProvider = component::imageLoader;
        Provider<AppManager> appManagerProvider = component::appManager;
        // One model and one presenter per component, as DoubleCheck memoizes them.
        Provider<StatusAnchorsModel> modelProvider = DoubleCheck.provider(StatusAnchorsModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The model provider is passed as a raw Provider, and InstanceFactory wraps the view so
        // every get() returns that same view object.
        presenterProvider = DoubleCheck.provider(StatusAnchorsPresenterFactory.create((Provider) modelProvider, InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    public static StatusAnchorsFragmentComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(StatusAnchorsFragment fragment) {
        // Because the provider is memoized, repeated inject calls on one component give every
        // fragment the same presenter.
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    }

    private static final class Builder implements StatusAnchorsFragmentComponent.Builder {
        private AppComponent appComponent;
        private AnchorContractView view;

        @Override
        public StatusAnchorsFragmentComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public StatusAnchorsFragmentComponent.Builder view(AnchorContractView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public StatusAnchorsFragmentComponent build() {
            // A setter that was never called leaves its field null, and these checks make build()
            // throw before any wiring happens.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, AnchorContractView.class);
            return new DaggerStatusAnchorsFragmentComponent(appComponent, view);
        }
    }
}
