/*
 * Wires a VideoModel to a SettingsView through BasePresenter for a fragment-scoped screen. It
 * declares no request methods, and its onDestroy defers entirely to the base class.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.valtabex.android.main.contract.VideoModel;
import com.valtabex.android.main.contract.SettingsView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Under FragmentScope the fragment's Dagger component reuses one instance of this presenter.
 */
@FragmentScope
public class PhoneBindingStartPresenter extends BasePresenter<VideoModel, SettingsView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public PhoneBindingStartPresenter(VideoModel model, SettingsView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
