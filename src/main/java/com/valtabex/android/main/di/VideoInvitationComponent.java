/*
 * Builds the dependency graph for the video-invitation screen and injects its presenter into the
 * activity. The builder collects an AppComponent and a VideoPrepareView, and checks that both are
 * set before the constructor wires every provider once in initialize. App-wide services are read
 * from AppComponent through small adapter providers that reject null. The model and presenter are
 * wrapped in DoubleCheck, so each component instance creates each of them at most once. The inject
 * method hands that presenter to the activity through the base activity's members injector.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.VideoPrepareView;
import com.valtabex.android.main.mvp.model.VideoInvitationModel;
import com.valtabex.android.main.mvp.model.VideoInvitationModelFactory;
import com.valtabex.android.main.mvp.presenter.VideoInvitationPresenter;
import com.valtabex.android.main.mvp.presenter.VideoInvitationPresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.VideoInvitationActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each instance holds its own provider graph, so the cached model and presenter are shared only by
 * activities injected through the same instance.
 */
public final class VideoInvitationComponent implements VideoInvitationActivityComponent {
    /**
     * All provider fields are assigned in initialize, which the constructor calls, so none is null
     * once construction returns.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * The first get builds the model from the repository manager, Gson and application providers,
     * and later gets return that same model.
     */
    private Provider<VideoInvitationModel> videoInvitationModelProvider;

    /**
     * Holds the view passed to the builder and returns that same object on every get.
     */
    private Provider<VideoPrepareView> moduleProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    /**
     * Cached like the model, so a second inject through this component reuses the first presenter
     * instead of building a new one.
     */
    private Provider<VideoInvitationPresenter> mPresenterProvider;

    /**
     * Only Builder.build calls this, after it has confirmed that both arguments are set.
     */
    private VideoInvitationComponent(AppComponent appComponent, VideoPrepareView view) {

        initialize(appComponent, view);

    }

    public static VideoInvitationActivityComponent.VideoInvitationActivityComponentBuilder builder() {
        return new Builder();
    }


    /**
     * The order matters because each factory captures the current field values when it is created.
     * If the model provider were assigned after the presenter factory, the presenter factory would
     * capture null in its place.
     */
    private void initialize(final AppComponent appComponent, final VideoPrepareView view) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        this.videoInvitationModelProvider = DoubleCheck.provider(VideoInvitationModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        this.moduleProvider = InstanceFactory.create(view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // applicationProvider is shared with the model factory and is not cached, so each get asks
        // AppComponent again.
        this.mPresenterProvider = DoubleCheck.provider(VideoInvitationPresenterFactory.create((Provider) this.videoInvitationModelProvider, this.moduleProvider, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    }


    /**
     * The presenter, and on first use the model, is built here at injection time rather than when
     * the component is built.
     */
    private VideoInvitationActivity injectMembers(VideoInvitationActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(VideoInvitationActivity activity) {
        injectMembers(activity);
    }

    /**
     * Asks AppComponent on every get without caching. A null result throws a NullPointerException
     * carrying the given message instead of being passed on; the five providers below follow the
     * same pattern for their own types.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The appComponent and videoInvitationModule methods may be called in any order, and a
     * repeated call replaces the earlier value. Both must be called before build.
     */
    private static final class Builder implements VideoInvitationActivityComponent.VideoInvitationActivityComponentBuilder {
        private AppComponent appComponent;

        private VideoPrepareView module;

        @Override
        public VideoInvitationActivityComponent.VideoInvitationActivityComponentBuilder appComponent(AppComponent component) {
            setAppComponent(component);
            return this;
        }

        @Override
        public VideoInvitationActivityComponent.VideoInvitationActivityComponentBuilder videoInvitationModule(VideoPrepareView view) {
            setModule(view);
            return this;
        }

        /**
         * Public twin of appComponent that returns the concrete Builder. A null argument throws at
         * once rather than at build time.
         */
        public Builder setAppComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        public Builder setModule(VideoPrepareView view) {
            this.module = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public VideoInvitationActivityComponent build() {
            // The module is checked first, so when both values are missing the error names
            // VideoPrepareView.
            Preconditions.checkBuilderRequirement(module, VideoPrepareView.class);

            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

            return new VideoInvitationComponent(appComponent, module);
        }
    }
}
