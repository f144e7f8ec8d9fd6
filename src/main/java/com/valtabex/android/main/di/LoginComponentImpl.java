/*
 * Builds LoginActivity's presenter from AppComponent services and a ChatView, and sets a
 * permissions helper alongside it. The view is kept in a field because inject needs it again to
 * derive that helper, while the presenter receives it through a fixed-instance provider. The model
 * and presenter are memoized per component. The permissions helper is not held by any provider, so
 * PermissionsFactory.providePermissions runs on every inject.
 */
package com.valtabex.android.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.valtabex.android.main.contract.ChatView;
import com.valtabex.android.main.mvp.model.LoginModel;
import com.valtabex.android.main.mvp.model.LoginModelFactory;
import com.valtabex.android.main.mvp.presenter.LoginPresenter;
import com.valtabex.android.main.mvp.presenter.LoginPresenterFactory;
import com.valtabex.android.main.di.factory.PermissionsFactory;
import com.valtabex.android.main.mvp.ui.activity.LoginActivity;
import com.valtabex.android.main.mvp.ui.activity.LoginActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Builds the presenter graph for {@link LoginActivity} and injects it with its permissions helper. */
public final class LoginComponentImpl implements LoginActivityComponent {
    private Provider<LoginPresenter> presenterProvider;
    /**
     * Set once in the constructor. The Builder has already rejected null, so inject can pass it on
     * without checking.
     */
    private final ChatView view;

    private LoginComponentImpl(AppComponent component, ChatView view) {
        this.view = view;
        Provider<IRepositoryManager> repositoryManagerProvider = component::repositoryManager;
        Provider<Gson> gsonProvider = component::gson;
        Provider<Application> applicationProvider = component::application;
        Provider<RxErrorHandler> rxErrorHandlerProvider = component::rxErrorHandler;
        Provider<ImageLoader> imageLoaderProvider = component::imageLoader;
        Provider<AppManager> appManagerProvider = component::appManager;
        // One model and one presenter per component, as DoubleCheck memoizes them.
        Provider<LoginModel> modelProvider = DoubleCheck.provider(LoginModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The raw Provider cast passes the memoized model provider without a generic type check.
        // The view provider returns the same object stored in the field above.
        presenterProvider = DoubleCheck.provider(LoginPresenterFactory.create((Provider) modelProvider, InstanceFactory.create(view), rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    public static LoginActivityComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(LoginActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
        // Called directly on every inject and not cached by this component. Whether repeated
        // injects share one helper is up to PermissionsFactory.
        LoginActivity_MembersInjector.setPermissions(activity, PermissionsFactory.providePermissions(view));
    }

    private static final class Builder implements LoginActivityComponent.Builder {
        private AppComponent appComponent;
        private ChatView view;

        @Override
        public LoginActivityComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public LoginActivityComponent.Builder view(ChatView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public LoginActivityComponent build() {
            // The component is checked before the view, so with nothing set the exception names
            // AppComponent.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, ChatView.class);
            return new LoginComponentImpl(appComponent, view);
        }
    }
}
