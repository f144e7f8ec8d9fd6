/*
 * Binds the avatar model to the about view through the base presenter and keeps injected helpers,
 * without issuing any requests; onDestroy only runs the base cleanup.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.valtabex.android.main.contract.AboutView;
import com.valtabex.android.main.contract.AvatarModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MessageHistoryPresenter extends BasePresenter<AvatarModel, AboutView> {
	@Inject
	RxErrorHandler mErrorHandler;
	@Inject
	Application mApplication;
	@Inject
	ImageLoader mImageLoader;
	@Inject
	AppManager mAppManager;

	/**
	 * Injected with the model and view pair the base class stores as mModel and mRootView.
	 */
	@Inject
	public MessageHistoryPresenter(AvatarModel model, AboutView view) {
		super(model, view);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
