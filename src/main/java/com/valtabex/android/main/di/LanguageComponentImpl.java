/*
 * Wires LanguageActivity's presenter, layout manager, language list and adapter from AppComponent
 * services and a LanguageView, all inside the private constructor reached through Builder.build().
 * Every provider built here is memoized with DoubleCheck, so a component hands out one of each
 * object however many times inject runs. The presenter and the layout manager share one fixed view
 * provider, and the adapter is built over the memoized list that inject also gives to the
 * activity.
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
import com.valtabex.android.main.contract.LanguageView;
import com.valtabex.android.main.di.factory.LanguageLayoutManagerFactory;
import com.valtabex.android.main.di.factory.LanguageListAdapterFactory;
import com.valtabex.android.main.di.factory.LanguageListFactory;
import com.valtabex.android.main.mvp.model.LanguageModel;
import com.valtabex.android.main.mvp.model.LanguageModelFactory;
import com.valtabex.android.main.mvp.model.entity.LanguageEntity;
import com.valtabex.android.main.mvp.presenter.LanguagePresenter;
import com.valtabex.android.main.mvp.presenter.LanguagePresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.LanguageActivity;
import com.valtabex.android.main.mvp.ui.activity.LanguageActivity_MembersInjector;
import com.valtabex.android.main.mvp.ui.adapter.LanguageListAdapter;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter graph for {@link LanguageActivity} and injects it, together with the
 * language list, its adapter and the layout manager. The list is memoized, so the adapter, the
 * activity and (through the view) the presenter all work on one list.
 */
public final class LanguageComponentImpl implements LanguageComponent {
    private Provider<LanguagePresenter> presenterProvider;
    private Provider<RecyclerView.LayoutManager> layoutManagerProvider;
    private Provider<List<LanguageEntity>> listProvider;
    private Provider<LanguageListAdapter> adapterProvider;

    private LanguageComponentImpl(AppComponent component, LanguageView view) {
        Provider<IRepositoryManager> repositoryManagerProvider = component::repositoryManager;
        Provider<Gson> gsonProvider = component::gson;
        Provider<Application> applicationProvider = component::application;
        Provider<RxErrorHandler> rxErrorHandlerProvider = component::rxErrorHandler;
        Provider<ImageLoader> imageLoaderProvider = component::imageLoader;
        Provider<AppManager> appManagerProvider = component::appManager;
        // Created once and reused for both the presenter and the layout manager factory, so both
        // get the same view instance.
        Provider<LanguageView> viewProvider = InstanceFactory.create(view);
        // One model and one presenter per component, as DoubleCheck memoizes them.
        Provider<LanguageModel> modelProvider = DoubleCheck.provider(LanguageModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The raw Provider cast passes the memoized model provider without a generic type check.
        presenterProvider = DoubleCheck.provider(LanguagePresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
        layoutManagerProvider = DoubleCheck.provider(LanguageLayoutManagerFactory.create(viewProvider));
        // Must be assigned before the next line, which reads listProvider's current value.
        // Swapping the two lines would hand the adapter factory null.
        listProvider = DoubleCheck.provider(LanguageListFactory.getInstance());
        adapterProvider = DoubleCheck.provider(LanguageListAdapterFactory.create(listProvider));
    }

    public static LanguageComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(LanguageActivity activity) {
        // Each provider keeps its first object, so reordering these four calls would not change
        // what the activity receives.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
        LanguageActivity_MembersInjector.setLayoutManager(activity, layoutManagerProvider.get());
        LanguageActivity_MembersInjector.setList(activity, listProvider.get());
        LanguageActivity_MembersInjector.setAdapter(activity, adapterProvider.get());
    }

    private static final class Builder implements LanguageComponent.Builder {
        private AppComponent appComponent;
        private LanguageView view;

        @Override
        public LanguageComponent.Builder withAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public LanguageComponent.Builder withModule(LanguageView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public LanguageComponent build() {
            // appComponent is checked first, so with neither value set the error names
            // AppComponent.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, LanguageView.class);
            return new LanguageComponentImpl(appComponent, view);
        }
    }
}
