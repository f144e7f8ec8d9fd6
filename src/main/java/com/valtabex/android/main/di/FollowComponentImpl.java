/*
 * Wires FollowActivity's object graph from two inputs, the AppComponent services and the
 * FollowContractView given to the builder. Creation goes Builder.build, then the private
 * constructor, then initialize, which only links providers together and builds nothing itself.
 * Objects appear on the first inject call. The model, list, adapter, presenter, layout manager and
 * RxPermissions are memoized, so each component builds each of them once. The small adapter
 * classes at the bottom turn AppComponent methods into providers that call AppComponent again on
 * every get() and fail on a null result.
 */
package com.valtabex.android.main.di;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valtabex.android.main.contract.FollowContractView;
import com.valtabex.android.main.di.factory.FollowListAdapterFactory;
import com.valtabex.android.main.di.factory.FollowLayoutManagerFactory;
import com.valtabex.android.main.di.factory.FollowListFactory;
import com.valtabex.android.main.di.factory.FollowPermissionsFactory;
import com.valtabex.android.main.mvp.model.FollowModel;
import com.valtabex.android.main.mvp.model.FollowModelFactory;
import com.valtabex.android.main.mvp.model.entity.FollowEntity;
import com.valtabex.android.main.mvp.presenter.FollowPresenter;
import com.valtabex.android.main.mvp.presenter.FollowPresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.FollowActivity;
import com.valtabex.android.main.mvp.ui.activity.FollowActivity_MembersInjector;
import com.valtabex.android.main.mvp.ui.adapter.FollowListAdapter;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * {@link FollowComponent} 的实现，为 {@link FollowActivity} 注入 Presenter、列表、适配器、LayoutManager 和 RxPermissions
 */
public final class FollowComponentImpl implements FollowComponent {
    private Provider<AppManager> appManagerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<FollowModel> followModelProvider;
    /**
     * Holds the view wrapped as a fixed-instance provider. It has the same name as initialize's
     * parameter, which is why initialize writes this.module whenever it means the provider and not
     * the raw view.
     */
    private Provider<FollowContractView> module;
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * Read by injectFollowActivity. It stays null until initialize runs, and the constructor
     * always runs initialize, so inject never sees it null.
     */
    private Provider<FollowPresenter> followPresenterProvider;
    private Provider<List<FollowEntity>> followEntityListProvider;
    private Provider<RecyclerView.LayoutManager> layoutManagerProvider;
    private Provider<FollowListAdapter> followListAdapterProvider;
    private Provider<RxPermissions> rxPermissionsProvider;


    /**
     * Only reachable through the Builder, so both arguments are non-null.
     */
    private FollowComponentImpl(AppComponent appComponent, FollowContractView module) {
        initialize(appComponent, module);
    }

    /**
     * Entry point for callers. They chain setComponent and setModule on the returned builder and
     * then call build(), which fails if either was skipped.
     */
    public static FollowComponent.FollowComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Both the list and the adapter providers must be assigned before the presenter factory,
     * because the presenter receives them.
     */
    private void initialize(final AppComponent appComponent, final FollowContractView module) {
        // These adapters keep only the AppComponent reference and call it when get() runs, not
        // now. A missing service therefore shows up on first use, not here.
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The model factory is given providers, not values, so the repository manager, Gson and
        // Application are only fetched when the memoized model is first built.
        this.followModelProvider = DoubleCheck.provider(FollowModelFactory
                .create(
                        repositoryManagerProvider,
                        gsonProvider,
                        applicationProvider));
        // Stored in the field so the presenter, layout manager and permissions factories below all
        // share one provider, which always returns the same view object.
        this.module = InstanceFactory.create(module);
        // These three feed only the presenter factory. They must be assigned before it is created,
        // or it would receive null providers.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // Single memoized list per component. The same instance goes to the presenter, the adapter
        // and the activity.
        this.followEntityListProvider = DoubleCheck.provider(FollowListFactory.getInstance());
        // The adapter wraps the shared list, so updates the presenter makes to that list are what
        // the adapter displays.
        this.followListAdapterProvider = DoubleCheck.provider(FollowListAdapterFactory.create(followEntityListProvider));
        // The raw Provider cast bridges the model provider's generic type. The presenter receives
        // the same memoized list and adapter that the activity is given.
        this.followPresenterProvider = DoubleCheck.provider(FollowPresenterFactory
                .create(
                        (Provider) followModelProvider,
                        this.module,
                        rxErrorHandlerProvider,
                        applicationProvider,
                        imageLoaderProvider,
                        appManagerProvider,
                        followEntityListProvider,
                        followListAdapterProvider));

        // Built from the view instance and memoized per component.
        this.layoutManagerProvider = DoubleCheck.provider(FollowLayoutManagerFactory.create(this.module));

        // Derived from the view instance and memoized, so one RxPermissions object is used per
        // component.
        this.rxPermissionsProvider = DoubleCheck.provider(FollowPermissionsFactory.create(this.module));


    }

    @Override
    public void inject(FollowActivity activity) {
        // Delegates so that all member setting lives in one place. The returned instance is not
        // used here.
        injectFollowActivity(activity);
    }

    /**
     * All five members come from memoized providers, so injecting twice reuses the same objects.
     */
    private FollowActivity injectFollowActivity(FollowActivity instance) {
        // Each provider keeps the first object it builds, so the order of these five lines does
        // not change which objects the activity receives. A second inject on the same component
        // sets the same five objects again.
        BaseActivity_MembersInjector.injectMPresenter(instance, followPresenterProvider.get());
        FollowActivity_MembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
        FollowActivity_MembersInjector.injectFollowList(instance, followEntityListProvider.get());
        FollowActivity_MembersInjector.injectAdapter(instance, followListAdapterProvider.get());
        FollowActivity_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
        // Returned so the helper could be chained. inject discards it.
        return instance;
    }

    /**
     * Null arguments are rejected immediately, and missing values are rejected in build().
     */
    private static final class Builder implements FollowComponent.FollowComponentBuilder {
        /**
         * Stays null until setModule runs. build() checks it before appComponent, so if neither
         * was set the IllegalStateException names FollowContractView.
         */
        private FollowContractView module;
        private AppComponent appComponent;

        @Override
        public Builder setComponent(AppComponent component) {
            // A null argument fails here at once, which points the error at the caller. Calling a
            // setter a second time just overwrites the earlier value.
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public Builder setModule(FollowContractView module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public FollowComponent build() {
            // Throws IllegalStateException if setModule was never called.
            Preconditions.checkBuilderRequirement(module, FollowContractView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Both fields are non-null at this point, which the constructor relies on without
            // checking again.
            return new FollowComponentImpl(appComponent, module);
        }
    }

    /**
     * Not cached: each get() asks AppComponent again and throws if it returns null.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            // checkNotNull returns its argument unchanged when it is non-null, so the local holds
            // the same Gson reference AppComponent returned.
            Gson gson = Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    /**
     * Same forwarding pattern as GsonProvider, here for the repository manager. There is no
     * caching, and a null result throws NullPointerException with the fixed message.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            IRepositoryManager repositoryManager = Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
            return repositoryManager;
        }
    }

    /**
     * The fully qualified android.app.Application means the same type as the imported Application
     * used in the field declarations.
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
     * Last of the forwarding adapters. Like the others it is static, holds only the AppComponent,
     * and is created once per component in initialize.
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
