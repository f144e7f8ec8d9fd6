/*
 * Builds GiftFragmentFragment's presenter from AppComponent services and the UpdateContractView
 * passed to the builder. The private constructor wires everything and is reached only through
 * Builder.build(), which requires both inputs. The model and presenter are memoized, and the first
 * inject triggers their creation. The fragment receives the presenter through
 * BaseFragment_MembersInjector rather than the activity injector the other components use.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.UpdateContractView;
import com.valtabex.android.main.mvp.model.GiftFragmentModel;
import com.valtabex.android.main.mvp.model.GiftFragmentModelFactory;
import com.valtabex.android.main.mvp.presenter.GiftFragmentPresenter;
import com.valtabex.android.main.mvp.presenter.GiftFragmentPresenterFactory;
import com.valtabex.android.main.mvp.ui.fragment.GiftFragmentFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Builds the presenter graph for {@link GiftFragmentFragment} and injects it. */
public final class GiftFragmentComponentImpl implements GiftFragmentFragmentComponent {
    private Provider<GiftFragmentPresenter> presenterProvider;

    private GiftFragmentComponentImpl(AppComponent component, UpdateContractView view) {
        // Method references forward straight to AppComponent on each get(), with no null check and
        // no caching.
        Provider<IRepositoryManager> repositoryManagerProvider = component::repositoryManager;
        Provider<Gson> gsonProvider = component::gson;
        Provider<Application> applicationProvider = component::application;
        Provider<RxErrorHandler> rxErrorHandlerProvider = component::rxErrorHandler;
        Provider<ImageLoader> imageLoaderProvider = component::imageLoader;
        Provider<AppManager> appManagerProvider = component::appManager;
        // One model and one presenter per component, as DoubleCheck memoizes them.
        Provider<GiftFragmentModel> modelProvider = DoubleCheck.provider(GiftFragmentModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The raw Provider cast passes the memoized model provider without a generic type check.
        // The view is bound as one fixed instance.
        presenterProvider = DoubleCheck.provider(GiftFragmentPresenterFactory.create((Provider) modelProvider, InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    public static GiftFragmentFragmentComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(GiftFragmentFragment fragment) {
        // Only the presenter is injected. Calling inject again on the same component passes the
        // same presenter object.
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    }

    private static final class Builder implements GiftFragmentFragmentComponent.Builder {
        private AppComponent appComponent;
        private UpdateContractView view;

        @Override
        public GiftFragmentFragmentComponent.Builder appComponent(AppComponent appComponent) {
            // Fails at once on null, and a repeated call replaces the earlier value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public GiftFragmentFragmentComponent.Builder view(UpdateContractView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public GiftFragmentFragmentComponent build() {
            // The component is checked before the view, so the exception names AppComponent when
            // nothing was set.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, UpdateContractView.class);
            return new GiftFragmentComponentImpl(appComponent, view);
        }
    }
}
