/*
 * Fragment-scoped presenter that only receives its injected model, view, error handler,
 * application, image loader and app manager. It issues no requests, and its onDestroy simply
 * defers to the base class.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.valtabex.android.main.contract.UpdateContractModel;
import com.valtabex.android.main.contract.UpdateContractView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class GiftFragmentPresenter extends BasePresenter<UpdateContractModel, UpdateContractView> {
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public GiftFragmentPresenter(UpdateContractModel model, UpdateContractView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
