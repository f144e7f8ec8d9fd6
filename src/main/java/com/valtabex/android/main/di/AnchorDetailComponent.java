/*
 * Builds the per-screen Dagger graph for AnchorDetailActivity from an AppComponent and a
 * UserProfileView. The Builder gathers both inputs, and build() verifies them and calls the
 * private constructor, whose initialize() links the providers. Adapters read shared objects from
 * the AppComponent and feed a memoized AnchorDetailModel. The model, the view and further adapters
 * then feed a memoized AnchorDetailPresenter. inject() obtains that presenter and passes it to the
 * activity, so model and presenter are created lazily on the first injection and shared by later
 * injections through the same component.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.UserProfileView;
import com.valtabex.android.main.mvp.model.AnchorDetailModel;
import com.valtabex.android.main.mvp.model.AnchorDetailModelFactory;
import com.valtabex.android.main.mvp.presenter.AnchorDetailPresenter;
import com.valtabex.android.main.mvp.presenter.AnchorDetailPresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.AnchorDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Builds the presenter graph for {@link AnchorDetailActivity} and injects it. */
public final class AnchorDetailComponent implements AnchorDetailActivityComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * DoubleCheck memoizes this provider, so the model is created on the first get() and reused
     * for the life of this component.
     */
    private Provider<AnchorDetailModel> anchorDetailModelProvider;
    /**
     * Returns the same view object handed to the builder on every get().
     */
    private Provider<UserProfileView> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    /**
     * Also memoized, so repeated inject() calls on one component all receive one presenter.
     */
    private Provider<AnchorDetailPresenter> anchorDetailPresenterProvider;

    /**
     * Private so that construction goes through Builder.build(), where both arguments are already
     * known to be non-null.
     */
    private AnchorDetailComponent(AppComponent component, UserProfileView view) {
        initialize(component, view);
    }

    public static AnchorDetailActivityComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each create() call receives the provider fields assigned above it. The three AppComponent
     * adapters must therefore exist before the model factory, and all providers before the
     * presenter factory; reordering would hand a null provider to a factory. No object is fetched
     * here, only the wiring is set up.
     */
    private void initialize(AppComponent component, UserProfileView view) {
        repositoryManagerProvider = new RepositoryManagerProvider(component);
        gsonProvider = new GsonProvider(component);
        applicationProvider = new ApplicationProvider(component);
        anchorDetailModelProvider = DoubleCheck.provider(AnchorDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        viewProvider = InstanceFactory.create(view);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(component);
        imageLoaderProvider = new ImageLoaderProvider(component);
        appManagerProvider = new AppManagerProvider(component);
        // the model provider is passed raw to match the presenter factory's contract type
        anchorDetailPresenterProvider = DoubleCheck.provider(AnchorDetailPresenterFactory.create((Provider) anchorDetailModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * The first call creates the presenter, and with it the model, through get(). A later call,
     * say after the activity is recreated, gets that same presenter back.
     */
    private AnchorDetailActivity injectAnchorDetailActivity(AnchorDetailActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, anchorDetailPresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(AnchorDetailActivity activity) {
        injectAnchorDetailActivity(activity);
    }

    /**
     * Adapts one AppComponent getter to the Provider interface, as do the five sibling classes
     * below. Each get() asks the AppComponent again, with no caching here. A null answer throws
     * NullPointerException carrying the message, which surfaces a missing app-level object at this
     * point instead of deeper in the model or presenter.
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
     * This provider is shared by the model factory and the presenter factory.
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
     * The interface methods appComponent() and anchorDetailModule() simply forward to the setters,
     * so either route gets the same null checks.
     */
    private static final class Builder implements AnchorDetailActivityComponent.Builder {
        private UserProfileView view;
        private AppComponent appComponent;

        @Override
        public AnchorDetailActivityComponent.Builder appComponent(AppComponent component) {
            setAppComponent(component);
            return this;
        }

        @Override
        public AnchorDetailActivityComponent.Builder anchorDetailModule(UserProfileView view) {
            setView(view);
            return this;
        }

        /**
         * Null is rejected immediately with NullPointerException; calling again overwrites the
         * previous value.
         */
        public Builder setAppComponent(AppComponent component) {
            Preconditions.checkNotNull(component);
            appComponent = component;
            return this;
        }

        public Builder setView(UserProfileView view) {
            Preconditions.checkNotNull(view);
            this.view = view;
            return this;
        }

        /**
         * Every call constructs a new component with its own memoized model and presenter, even
         * from identical inputs.
         */
        @Override
        public AnchorDetailActivityComponent build() {
            // The view is validated before the AppComponent, so when both are missing the
            // IllegalStateException names UserProfileView.
            Preconditions.checkBuilderRequirement(view, UserProfileView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new AnchorDetailComponent(appComponent, view);
        }
    }
}
