/*
 * Joins a BlockContractModel and a BlockContractView through BasePresenter for an activity-scoped
 * screen. It has no request methods, and onDestroy only runs the base cleanup, leaving the four
 * fields as they are.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.valtabex.android.main.contract.BlockContractModel;
import com.valtabex.android.main.contract.BlockContractView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ActivityScope makes the activity's Dagger component share a single instance of this presenter.
 */
@ActivityScope
public class PhoneBindingPresenter extends BasePresenter<BlockContractModel, BlockContractView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public PhoneBindingPresenter(BlockContractModel model, BlockContractView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
