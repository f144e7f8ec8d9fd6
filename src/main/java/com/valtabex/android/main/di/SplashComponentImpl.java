/*
 * Builds the splash screen's model and presenter from an AppComponent and a BalanceContractView,
 * all inside the constructor. Only the presenter provider is kept as a field; the other providers
 * are passed into the factories and kept by them. The Builder must receive both inputs before
 * build(). inject() then hands the memoized presenter to the activity.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.BalanceContractView;
import com.valtabex.android.main.mvp.model.SplashModel;
import com.valtabex.android.main.mvp.model.SplashModelFactory;
import com.valtabex.android.main.mvp.presenter.SplashPresenter;
import com.valtabex.android.main.mvp.presenter.SplashPresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.BaseSplashActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Builds the presenter graph for {@link BaseSplashActivity} and injects it. */
public final class SplashComponentImpl implements SplashActivityComponent {
    /**
     * The only field, assigned once in the constructor; get() creates the presenter on first use
     * and returns the same one afterwards.
     */
    private Provider<SplashPresenter> presenterProvider;

    private SplashComponentImpl(AppComponent component, BalanceContractView view) {
        // These method references defer each lookup to get() time and pass AppComponent's result
        // through without a null check.
        Provider<IRepositoryManager> repositoryManagerProvider = component::repositoryManager;
        Provider<Gson> gsonProvider = component::gson;
        Provider<Application> applicationProvider = component::application;
        Provider<RxErrorHandler> rxErrorHandlerProvider = component::rxErrorHandler;
        Provider<ImageLoader> imageLoaderProvider = component::imageLoader;
        Provider<AppManager> appManagerProvider = component::appManager;
        // One model and one presenter per component, as DoubleCheck memoizes them.
        Provider<SplashModel> modelProvider = DoubleCheck.provider(SplashModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The raw Provider cast drops the model's type argument so the factory accepts it. The
        // view is wrapped so the factory can read it as a provider.
        presenterProvider = DoubleCheck.provider(SplashPresenterFactory.create((Provider) modelProvider, InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    public static SplashActivityComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(BaseSplashActivity activity) {
        // The first inject call builds the model and presenter; later calls on the same component
        // reuse them.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    private static final class Builder implements SplashActivityComponent.Builder {
        private AppComponent appComponent;
        private BalanceContractView view;

        @Override
        public SplashActivityComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public SplashActivityComponent.Builder view(BalanceContractView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public SplashActivityComponent build() {
            // appComponent is checked before view, so if neither was set the error names
            // AppComponent.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, BalanceContractView.class);
            return new SplashComponentImpl(appComponent, view);
        }
    }
}
