/*
 * Signs a user in through Facebook or Google and keeps the returned account locally. Each login
 * method builds a request from the provider token, a request id and the cached device id. It sends
 * the request through the model on an io thread with retries and handles the reply on the main
 * thread. A success code hands the account to saveLoginInfo, which writes its fields to shared
 * preferences, may queue a welcome message and hides the view's progress; a blocked code shows a
 * message instead. The view must expose an activity before the first login, because the device id
 * is read from it.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.R;
import com.valtabex.android.main.app.analytics.AnalyticsManager;
import com.valtabex.android.main.app.n.LanguageManager;
import com.valtabex.android.main.contract.ChatView;
import com.valtabex.android.main.contract.LoginContractModel;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.LoginFacebookReq;
import com.valtabex.android.main.mvp.model.entity.LoginGoogleReq;
import com.valtabex.android.main.mvp.model.entity.LoginRes;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONException;
import org.json.JSONObject;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContractModel, ChatView> {
	@Inject
	RxErrorHandler mErrorHandler;
	@Inject
	Application mApplication;
	@Inject
	ImageLoader mImageLoader;
	@Inject
	AppManager mAppManager;
	/**
	 * Android ID cached after the first lookup; it stays null until getDeviceId runs.
	 */
	private String mDeviceId;

	@Inject
	public LoginPresenter(LoginContractModel model, ChatView view) {
		super(model, view);
	}

	/**
	 * Reads Settings.Secure.ANDROID_ID once and returns the cached value afterwards. On the first
	 * call requireNonNull throws if the view has no activity. The login methods call this while
	 * building the request, so that exception reaches the caller before any subscription exists.
	 */
	private String getDeviceId() {
		if (mDeviceId == null) {
			TelephonyManager tm = (TelephonyManager) Objects.requireNonNull(mRootView.getActivity()).getSystemService(Activity.TELEPHONY_SERVICE);
			mDeviceId = Settings.Secure.getString(mRootView.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
			Log.e("TAG", "HardwareIds:" + mDeviceId);
		}
		return mDeviceId;
	}

	/**
	 * Persists the account fields under fixed keys in the default preferences file, overwriting
	 * the values of any earlier login.
	 */
	private void saveLoginInfo(LoginRes data, String loginType) {
		LogUtils.eTag(TAG, "saving login info");
		SPStaticUtils.put("user_id", data.getId());
		SPStaticUtils.put("user_token", data.getToken());
		SPStaticUtils.put("user_name", data.getNick_name());
		SPStaticUtils.put("user_portrait", data.getPortrait());
		SPStaticUtils.put("user_gender", data.getGender());
		SPStaticUtils.put("user_type", data.getType());
		SPStaticUtils.put("user_is_vip", data.isIs_vip());
		SPStaticUtils.put("user_is_life_vip", data.isIs_left_vip());
		SPStaticUtils.put("user_brithday", data.getBirthday());
		SPStaticUtils.put("user_about_me", data.getAbout_me());
		SPStaticUtils.put("user_greeting", data.getGreeting());
		SPStaticUtils.put("user_nationality", data.getNationality());
		SPStaticUtils.put("user_new_wel_offical", data.isIs_new_user());

		// For a new user a welcome entry is added to the string set in the separate "official"
		// preferences file. Language index 1 picks the Arabic text and any other index the English
		// one. user_id is read back from the preference written above, so that put must come
		// first.
		if (data.isIs_new_user()) {
			JSONObject entityJson = new JSONObject();
			try {
				entityJson.put("body", LanguageManager.getInstance().getLanguageIndex() == 1 ?
						data.getWelcome_ar() : data.getWelcome_en());
				entityJson.put("user_id", SPStaticUtils.getInt("user_id"));
				entityJson.put("s_time", System.currentTimeMillis());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Set<String> historySet = SPStaticUtils.getStringSet("official_history", SPUtils.getInstance("official"));
			LogUtils.eTag(TAG, "set size : " + historySet.size());
			// The set returned by preferences must not be changed in place, so it is copied before
			// adding. An entry equal to an existing one leaves the set size unchanged, though
			// s_time usually makes entries differ.
			Set<String> tempSet = new HashSet<>(historySet);
			tempSet.add(entityJson.toString());
			SPStaticUtils.put("official_history", tempSet, SPUtils.getInstance("official"));
		}

		if (mRootView != null) {
			mRootView.hideProgress();
		}
	}

	public void loginWithFacebook(String accessToken, String requestId) {
		mModel.loginWithFacebook(new LoginFacebookReq(requestId, accessToken, getDeviceId(), "self"))
				.subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(3, 2))
				.observeOn(AndroidSchedulers.mainThread())
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.subscribe(new ErrorHandleSubscriber<BaseResponse<LoginRes>>(mErrorHandler) {
					@Override
					public void onSubscribe(Disposable d) {
						addDispose(d);
						mRootView.showLoading();
					}

					@Override
					public void onNext(BaseResponse<LoginRes> response) {
						// Code "0" is success and "100003" a blocked account. Any other code makes
						// no view call here, and onComplete then hides the loading indicator.
						if ("0".equals(response.getCode())) {
							AnalyticsManager.getInstance().trackEvent("login_fb_success_event");
							saveLoginInfo(response.getData(), "facebook");
						} else if ("100003".equals(response.getCode())) {
							AnalyticsManager.getInstance().trackEvent("login_fb_block_event");
							mRootView.showMessage(mApplication.getString(R.string.you_been_blocked));
						}
					}

					@Override
					public void onComplete() {
						if (mRootView != null)
							mRootView.hideLoading();
					}

					@Override
					public void onError(@NonNull Throwable t) {
						// The base handler reports the error first; the view then shows the
						// throwable's message.
						super.onError(t);
						mRootView.hideLoading();
						mRootView.showMessage(t.getMessage());
					}
				});
	}

	public void loginWithGoogle(String idToken, String requestId) {
		mModel.loginWithGoogle(new LoginGoogleReq(requestId, idToken, getDeviceId(), "self"))
				.subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(3, 2))
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ErrorHandleSubscriber<BaseResponse<LoginRes>>(mErrorHandler) {
					@Override
					public void onSubscribe(Disposable d) {
						addDispose(d);
						mRootView.showLoading();
					}

					@Override
					public void onNext(BaseResponse<LoginRes> response) {
						if ("0".equals(response.getCode())) {
							saveLoginInfo(response.getData(), "google");
							AnalyticsManager.getInstance().trackEvent("login_gp_success_event");
						} else if ("100003".equals(response.getCode())) {
							AnalyticsManager.getInstance().trackEvent("login_gp_block_event");
							if (mRootView != null)
								mRootView.showMessage(mApplication.getString(R.string.you_been_blocked));
						}
					}

					@Override
					public void onComplete() {
						if (mRootView != null)
							mRootView.hideLoading();
					}

					@Override
					public void onError(Throwable t) {
						super.onError(t);
						if (mRootView != null) {
							mRootView.hideLoading();
							mRootView.showMessage(t.getMessage());
						}
					}
				});

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the injected error handler and application after the base cleanup.
		this.mErrorHandler = null;
		this.mApplication = null;
	}
}
