/*
 * Binds a MessageModel to a GiftView through BasePresenter for a fragment-scoped screen. It adds
 * no request methods, and onDestroy does nothing beyond the base cleanup.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.valtabex.android.main.contract.MessageModel;
import com.valtabex.android.main.contract.GiftView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * FragmentScope lets the fragment's Dagger component hand out one shared instance.
 */
@FragmentScope
public class PhoneBindingSuccessPresenter extends BasePresenter<MessageModel, GiftView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public PhoneBindingSuccessPresenter(MessageModel model, GiftView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
