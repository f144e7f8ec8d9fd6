/*
 * Pairs a FriendModel with a CallView through BasePresenter for a fragment-scoped screen. No
 * requests are defined here, and onDestroy only delegates to the base class.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.valtabex.android.main.contract.FriendModel;
import com.valtabex.android.main.contract.CallView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * With FragmentScope one instance is shared within the fragment's Dagger component.
 */
@FragmentScope
public class PhoneBindingVerifyPresenter extends BasePresenter<FriendModel, CallView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public PhoneBindingVerifyPresenter(FriendModel model, CallView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
