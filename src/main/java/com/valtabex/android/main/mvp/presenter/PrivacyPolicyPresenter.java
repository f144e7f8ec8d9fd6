/*
 * Links a BannerModel to a BlockView through BasePresenter for an activity-scoped screen. It
 * defines no requests, and its onDestroy runs only the base cleanup.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.valtabex.android.main.contract.BannerModel;
import com.valtabex.android.main.contract.BlockView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ActivityScope keeps one instance of this presenter per activity component.
 */
@ActivityScope
public class PrivacyPolicyPresenter extends BasePresenter<BannerModel, BlockView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public PrivacyPolicyPresenter(BannerModel model, BlockView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
