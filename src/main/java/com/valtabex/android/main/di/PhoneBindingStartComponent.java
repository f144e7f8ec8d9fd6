/*
 * Builds the Dagger graph for PhoneBindingStartFragment from an AppComponent and a SettingsView.
 * The Builder stores both inputs, and build() checks them and calls the private constructor, which
 * links the providers in initialize(). Six adapters pull shared objects from the AppComponent.
 * Three of them feed a memoized PhoneBindingStartModel, and the model, the view and four adapters
 * feed a memoized PhoneBindingStartPresenter. inject() fetches that presenter and passes it to the
 * fragment, so model and presenter are created on the first injection and reused by each later one
 * on the same component.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.SettingsView;
import com.valtabex.android.main.mvp.model.PhoneBindingStartModel;
import com.valtabex.android.main.mvp.model.PhoneBindingStartModelFactory;
import com.valtabex.android.main.mvp.presenter.PhoneBindingStartPresenter;
import com.valtabex.android.main.mvp.presenter.PhoneBindingStartPresenterFactory;
import com.valtabex.android.main.mvp.ui.fragment.PhoneBindingStartFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Builds the presenter graph for {@link PhoneBindingStartFragment} and injects it. */
public final class PhoneBindingStartComponent implements PhoneBindingStartFragmentComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * DoubleCheck makes this provider build the model once, on the first get(), and return that
     * same object afterwards for this component.
     */
    private Provider<PhoneBindingStartModel> phoneBindingStartModelProvider;
    /**
     * Always returns the exact view passed to the builder; no new view is ever made.
     */
    private Provider<SettingsView> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    /**
     * Memoized as well, so every inject() on this component hands out one presenter instance.
     */
    private Provider<PhoneBindingStartPresenter> phoneBindingStartPresenterProvider;

    /**
     * Reached only via Builder.build(), after both arguments have been checked for null.
     */
    private PhoneBindingStartComponent(AppComponent component, SettingsView view) {
        initialize(component, view);
    }

    public static PhoneBindingStartFragmentComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Later create() calls take earlier fields as arguments, so the order is required. The
     * repository, Gson and application providers come before the model factory, and every provider
     * before the presenter factory. Moving a line down would pass null in place of a provider.
     * This only links providers and fetches nothing.
     */
    private void initialize(AppComponent component, SettingsView view) {
        repositoryManagerProvider = new RepositoryManagerProvider(component);
        gsonProvider = new GsonProvider(component);
        applicationProvider = new ApplicationProvider(component);
        phoneBindingStartModelProvider = DoubleCheck.provider(PhoneBindingStartModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        viewProvider = InstanceFactory.create(view);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(component);
        imageLoaderProvider = new ImageLoaderProvider(component);
        appManagerProvider = new AppManagerProvider(component);
        // the model provider is passed raw to match the presenter factory's contract type
        phoneBindingStartPresenterProvider = DoubleCheck.provider(PhoneBindingStartPresenterFactory.create((Provider) phoneBindingStartModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * The get() here creates the presenter, and through it the model, on the first call. Injecting
     * a second fragment instance through the same component gives it that same presenter.
     */
    private PhoneBindingStartFragment injectPhoneBindingStartFragment(PhoneBindingStartFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, phoneBindingStartPresenterProvider.get());
        return fragment;
    }

    @Override
    public void inject(PhoneBindingStartFragment fragment) {
        injectPhoneBindingStartFragment(fragment);
    }

    /**
     * The first of six identical adapters, each turning one AppComponent getter into a Provider.
     * get() calls the getter anew on each call and stores nothing. A null result throws
     * NullPointerException with the message, so a missing app-level object is reported here rather
     * than inside the model or presenter.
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
     * The same provider is passed to both the model factory and the presenter factory.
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
     * The setters are declared before the interface methods appComponent() and
     * phoneBindingStartModule(). Those methods only forward to the setters, so the null checks are
     * identical on either path.
     */
    private static final class Builder implements PhoneBindingStartFragmentComponent.Builder {
        private SettingsView view;
        private AppComponent appComponent;

        /**
         * Throws NullPointerException at once on null; a repeated call replaces the stored value.
         */
        public Builder setAppComponent(AppComponent component) {
            Preconditions.checkNotNull(component);
            appComponent = component;
            return this;
        }

        /**
         * Same rule as the AppComponent setter: null is rejected at once and the last value wins.
         */
        public Builder setView(SettingsView view) {
            Preconditions.checkNotNull(view);
            this.view = view;
            return this;
        }

        @Override
        public PhoneBindingStartFragmentComponent.Builder appComponent(AppComponent component) {
            setAppComponent(component);
            return this;
        }

        @Override
        public PhoneBindingStartFragmentComponent.Builder phoneBindingStartModule(SettingsView view) {
            setView(view);
            return this;
        }

        /**
         * Each call creates a distinct component with its own memoized model and presenter, even
         * for the same inputs.
         */
        @Override
        public PhoneBindingStartFragmentComponent build() {
            // The view is checked before the AppComponent, so with neither set the
            // IllegalStateException names SettingsView.
            Preconditions.checkBuilderRequirement(view, SettingsView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new PhoneBindingStartComponent(appComponent, view);
        }
    }
}
