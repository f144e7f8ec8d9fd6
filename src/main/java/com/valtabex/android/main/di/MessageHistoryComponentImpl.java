/*
 * Builds MessageHistoryActivity's presenter from AppComponent services and the AboutView given to
 * the builder, then sets it as the activity's mPresenter. Creation runs Builder.build, then the
 * private constructor, then initialize, which only links providers together. Six small adapter
 * classes turn AppComponent methods into providers that call AppComponent on every get() and
 * reject null results. The builder offers two pairs of setters that end in the same null-checked
 * fields.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.AboutView;
import com.valtabex.android.main.mvp.model.MessageHistoryModel;
import com.valtabex.android.main.mvp.model.MessageHistoryModelFactory;
import com.valtabex.android.main.mvp.presenter.MessageHistoryPresenter;
import com.valtabex.android.main.mvp.presenter.MessageHistoryPresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.MessageHistoryActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that builds the presenter for MessageHistoryActivity from the app-wide
 * AppComponent and the view passed to the builder. Each instance keeps its own cached model and
 * presenter.
 */
public final class MessageHistoryComponentImpl implements MessageHistoryComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    private Provider<MessageHistoryModel> messageHistoryModelProvider;

    /**
     * The name says module, but it holds the fixed-instance provider built from the AboutView.
     */
    private Provider<AboutView> moduleProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    /**
     * Read only by injectMembers. It is set in initialize before any inject call can run, because
     * the constructor always calls initialize.
     */
    private Provider<MessageHistoryPresenter> mPresenterProvider;

    /**
     * Only reachable through the Builder, which has already rejected a null component or view.
     */
    private MessageHistoryComponentImpl(AppComponent appComponent, AboutView view) {

        initialize(appComponent, view);

    }

    /**
     * Entry point. The returned builder accepts either the interface setters or setAppComponent
     * and setView directly.
     */
    public static MessageHistoryComponent.Builder builder() {
        return new Builder();
    }


    /**
     * The model provider is created before the presenter provider because the presenter factory
     * takes it as an argument. Swapping the order would pass a null provider.
     */
    private void initialize(final AppComponent appComponent, final AboutView view) {
        // Plain forwarding adapters, not memoized. Wrapping them in DoubleCheck would change this
        // component from asking AppComponent on each use to keeping the first result.
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck caches the first model built, so every presenter request on this component
        // shares one model.
        this.messageHistoryModelProvider = DoubleCheck.provider(MessageHistoryModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        // The view is bound as a fixed instance. Every get() returns the same object that was
        // given to the builder.
        this.moduleProvider = InstanceFactory.create(view);
        // These three feed only the presenter factory, so they just need to exist before the next
        // statement.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // Also wrapped in DoubleCheck, so repeated inject() calls on one component hand out the
        // same presenter. A fresh component gives a fresh presenter.
        this.mPresenterProvider = DoubleCheck.provider(MessageHistoryPresenterFactory.create((Provider) this.messageHistoryModelProvider, this.moduleProvider, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    }


    /**
     * The presenter, and through it the model, is built lazily on the first injection, not when
     * the component is created.
     */
    private MessageHistoryActivity injectMembers(MessageHistoryActivity instance) {
        // The presenter factory runs only on the first get(), and the cached presenter is then set
        // on the activity through BaseActivity's injector.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(MessageHistoryActivity activity) {
        // injectMembers returns the activity, but inject is void and drops that value.
        injectMembers(activity);
    }

    /**
     * Each of these adapters asks AppComponent on every get(). Any caching of the result is left
     * to AppComponent.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from AppComponent fails here with NullPointerException rather than reaching a
            // constructor.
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
            // checkNotNull returns its argument unchanged when it is non-null, so the caller gets
            // the exact object AppComponent returned.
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
            // Same forwarding rule as the other adapters: one AppComponent call per get(), and
            // NullPointerException with the fixed message on null.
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
     * Both the component and the view are required. The interface setters just forward to the
     * null-checking setters below.
     */
    private static final class Builder implements MessageHistoryComponent.Builder {
        private AppComponent appComponent;

        /**
         * Holds the view. setModule reaches it through setView, so both paths share one null
         * check.
         */
        private AboutView module;

        @Override
        public MessageHistoryComponent.Builder setComponent(AppComponent component) {
            // Delegates so that the interface setter and the direct setter cannot diverge in how
            // they check or store the value.
            setAppComponent(component);
            return this;
        }

        @Override
        public MessageHistoryComponent.Builder setModule(AboutView view) {
            setView(view);
            return this;
        }

        public Builder setAppComponent(AppComponent component) {
            // A null argument throws at once, so the failure points at the caller rather than at
            // build().
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        public Builder setView(AboutView view) {
            // Same immediate null check as setAppComponent. A second call replaces the earlier
            // view.
            this.module = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public MessageHistoryComponent build() {
            // Throws IllegalStateException if the setter was never called. The view is checked
            // before the component.
            Preconditions.checkBuilderRequirement(module, AboutView.class);

            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

            // Both values are non-null here, because the setters reject null and the checks above
            // reject values that were never set.
            return new MessageHistoryComponentImpl(appComponent, module);
        }
    }
}
