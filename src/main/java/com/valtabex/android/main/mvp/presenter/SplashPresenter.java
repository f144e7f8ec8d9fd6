/*
 * Activity-scoped presenter that wires a BalanceContractModel and BalanceContractView into the
 * base presenter and receives the shared injected helpers, without adding requests or lifecycle
 * work of its own.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.valtabex.android.main.contract.BalanceContractModel;
import com.valtabex.android.main.contract.BalanceContractView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SplashPresenter extends BasePresenter<BalanceContractModel, BalanceContractView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Dagger builds the presenter through this constructor.
     */
    @Inject
    public SplashPresenter(BalanceContractModel model, BalanceContractView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
