/*
 * Assembles the dependency graph for SettingsActivity from an AppComponent and a
 * ReportContractView. A Builder collects both inputs and rejects nulls, and build() checks that
 * both were set. The constructor then wires every provider once, in initialize. Providers for
 * app-wide objects read from AppComponent on every get(), while the model and presenter are
 * wrapped in DoubleCheck so each is made once per component. inject() is the only call that
 * triggers object creation, and it hands the presenter to the activity.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.ReportContractView;
import com.valtabex.android.main.mvp.model.SettingsModel;
import com.valtabex.android.main.mvp.model.SettingsModelFactory;
import com.valtabex.android.main.mvp.presenter.SettingsPresenter;
import com.valtabex.android.main.mvp.presenter.SettingsPresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.SettingsActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * {@link SettingsComponent} 的实现，为 {@link SettingsActivity} 注入 {@link SettingsPresenter}
 */
public final class SettingsComponentImpl implements SettingsComponent {
    /**
     * All providers are assigned only in initialize, which the constructor runs once, so none is
     * null after construction and none is reassigned.
     */
    private Provider<AppManager> appManagerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<SettingsModel> settingsModelProvider;
    /**
     * Despite its name, this wraps the view instance. The initialize parameter of the same name
     * shadows it, so the field is written as this.module there.
     */
    private Provider<ReportContractView> module;
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<SettingsPresenter> settingsPresenterProvider;


    /**
     * Only reachable through the Builder, so both arguments are non-null.
     */
    private SettingsComponentImpl(AppComponent appComponent, ReportContractView module) {
        initialize(appComponent, module);
    }

    /**
     * Returns a new, empty Builder; nothing is created until build() is called on it.
     */
    public static SettingsComponent.SettingsComponentBuilder builder() {
        return new Builder();
    }

    /**
     * The model provider must be assigned before the presenter factory reads it.
     */
    private void initialize(final AppComponent appComponent, final ReportContractView module) {
        // These three are created first because SettingsModelFactory takes them as arguments just
        // below.
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // Memoized, so one SettingsModel is shared per component.
        this.settingsModelProvider = DoubleCheck.provider(SettingsModelFactory
                .create(
                        repositoryManagerProvider,
                        gsonProvider,
                        applicationProvider));
        // The given view is wrapped as a provider that always returns that same instance, which is
        // the form the presenter factory accepts.
        this.module = InstanceFactory.create(module);
        // Only the presenter uses these three, so they may come after the model;
        // applicationProvider, by contrast, is shared by the model and the presenter.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // The raw Provider cast bridges the model provider's generic type. The presenter is
        // memoized per component.
        this.settingsPresenterProvider = DoubleCheck.provider(SettingsPresenterFactory
                .create(
                        (Provider) settingsModelProvider,
                        this.module,
                        rxErrorHandlerProvider,
                        applicationProvider,
                        imageLoaderProvider,
                        appManagerProvider));
    }



    /**
     * Example: injecting activity A and then activity B with one component passes the same
     * presenter to both, since the provider behind it is memoized.
     */
    @Override
    public void inject(SettingsActivity activity) {
        injectSettingsActivity(activity);
    }

    /**
     * Sets mPresenter. The presenter is created on the first call and reused after that.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, settingsPresenterProvider.get());
        return instance;
    }

    /**
     * Null arguments are rejected immediately, and missing values are rejected in build().
     */
    private static final class Builder implements SettingsComponent.SettingsComponentBuilder {
        private ReportContractView module;
        private AppComponent appComponent;

        @Override
        public Builder setComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public Builder setModule(ReportContractView module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public SettingsComponent build() {
            // Throws IllegalStateException if setModule was never called.
            Preconditions.checkBuilderRequirement(module, ReportContractView.class);
            // This runs after the module check, so when neither was set the exception names
            // ReportContractView rather than AppComponent.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Each build() call makes a new component with its own memoized model and presenter.
            return new SettingsComponentImpl(appComponent, module);
        }
    }

    /**
     * Not cached: each get() asks AppComponent again and throws if it returns null.
     */
    private static class GsonProvider implements Provider<Gson> {
        /**
         * The component reference is kept so that the lookup happens at get() time, not at
         * construction.
         */
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            // checkNotNull throws NullPointerException with this message when appComponent.gson()
            // returns null, so the model factory never receives a null Gson.
            Gson gson = Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    /**
     * Same pattern as GsonProvider: there is no caching, and a null from repositoryManager()
     * becomes a NullPointerException on get().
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
     * Shared by the model and presenter factories; each get() looks the Application up again.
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
     * Used only by the presenter factory; a null from rxErrorHandler() throws on get().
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
     * Used only by the presenter factory, with the same uncached, null-checking lookup.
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
     * The last of the presenter's inputs; like the others, it re-reads AppComponent on every get()
     * and throws on null.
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
