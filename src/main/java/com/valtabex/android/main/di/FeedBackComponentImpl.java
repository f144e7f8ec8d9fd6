/*
 * Component that gives FeedBackActivity a FeedBackPresenter assembled from an AppComponent and an
 * OfficialContractView. Usage runs builder(), then setComponent and setModule, then build(), then
 * inject(activity); build() calls the private constructor, which wires every provider once in
 * initialize(). The six app-level providers hold only the AppComponent and query it again on each
 * get(), while the model and presenter are memoized per component instance. DoubleCheck defers
 * creating both until inject first pulls the presenter.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.OfficialContractView;
import com.valtabex.android.main.mvp.model.FeedBackModel;
import com.valtabex.android.main.mvp.model.FeedBackModelFactory;
import com.valtabex.android.main.mvp.presenter.FeedBackPresenter;
import com.valtabex.android.main.mvp.presenter.FeedBackPresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.FeedBackActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * {@link FeedBackComponent} 的实现，为 {@link FeedBackActivity} 注入 {@link FeedBackPresenter}
 */
public final class FeedBackComponentImpl implements FeedBackComponent {
    /**
     * The fields are declared in a different order from their assignment in initialize(); only the
     * order of assignment matters.
     */
    private Provider<AppManager> appManagerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    /**
     * Memoized; at most one FeedBackModel per component.
     */
    private Provider<FeedBackModel> feedBackModelProvider;
    /**
     * Provider of the OfficialContractView from the builder, despite the field name.
     */
    private Provider<OfficialContractView> module;
    /**
     * Holds only the AppComponent wrapper and is passed to the model factory.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * Memoized presenter, the only provider that inject reads directly.
     */
    private Provider<FeedBackPresenter> feedBackPresenterProvider;


    /**
     * Only reachable through the Builder, so both arguments have already passed the null checks in
     * build().
     */
    private FeedBackComponentImpl(AppComponent appComponent, OfficialContractView module) {
        initialize(appComponent, module);
    }

    /**
     * Returns a new, empty builder; the setters may be called in any order before build().
     */
    public static FeedBackComponent.FeedBackComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Wires the provider graph once per component. A field must be assigned before any later
     * factory that reads it, so the model providers come before the presenter.
     */
    private void initialize(final AppComponent appComponent, final OfficialContractView module) {
        // Inside this method, module is the view parameter and this.module is the Provider field
        // of the same name; the presenter factory is given the field.
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        // The Application provider feeds both factories.
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck memoizes, so every get() on this component returns the same FeedBackModel
        // instance.
        this.feedBackModelProvider = DoubleCheck.provider(FeedBackModelFactory
                .create(
                        repositoryManagerProvider,
                        gsonProvider,
                        applicationProvider));
        // Wraps the view instance passed to the builder, and get() always returns that same
        // object.
        this.module = InstanceFactory.create(module);
        // The error handler, image loader and app manager reach only the presenter.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // The raw Provider cast lets the typed model provider be passed where the factory's
        // signature expects a different generic type. The presenter is memoized, so repeated
        // inject calls share one presenter.
        this.feedBackPresenterProvider = DoubleCheck.provider(FeedBackPresenterFactory
                .create(
                        (Provider) feedBackModelProvider,
                        this.module,
                        rxErrorHandlerProvider,
                        applicationProvider,
                        imageLoaderProvider,
                        appManagerProvider));
    }

    @Override
    public void inject(FeedBackActivity activity) {
        // The activity that the helper returns is not used.
        injectFeedBackActivity(activity);
    }

    /**
     * Sets mPresenter on the activity. The first call builds the presenter and later calls reuse
     * it.
     */
    private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
        // Hands the presenter to BaseActivity_MembersInjector, which writes it into the activity's
        // mPresenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, feedBackPresenterProvider.get());
        return instance;
    }

    /**
     * setComponent and setModule both reject null straight away, and build() rejects a missing
     * value, so a component is never built half-wired.
     */
    private static final class Builder implements FeedBackComponent.FeedBackComponentBuilder {
        /**
         * Both fields stay null until their setter runs.
         */
        private OfficialContractView module;
        private AppComponent appComponent;

        @Override
        public Builder setComponent(AppComponent component) {
            // Returns Builder rather than the interface type, which the override allows as a
            // covariant return.
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public Builder setModule(OfficialContractView module) {
            // A null view throws NullPointerException here, before build() is ever reached.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public FeedBackComponent build() {
            // Throws IllegalStateException if setModule was never called.
            Preconditions.checkBuilderRequirement(module, OfficialContractView.class);
            // The same check for the AppComponent; either missing value stops the build with
            // IllegalStateException.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Each build() yields a separate component with its own memoized model and presenter.
            return new FeedBackComponentImpl(appComponent, module);
        }
    }

    /**
     * Resolves the value from AppComponent on every get() without caching it. A null from
     * AppComponent fails here with the NullPointerException message shown.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            // The local only names the checked value before returning it.
            Gson gson = Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    /**
     * The same uncached lookup, for the repository manager that FeedBackModelFactory receives.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // checkNotNull passes a non-null value through unchanged.
            IRepositoryManager repositoryManager = Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
            return repositoryManager;
        }
    }

    /**
     * The same uncached lookup for the Application; both factories use it.
     */
    private static class ApplicationProvider implements Provider<android.app.Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public android.app.Application get() {
            android.app.Application application = Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
            return application;
        }
    }

    /**
     * Uncached lookup of the RxErrorHandler passed to the presenter factory.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            RxErrorHandler rxErrorHandler = Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
            return rxErrorHandler;
        }
    }

    /**
     * Uncached lookup of the ImageLoader, a dependency of the presenter only.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            ImageLoader imageLoader = Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
            return imageLoader;
        }
    }

    /**
     * Uncached lookup of the AppManager, the last presenter dependency.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            AppManager appManager = Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
            return appManager;
        }
    }
}
