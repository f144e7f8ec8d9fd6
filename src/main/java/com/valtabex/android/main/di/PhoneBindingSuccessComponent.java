/*
 * Builds the Dagger graph for PhoneBindingSuccessFragment from an AppComponent and a GiftView. The
 * Builder holds both inputs, and build() checks they are present and calls the private
 * constructor, which wires the providers in initialize(). Six adapters read shared objects from
 * the AppComponent. A memoized PhoneBindingSuccessModel is built from three of them, and a
 * memoized PhoneBindingSuccessPresenter from the model, the view and four adapters. inject()
 * obtains the presenter and passes it to the fragment, so both are created on the first injection
 * and shared by later ones through this component.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.GiftView;
import com.valtabex.android.main.mvp.model.PhoneBindingSuccessModel;
import com.valtabex.android.main.mvp.model.PhoneBindingSuccessModelFactory;
import com.valtabex.android.main.mvp.presenter.PhoneBindingSuccessPresenter;
import com.valtabex.android.main.mvp.presenter.PhoneBindingSuccessPresenterFactory;
import com.valtabex.android.main.mvp.ui.fragment.PhoneBindingSuccessFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Builds the presenter graph for {@link PhoneBindingSuccessFragment} and injects it. */
public final class PhoneBindingSuccessComponent implements PhoneBindingSuccessComponentImpl {
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * Memoized by DoubleCheck, so the model is created on the first get() and the same object is
     * returned for the rest of this component's life.
     */
    private Provider<PhoneBindingSuccessModel> phoneBindingSuccessModelProvider;
    /**
     * Yields the very GiftView given to the builder on each get().
     */
    private Provider<GiftView> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    /**
     * Memoized too, so each inject() on this component receives the same presenter.
     */
    private Provider<PhoneBindingSuccessPresenter> phoneBindingSuccessPresenterProvider;

    /**
     * Private so that instances come only from Builder.build(), which has already checked both
     * arguments.
     */
    private PhoneBindingSuccessComponent(AppComponent component, GiftView view) {
        initialize(component, view);
    }

    public static PhoneBindingSuccessComponentImpl.Builder builder() {
        return new Builder();
    }

    /**
     * The sequence is required because each create() call reads fields set above it. The
     * repository, Gson and application providers must precede the model factory, and all providers
     * the presenter factory. Otherwise a null provider would be passed. Only wiring happens here;
     * nothing is fetched.
     */
    private void initialize(AppComponent component, GiftView view) {
        repositoryManagerProvider = new RepositoryManagerProvider(component);
        gsonProvider = new GsonProvider(component);
        applicationProvider = new ApplicationProvider(component);
        phoneBindingSuccessModelProvider = DoubleCheck.provider(PhoneBindingSuccessModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        viewProvider = InstanceFactory.create(view);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(component);
        imageLoaderProvider = new ImageLoaderProvider(component);
        appManagerProvider = new AppManagerProvider(component);
        // the model provider is passed raw to match the presenter factory's contract type
        phoneBindingSuccessPresenterProvider = DoubleCheck.provider(PhoneBindingSuccessPresenterFactory.create((Provider) phoneBindingSuccessModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * The get() here builds the presenter, and with it the model, on the first call only. A second
     * fragment injected through this component receives the same presenter.
     */
    private PhoneBindingSuccessFragment injectPhoneBindingSuccessFragment(PhoneBindingSuccessFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, phoneBindingSuccessPresenterProvider.get());
        return fragment;
    }

    @Override
    public void inject(PhoneBindingSuccessFragment fragment) {
        injectPhoneBindingSuccessFragment(fragment);
    }

    /**
     * Like its five siblings, exposes one AppComponent getter as a Provider. get() queries the
     * AppComponent each time without caching. A null answer throws NullPointerException with the
     * message, so a missing app-level object fails here instead of later in the model or
     * presenter.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            AppManager manager = appComponent.appManager();
            Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
            return manager;
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            ImageLoader loader = appComponent.imageLoader();
            Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable component method");
            return loader;
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            RxErrorHandler handler = appComponent.rxErrorHandler();
            Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
            return handler;
        }
    }

    /**
     * Shared between the model factory and the presenter factory.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            Application application = appComponent.application();
            Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
            return application;
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            Gson gson = appComponent.gson();
            Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            IRepositoryManager manager = appComponent.repositoryManager();
            Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
            return manager;
        }
    }

    /**
     * The setters come first, and the interface methods appComponent() and
     * phoneBindingSuccessModule() just forward to them, so both routes enforce the same null
     * checks.
     */
    private static final class Builder implements PhoneBindingSuccessComponentImpl.Builder {
        private GiftView view;
        private AppComponent appComponent;

        /**
         * Rejects null immediately with NullPointerException; a later call overwrites the earlier
         * value.
         */
        public Builder setAppComponent(AppComponent component) {
            Preconditions.checkNotNull(component);
            appComponent = component;
            return this;
        }

        /**
         * Same rule for the view: null fails at once and the most recent value is kept.
         */
        public Builder setView(GiftView view) {
            Preconditions.checkNotNull(view);
            this.view = view;
            return this;
        }

        @Override
        public PhoneBindingSuccessComponentImpl.Builder appComponent(AppComponent component) {
            setAppComponent(component);
            return this;
        }

        @Override
        public PhoneBindingSuccessComponentImpl.Builder phoneBindingSuccessModule(GiftView view) {
            setView(view);
            return this;
        }

        /**
         * Each call returns a new component with its own memoized model and presenter, even when
         * the inputs are unchanged.
         */
        @Override
        public PhoneBindingSuccessComponentImpl build() {
            // The view is checked first, so if neither input was set the IllegalStateException
            // names GiftView.
            Preconditions.checkBuilderRequirement(view, GiftView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new PhoneBindingSuccessComponent(appComponent, view);
        }
    }
}
