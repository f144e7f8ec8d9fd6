/*
 * Connects a CountryModel to an OfficialContractView through the framework's base presenter. It
 * receives an injected error handler, application, image loader and app manager, but issues no
 * requests of its own.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.valtabex.android.main.contract.CountryModel;
import com.valtabex.android.main.contract.OfficialContractView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class FeedBackPresenter extends BasePresenter<CountryModel, OfficialContractView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public FeedBackPresenter(CountryModel model, OfficialContractView rootView) {
        super(model, rootView);
    }

    /**
     * Only the base presenter's cleanup runs, and the injected fields stay set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
