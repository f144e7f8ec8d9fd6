/*
 * Presenter that pairs a SearchModel with a CallRecordView, makes no requests, and only delegates
 * destruction to BasePresenter.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.valtabex.android.main.contract.CallRecordView;
import com.valtabex.android.main.contract.SearchModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AnchorsPresenter extends BasePresenter<SearchModel, CallRecordView> {
    /**
     * None of these fields is initialized or read in this class, so they hold null unless assigned
     * from outside.
     */
    RxErrorHandler errorHandler;
    Application  application;
    ImageLoader  imageLoader;
    AppManager   appManager;

    public AnchorsPresenter(SearchModel model, CallRecordView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
