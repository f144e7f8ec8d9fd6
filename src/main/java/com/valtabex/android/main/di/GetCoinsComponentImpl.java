/*
 * Builds the GetCoins presenter from AppComponent services and the PurchaseContractView given to
 * the builder, then sets it on GetCoinsActivity. All wiring happens in the private constructor,
 * which is reached only through Builder.build(), and nothing is built until inject asks for the
 * presenter. The AppComponent services are passed as method references, so every get() calls
 * AppComponent directly and performs no null check of its own.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.PurchaseContractView;
import com.valtabex.android.main.mvp.model.GetCoinsModel;
import com.valtabex.android.main.mvp.model.GetCoinsModelFactory;
import com.valtabex.android.main.mvp.presenter.GetCoinsPresenter;
import com.valtabex.android.main.mvp.presenter.GetCoinsPresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.GetCoinsActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Builds the presenter graph for {@link GetCoinsActivity} and injects it. */
public final class GetCoinsComponentImpl implements GetCoinsActivityComponent {
    private Provider<GetCoinsPresenter> presenterProvider;

    private GetCoinsComponentImpl(AppComponent component, PurchaseContractView view) {
        // These references capture the component and call the matching AppComponent method each
        // time get() runs. Nothing here caches those results.
        Provider<IRepositoryManager> repositoryManagerProvider = component::repositoryManager;
        Provider<Gson> gsonProvider = component::gson;
        Provider<Application> applicationProvider = component::application;
        Provider<RxErrorHandler> rxErrorHandlerProvider = component::rxErrorHandler;
        Provider<ImageLoader> imageLoaderProvider = component::imageLoader;
        Provider<AppManager> appManagerProvider = component::appManager;
        // One model and one presenter per component, as DoubleCheck memoizes them.
        Provider<GetCoinsModel> modelProvider = DoubleCheck.provider(GetCoinsModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The view is wrapped as a fixed-instance provider. The raw Provider cast passes the
        // memoized model provider without a generic type check.
        presenterProvider = DoubleCheck.provider(GetCoinsPresenterFactory.create((Provider) modelProvider, InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    public static GetCoinsActivityComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(GetCoinsActivity activity) {
        // The first inject builds the model and then the presenter. Later calls on this component
        // set that same presenter again.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    private static final class Builder implements GetCoinsActivityComponent.Builder {
        private AppComponent appComponent;
        private PurchaseContractView view;

        @Override
        public GetCoinsActivityComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public GetCoinsActivityComponent.Builder view(PurchaseContractView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public GetCoinsActivityComponent build() {
            // appComponent is checked first, so if neither setter was called the
            // IllegalStateException names AppComponent.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, PurchaseContractView.class);
            return new GetCoinsComponentImpl(appComponent, view);
        }
    }
}
