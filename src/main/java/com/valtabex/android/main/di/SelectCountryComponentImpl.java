/*
 * Implements SelectCountryComponent for SelectCountryActivity. initialize() wraps each
 * AppComponent accessor in a small Provider class that null-checks on every get(). It builds a
 * memoized SelectCountryModel and SelectCountryPresenter from those providers and the
 * CountryContractView. It then adds memoized providers for a LayoutManager, a country List and an
 * adapter built on that list. injectSelectCountryActivity() pulls all four values and writes them
 * into the activity: the presenter through BaseActivity_MembersInjector and the rest through
 * SelectCountryActivity_MembersInjector. Every provider lives in a field of one component, so
 * repeated injections through the same instance share each memoized value.
 */
package com.valtabex.android.main.di;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.blongho.country_data.Country;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.CountryContractView;
import com.valtabex.android.main.di.factory.CountryListAdapterFactory;
import com.valtabex.android.main.di.factory.CountryLayoutManagerFactory;
import com.valtabex.android.main.di.factory.CountryListFactory;
import com.valtabex.android.main.mvp.model.SelectCountryModel;
import com.valtabex.android.main.mvp.model.SelectCountryModelFactory;
import com.valtabex.android.main.mvp.presenter.SelectCountryPresenter;
import com.valtabex.android.main.mvp.presenter.SelectCountryPresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.SelectCountryActivity;
import com.valtabex.android.main.mvp.ui.activity.SelectCountryActivity_MembersInjector;
import com.valtabex.android.main.mvp.ui.adapter.CountryListAdapter;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * {@link SelectCountryComponent} 的实现，为 {@link SelectCountryActivity} 注入 Presenter、列表、适配器和 LayoutManager
 */
public final class SelectCountryComponentImpl implements SelectCountryComponent {
    /**
     * Every field is assigned exactly once, in initialize(), and never changed. Their declaration
     * order does not matter; only the order of assignment in initialize() does.
     */
    private Provider<AppManager> appManagerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<SelectCountryModel> selectCountryModelProvider;
    /**
     * Holds the CountryContractView wrapped by InstanceFactory. Both the presenter factory and the
     * layout manager factory read it.
     */
    private Provider<CountryContractView> module;
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<SelectCountryPresenter> selectCountryPresenterProvider;
    private Provider<List<Country>> countryListProvider;
    private Provider<RecyclerView.LayoutManager> layoutManagerProvider;
    private Provider<CountryListAdapter> countryListAdapterProvider;


    /**
     * Only reachable through the Builder, so both arguments are non-null.
     */
    private SelectCountryComponentImpl(AppComponent appComponent, CountryContractView module) {
        // All wiring happens before the constructor returns, so build() gives a component that is
        // ready to inject.
        initialize(appComponent, module);
    }

    /**
     * Each call returns a new Builder with nothing set.
     */
    public static SelectCountryComponent.SelectCountryComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Fields must be assigned before the factories that read them. layoutManagerProvider depends
     * on this.module, so it has to follow the InstanceFactory line.
     */
    private void initialize(final AppComponent appComponent, final CountryContractView module) {
        // The model factory's three inputs are created first because
        // SelectCountryModelFactory.create reads these fields in the next statement. Created
        // later, it would receive null.
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // Memoized per component instance, so one SelectCountryModel is shared.
        this.selectCountryModelProvider = DoubleCheck.provider(SelectCountryModelFactory
                .create(
                        repositoryManagerProvider,
                        gsonProvider,
                        applicationProvider));
        // The presenter factory also reads this.module, so this assignment must come before it as
        // well as before the layout manager. Placed after them, both would be given null.
        this.module = InstanceFactory.create(module);
        // These three feed only the presenter factory, so they just need to come before it.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // The raw Provider cast bridges the generic type of the model provider to the factory's
        // parameter type.
        this.selectCountryPresenterProvider = DoubleCheck.provider(SelectCountryPresenterFactory
                .create(
                        (Provider) selectCountryModelProvider,
                        this.module,
                        rxErrorHandlerProvider,
                        applicationProvider,
                        imageLoaderProvider,
                        appManagerProvider));
        // Built from the view instance. Memoized, so the same LayoutManager is returned for the
        // life of this component.
        this.layoutManagerProvider = DoubleCheck.provider(CountryLayoutManagerFactory.create(this.module));
        // Takes no inputs. DoubleCheck makes the list a single instance within this component.
        this.countryListProvider = DoubleCheck.provider(CountryListFactory.getInstance());
        // The adapter receives the same memoized list that setList injects, so changes to the
        // activity's list are visible to the adapter.
        this.countryListAdapterProvider = DoubleCheck.provider(CountryListAdapterFactory.create(this.countryListProvider));

    }

    @Override
    public void inject(SelectCountryActivity activity) {
        injectSelectCountryActivity(activity);
    }

    /**
     * Injection order: presenter, layout manager, list, adapter. The list and the adapter share
     * one List instance.
     */
    private SelectCountryActivity injectSelectCountryActivity(SelectCountryActivity instance) {
        // On the first injection each get() builds its value. A later inject() with the same
        // component reuses all four, so two activities injected by one component would share one
        // adapter.
        BaseActivity_MembersInjector.injectMPresenter(instance, selectCountryPresenterProvider.get());
        SelectCountryActivity_MembersInjector.setLayoutManager(instance, layoutManagerProvider.get());
        SelectCountryActivity_MembersInjector.setList(instance, countryListProvider.get());
        // The adapter provider resolves the list through the same memoized countryListProvider, so
        // the List is shared whatever the call order.
        SelectCountryActivity_MembersInjector.setAdapter(instance, countryListAdapterProvider.get());
        // inject() ignores this return value.
        return instance;
    }

    /**
     * Null arguments are rejected immediately, and missing values are rejected in build().
     */
    private static final class Builder implements SelectCountryComponent.SelectCountryComponentBuilder {
        private CountryContractView module;
        private AppComponent appComponent;

        @Override
        public Builder setComponent(AppComponent component) {
            // A null component throws NullPointerException at once, and calling again replaces the
            // stored AppComponent.
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public Builder setModule(CountryContractView module) {
            // The same null rule applies, and the last view set is the one used.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public SelectCountryComponent build() {
            // Throws IllegalStateException if setModule was never called.
            Preconditions.checkBuilderRequirement(module, CountryContractView.class);
            // Checked after the view, so with neither setter called the error names
            // CountryContractView, not AppComponent.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new SelectCountryComponentImpl(appComponent, module);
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
            // A null from AppComponent.gson() becomes a NullPointerException here, at get() time,
            // rather than reaching the model factory.
            Gson gson = Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    /**
     * Follows the same pattern as GsonProvider, supplying the repository manager that the model
     * factory receives.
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
     * This one provider instance feeds Application to both the model factory and the presenter
     * factory.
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
     * Read only by the presenter factory, and it fails on a null handler.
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
     * Also read only by the presenter factory.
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
     * Read only by the presenter factory; like the others, it repeats the accessor call on every
     * get().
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
