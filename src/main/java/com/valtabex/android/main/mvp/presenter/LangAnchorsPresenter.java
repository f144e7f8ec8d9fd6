/*
 * Loads data for an anchor list screen: a translation map for a language, and pages of anchors.
 * loadAnchors pages through the results with the pageIndex counter, which a refresh resets to 1
 * and each reply moves forward. Loading is shown when a request subscribes and hidden on
 * completion or error. Errors go to the shared RxErrorHandler, either directly or through
 * ErrorHandleSubscriber.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.util.Log;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.contract.AnchorListModel;
import com.valtabex.android.main.contract.AnchorListView;
import com.valtabex.android.main.mvp.model.entity.Anchors;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class LangAnchorsPresenter extends BasePresenter<AnchorListModel, AnchorListView> {

	/**
	 * This is the next page to request. It starts at 1 and is shared by all loadAnchors calls.
	 */
	private int pageIndex = 1;

	RxErrorHandler errorHandler;
	Application application;
	ImageLoader imageLoader;
	AppManager appManager;

	public LangAnchorsPresenter(AnchorListModel model, AnchorListView rootView) {
		super(model, rootView);
	}

	public void loadPrivateVideos(String lang) {
		// Retries up to 3 times, 2 s apart, and is bound to the view lifecycle. Loading is shown
		// in onSubscribe, hidden on a non-"0" code or an error, and left to the view when a map
		// arrives.
		mModel.loadTranslations(lang)
			.subscribeOn(Schedulers.io())
			.retryWhen(new RetryWithDelay(3, 2))
			.observeOn(AndroidSchedulers.mainThread())
			.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
			.subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, String>>>(errorHandler) {
				@Override
				public void onNext(BaseResponse<Map<String, String>> res) {
					Log.i(TAG, "requestGetPrivateVideo: res:" + res.toString());
					if ("0".equals(res.getCode())) {

						Map<String, String> videos = res.getData();
						if (videos != null) {
							mRootView.showTranslations(videos);
						}
					} else {
						if (mRootView != null) {
							mRootView.hideLoading();
						}
					}
				}

				@Override
				public void onComplete() {
				}

				@Override
				public void onError(Throwable t) {
					super.onError(t);
					if (mRootView != null) {
						mRootView.hideLoading();
					}
				}

				@Override
				public void onSubscribe(Disposable d) {
					addDispose(d);
					mRootView.showLoading();
				}
			});
	}


	public void loadAnchors(final boolean refresh, int type, int isOnline) {
		if (refresh) {
			// A refresh restarts paging before the request is built. For example, refresh uses
			// page 1 and the reply sets pageIndex to 2, so the next non-refresh call fetches page
			// 2.
			pageIndex = 1;
		}

		mModel.loadAnchors(pageIndex, type, isOnline)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Observer<BaseResponse<List<Anchors>>>() {
				@Override
				public void onSubscribe(Disposable d) {
					addDispose(d);

					// Only a refresh shows the loading view, so appending pages stays silent.
					if (refresh) {
						mRootView.showLoading();
					}
				}

				@Override
				public void onNext(BaseResponse<List<Anchors>> res) {
					// The counter moves on for any reply, whatever its code, and the data is
					// passed on even when it is null.
					pageIndex++;
					if (mRootView != null) {
						mRootView.showAnchors(refresh,res.getData());
					}
				}

				// Errors hide the loading view and are passed to the error handler.
				@Override
				public void onError(Throwable e) {
					if (mRootView != null) {
						mRootView.hideLoading();
					}
					if (errorHandler != null) {
						errorHandler.getHandlerFactory().handleError(e);
					}
				}

				@Override
				public void onComplete() {
					mRootView.hideLoading();
				}
			});
	}


	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	void onCreate() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Because this runs after the base teardown, the null check in loadAnchors' onError skips
		// the handler from then on.
		this.errorHandler = null;
	}
}
