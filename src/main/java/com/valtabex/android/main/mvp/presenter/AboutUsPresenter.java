/*
 * Presenter that binds a ConsumptionModel to a ConsumptionView and makes no requests of its own;
 * its destruction only delegates to BasePresenter.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.valtabex.android.main.contract.ConsumptionModel;
import com.valtabex.android.main.contract.ConsumptionView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AboutUsPresenter extends BasePresenter<ConsumptionModel, ConsumptionView> {
    /**
     * These collaborators have no initializer and nothing here reads them, so they stay null
     * unless set from outside.
     */
    RxErrorHandler errorHandler;
    Application  application;
    ImageLoader  imageLoader;
    AppManager   appManager;

    public AboutUsPresenter(ConsumptionModel model, ConsumptionView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
