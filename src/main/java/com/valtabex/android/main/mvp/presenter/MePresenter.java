/*
 * Loads the signed-in user's profile and affiliate code and passes them to the view. Both requests
 * are skipped while no user_token is stored. They run on an io thread with up to three retries and
 * deliver on the main thread. Code "0" updates the view and "100201" shows a message resolved from
 * the code. The profile is cached so updateMeView can redraw it later, and every lifecycle start
 * triggers the affiliate request.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPStaticUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.contract.MeContractModel;
import com.valtabex.android.main.contract.MeView;
import com.valtabex.android.main.mvp.model.entity.AffRes;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.MeEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class MePresenter extends BasePresenter<MeContractModel, MeView> {
	@Inject
	RxErrorHandler mErrorHandler;
	@Inject
	Application mApplication;
	@Inject
	ImageLoader mImageLoader;
	@Inject
	AppManager mAppManager;
	/**
	 * Last profile received with code "0"; it stays null until then, and while null updateMeView
	 * does nothing.
	 */
	private MeEntity mMeEntity;

	@Inject
	public MePresenter(MeContractModel model, MeView view) {
		super(model, view);
	}

	public void requestAffSend() {
		if (TextUtils.isEmpty(SPStaticUtils.getString("user_token"))) {
			return;
		}
		// Of the two subscribeOn calls, the io one nearest the source decides where the request
		// runs.
		mModel.loadAffiliate()
				.subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(3, 2))
				.doOnSubscribe((disposable) -> Log.i(TAG, "requestAffSend: retry"))
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> Log.i(TAG, "requestAffSend: done"))
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.subscribe(new ErrorHandleSubscriber<BaseResponse<AffRes>>(mErrorHandler) {
					@Override
					public void onNext(BaseResponse<AffRes> response) {
						Log.i(TAG, "requestAffSend requestMeInfo: res:" + response.toString());
						if ("0".equals(response.getCode())) {
							// The affiliate code is handed to the view's showError as it stands.
							mRootView.showError(response.getData().getAff_code());
						} else if ("100201".equals(response.getCode())) {
							mRootView.showMessage(response.getMsgByCode(mAppManager.getCurrentActivity(), response.getCode()));
						}
					}
				});
	}

	public void requestMeInfo() {
		if (TextUtils.isEmpty(SPStaticUtils.getString("user_token"))) {
			return;
		}
		mModel.loadMe()
				.subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(3, 2))
				.doOnSubscribe((disposable) -> Log.i(TAG, "requestMeInfo: retry"))
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> Log.i(TAG, "requestMeInfo: done"))
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.subscribe(new ErrorHandleSubscriber<BaseResponse<MeEntity>>(mErrorHandler) {
					@Override
					public void onNext(BaseResponse<MeEntity> response) {
						if ("0".equals(response.getCode())) {
							// The VIP flags are mirrored into preferences, so other readers of
							// user_is_vip and user_is_life_vip see the new values before the view
							// redraws.
							mMeEntity = response.getData();
							SPStaticUtils.put("user_is_vip", response.getData().isIs_vip());
							SPStaticUtils.put("user_is_life_vip", response.getData().isIs_life_vip());
							updateMeView();
						} else if ("100201".equals(response.getCode())) {
							mRootView.showMessage(response.getMsgByCode(mAppManager.getCurrentActivity(), response.getCode()));
						}
					}
				});
	}

	public void updateMeView() {
		if (mMeEntity != null) {
			mRootView.showMe(mMeEntity);
		}
	}

	/**
	 * Runs on every ON_START event, not only once, so each return to the foreground requests the
	 * affiliate code again.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	void onCreate() {
		requestAffSend();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the error handler and app manager after the base cleanup.
		this.mErrorHandler = null;
		this.mAppManager = null;
	}
}
