/*
 * Fragment-scoped presenter that pairs a SettingModel with a HomeView and receives the shared
 * injected helpers, but adds no behaviour beyond the base presenter's lifecycle.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.valtabex.android.main.contract.SettingModel;
import com.valtabex.android.main.contract.HomeView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class RankTabPresenter extends BasePresenter<SettingModel, HomeView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Dagger builds the presenter through this constructor, which passes the model and view to the
     * base presenter.
     */
    @Inject
    public RankTabPresenter(SettingModel model, HomeView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
