/*
 * Binds the feed model to the report view through the base presenter and holds injected app-wide
 * helpers, but sends no requests of its own.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.valtabex.android.main.contract.FeedModel;
import com.valtabex.android.main.contract.ReportView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class MessageCallPresenter extends BasePresenter<FeedModel, ReportView> {
	@Inject
	RxErrorHandler mErrorHandler;
	@Inject
	Application mApplication;
	@Inject
	ImageLoader mImageLoader;
	@Inject
	AppManager mAppManager;

	/**
	 * Injected with the model and view pair the base class keeps as mModel and mRootView.
	 */
	@Inject
	public MessageCallPresenter(FeedModel model, ReportView view) {
		super(model, view);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
