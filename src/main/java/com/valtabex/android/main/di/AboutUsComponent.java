/*
 * Builds the per-screen Dagger graph for AboutUsActivity from an AppComponent and a
 * ConsumptionView. The Builder collects both inputs, and build() checks them and calls the private
 * constructor, which links the providers in initialize(). Six adapters read shared objects from
 * the AppComponent, a memoized AboutUsModel is built from three of them, and a memoized
 * AboutUsPresenter is built from the model, the view and four more. inject() fetches that
 * presenter and passes it to the activity, so the model and presenter are created on the first
 * injection and reused by every later one on the same component.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.ConsumptionView;
import com.valtabex.android.main.mvp.model.AboutUsModel;
import com.valtabex.android.main.mvp.model.AboutUsModelFactory;
import com.valtabex.android.main.mvp.presenter.AboutUsPresenter;
import com.valtabex.android.main.mvp.presenter.AboutUsPresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.AboutUsActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Builds the presenter graph for {@link AboutUsActivity} and injects it. */
public final class AboutUsComponent implements AboutUsActivityComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * Wrapped by DoubleCheck, so the model is built once per component instance, on the first
     * get(), and the same object is returned afterwards.
     */
    private Provider<AboutUsModel> aboutUsModelProvider;
    /**
     * Always yields the exact view object given to the builder and never creates a new one.
     */
    private Provider<ConsumptionView> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    /**
     * Memoized like the model, so every inject() on this component receives this same presenter.
     */
    private Provider<AboutUsPresenter> aboutUsPresenterProvider;

    /**
     * Only reached through Builder.build(), which has already rejected a null view or
     * AppComponent.
     */
    private AboutUsComponent(AppComponent component, ConsumptionView view) {
        initialize(component, view);
    }

    public static AboutUsActivityComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because later create() calls read earlier fields as arguments. The repository,
     * Gson and application providers must be assigned before the model factory, and every provider
     * before the presenter factory. Moving a line later would pass null instead of a provider.
     * Nothing is fetched yet; this only links providers.
     */
    private void initialize(AppComponent component, ConsumptionView view) {
        repositoryManagerProvider = new RepositoryManagerProvider(component);
        gsonProvider = new GsonProvider(component);
        applicationProvider = new ApplicationProvider(component);
        aboutUsModelProvider = DoubleCheck.provider(AboutUsModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        viewProvider = InstanceFactory.create(view);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(component);
        imageLoaderProvider = new ImageLoaderProvider(component);
        appManagerProvider = new AppManagerProvider(component);
        // the model provider is passed raw to match the presenter factory's contract type
        aboutUsPresenterProvider = DoubleCheck.provider(AboutUsPresenterFactory.create((Provider) aboutUsModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * The get() here triggers creation of the presenter, and through it the model, the first time
     * it runs. A second injection, for example into a recreated activity, receives that same
     * presenter.
     */
    private AboutUsActivity injectAboutUsActivity(AboutUsActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, aboutUsPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(AboutUsActivity activity) {
        injectAboutUsActivity(activity);
    }

    /**
     * One of six identical adapters that expose a single AppComponent getter as a Provider. Its
     * get() calls the getter anew each time and caches nothing itself. A null result throws
     * NullPointerException with the given message, so a missing app-level object fails here rather
     * than later inside the model or presenter.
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
     * The interface methods appComponent() and aboutUsModule() only delegate to the setters, so
     * both routes apply the same null checks.
     */
    private static final class Builder implements AboutUsActivityComponent.Builder {
        private ConsumptionView view;
        private AppComponent appComponent;

        @Override
        public AboutUsActivityComponent.Builder appComponent(AppComponent component) {
            setAppComponent(component);
            return this;
        }

        @Override
        public AboutUsActivityComponent.Builder aboutUsModule(ConsumptionView view) {
            setView(view);
            return this;
        }

        /**
         * Rejects null at once with NullPointerException; a second call replaces the earlier
         * value.
         */
        public Builder setAppComponent(AppComponent component) {
            Preconditions.checkNotNull(component);
            appComponent = component;
            return this;
        }

        public Builder setView(ConsumptionView view) {
            Preconditions.checkNotNull(view);
            this.view = view;
            return this;
        }

        /**
         * Each call yields a separate component with its own memoized model and presenter, even
         * when the inputs are the same.
         */
        @Override
        public AboutUsActivityComponent build() {
            // The view is checked first, so if neither input was set, the IllegalStateException
            // names ConsumptionView.
            Preconditions.checkBuilderRequirement(view, ConsumptionView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new AboutUsComponent(appComponent, view);
        }
    }
}
