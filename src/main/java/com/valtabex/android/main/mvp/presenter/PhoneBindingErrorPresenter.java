/*
 * Connects an OrderContractModel to an OrderContractView through BasePresenter for a
 * fragment-scoped screen. It defines no requests, and its onDestroy only runs the base cleanup.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.valtabex.android.main.contract.OrderContractModel;
import com.valtabex.android.main.contract.OrderContractView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * FragmentScope makes the fragment's Dagger component share one instance of this presenter.
 */
@FragmentScope
public class PhoneBindingErrorPresenter extends BasePresenter<OrderContractModel, OrderContractView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public PhoneBindingErrorPresenter(OrderContractModel model, OrderContractView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
