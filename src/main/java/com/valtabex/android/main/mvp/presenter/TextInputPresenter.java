/*
 * Activity-scoped presenter that binds a WalletModel to a ProfileView and receives the shared
 * error handler, application, image loader and app manager; it adds no methods of its own beyond
 * the base cleanup.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.valtabex.android.main.contract.WalletModel;
import com.valtabex.android.main.contract.ProfileView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TextInputPresenter extends BasePresenter<WalletModel, ProfileView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Dagger builds the presenter through this constructor, which passes the model and view to the
     * base presenter.
     */
    @Inject
    public TextInputPresenter(WalletModel model, ProfileView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
