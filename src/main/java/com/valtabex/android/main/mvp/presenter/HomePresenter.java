/*
 * Runs the home screen's background work and its purchase flow. Building the presenter starts an
 * SDK. If a user token is stored, it also starts two self-rescheduling loops (a heartbeat request
 * and an RTM token fetch followed by login), restores purchases, uploads the Firebase token and
 * loads products. The update check runs in either case. As BillingEventListener, it consumes
 * "inapp" purchases or acknowledges "subs" purchases through the callback classes, then posts the
 * purchase JSON to the server in acknowledgePurchase. ConsumePurchaseSubscriber and the retry
 * actions then reach back through getHomeView.
 */
package com.valtabex.android.main.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.iid.FirebaseInstanceId;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.app.billing.BillingEventListener;
import com.valtabex.android.main.app.billing.BillingManager;
import com.valtabex.android.main.app.o.GiftCache;
import com.valtabex.android.main.app.o.h.RtmManager;
import com.valtabex.android.main.contract.SettingsContractModel;
import com.valtabex.android.main.contract.SettingsContractView;
import com.valtabex.android.main.mvp.model.entity.AcknowledgePurchaseEntity;
import com.valtabex.android.main.mvp.model.entity.AgoraLoginRes;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.CheckUpdateEntity;
import com.valtabex.android.main.mvp.model.entity.GiftResponse;
import com.valtabex.android.main.mvp.model.entity.Product;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class HomePresenter extends BasePresenter<SettingsContractModel, SettingsContractView>
	implements BillingEventListener {

	RxErrorHandler errorHandler;
	Application application;
	ImageLoader imageLoader;
	AppManager appManager;

	@SuppressLint("CheckResult")
	public HomePresenter(SettingsContractModel model, SettingsContractView rootView) {
		// SDK init runs on every construction. The block below is gated on a non-empty
		// "user_token" preference, so a logged-out user gets only the update check. Passing 0
		// starts the heartbeat and the RTM login at once.
		super(model, rootView);

		com.valtabex.android.main.app.utils.sdk.init.SdkInitializer.getInstance()
			.init(Utils.getApp());

		if (!TextUtils.isEmpty(SPStaticUtils.getString("user_token"))) {
			startHeartbeat(0);
			scheduleAgoraLogin(0);
			BillingManager.Holder.getInstance()
				.restorePurchases();
			registerFirebaseToken();
			requestProducts();
		}

		checkUpdate();

	}

	/**
	 * 供购买回调访问视图
	 */
	SettingsContractView getHomeView() {
		// Package-private so that the purchase callbacks and retry actions can reach the view.
		// ConsumePurchaseSubscriber null-checks the result before using it.
		return mRootView;
	}
	
	/**
	 * 心跳
	 */
	@SuppressLint("CheckResult")
	private void startHeartbeat(long time) {
		// Each call waits time seconds, sends fetchVersion once, and then the observer schedules
		// the next call: 30 s after a "0" reply, or 10 s after any other reply or an error. For
		// example, startHeartbeat(0) fires at once, a "0" reply queues the next round at +30 s,
		// and a failure queues it at +10 s. The loop stops only when the pending subscription is
		// disposed.
		Observable.timer(time, TimeUnit.SECONDS)
			.flatMap(new Function<Long, ObservableSource<BaseResponse<String>>>() {
				@Override
				public ObservableSource<BaseResponse<String>> apply(Long aLong) throws Exception {
					return mModel.fetchVersion();
				}
			})
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Observer<BaseResponse<String>>() {
				@Override
				public void onSubscribe(Disposable d) {
					// Every round registers its own disposable, so the chain can be cut from the
					// presenter at any round.
					addDispose(d);
					LogUtils.file(TAG, "executeHeartbeatTask onSubscribe time:" + time);
				}

				@Override
				public void onNext(BaseResponse<String> res) {
					if (res != null && "0".equals(res.getCode())) {
						LogUtils.file(TAG, "executeHeartbeatTask code : " + res.getCode());
						startHeartbeat(30);
					} else {
						startHeartbeat(10);
					}
				}

				@Override
				public void onError(Throwable e) {
					LogUtils.file(TAG, "executeHeartbeatTask onError e : " + e.getMessage());
					startHeartbeat(10);
				}

				@Override
				public void onComplete() {

				}
			});
	}

	@SuppressLint("CheckResult")
	private void loginAgora(String token) {
		LogUtils.eTag(TAG, "loginAgora");
		// The RTM client's login is wrapped in an Observable. LoginAgoraCallback receives the
		// emitter, and the value it emits is read below as an error code. The stored user id is
		// sent as a string.
		Observable.create((ObservableOnSubscribe<Integer>) emitter -> RtmManager
			.getInstance()
			.getClient()
			.login(token,
				String.valueOf(SPStaticUtils.getInt("user_id")),
				new LoginAgoraCallback(this, emitter)))
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(errCode -> {
					//成功后才开始后续业务
					if (errCode == 0 || errCode == 8) {
						if (mRootView != null) {
							//检查销毁了
							mRootView.hideUpdate();
						}
					}
					//成功后一小时再轮询，失败10秒后重试
					scheduleAgoraLogin(
						errCode == 8 || errCode == 0 ?
							60 * 60 : 10
					);
				}, e -> {
				}, () -> {
				}, new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
						addDispose(disposable);
					}
				}
			);
	}

	/**
	 * Fetches an RTM token after time seconds. A "0" reply with a non-empty token goes to
	 * loginAgora, which calls this method again: after 3600 s for codes 0 or 8, otherwise after 10
	 * s. For example, a "0" reply with an empty token, or a request error, retries at +10 s.
	 */
	private void scheduleAgoraLogin(long time) {
		Observable.timer(time, TimeUnit.SECONDS)
			.flatMap(new Function<Long, ObservableSource<BaseResponse<AgoraLoginRes>>>() {
				@Override
				public ObservableSource<BaseResponse<AgoraLoginRes>> apply(Long aLong) throws Exception {
					return mModel.fetchAgoraLogin();
				}
			})
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Observer<BaseResponse<AgoraLoginRes>>() {
				@Override
				public void onSubscribe(Disposable d) {
					addDispose(d);
				}

				@Override
				public void onNext(BaseResponse<AgoraLoginRes> res) {
					if ("0".equals(res.getCode())
						&& res.getData() != null
						&& !TextUtils.isEmpty(res.getData().getAgora_rtm_token())) {
						loginAgora(res.getData().getAgora_rtm_token());
					} else {
						scheduleAgoraLogin(10);
					}
				}

				@Override
				public void onError(Throwable e) {
					scheduleAgoraLogin(10);
				}

				@Override
				public void onComplete() {

				}
			});
	}

	/**
	 * 检查更新
	 */
	private void checkUpdate() {
		// Runs once per presenter. Only a "0" reply reaches the view, and a failure is dropped
		// without retry or message.
		mModel.checkUpdate()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Observer<BaseResponse<CheckUpdateEntity>>() {
				@Override
				public void onSubscribe(Disposable d) {
					addDispose(d);
				}

				@Override
				public void onNext(BaseResponse<CheckUpdateEntity> res) {
					if ("0".equals(res.getCode()) && mRootView != null) {
						mRootView.showUpdate(res.getData());
					}
				}

				@Override
				public void onError(Throwable e) {
				}

				@Override
				public void onComplete() {
				}
			});

	}


	private void requestProducts() {
		// Retries up to 3 times, 2 s apart. This subscription is tied to the view lifecycle
		// through compose rather than addDispose. Only a "0" reply with non-null data is passed to
		// BillingManager; any failure is dropped.
		mModel.fetchProducts(true, 0)
			.subscribeOn(Schedulers.io())
			.retryWhen(new RetryWithDelay(3, 2))
			.subscribeOn(AndroidSchedulers.mainThread())
			.observeOn(AndroidSchedulers.mainThread())
			.compose(RxLifecycleUtils.bindToLifecycle(mRootView))

			.subscribe(new Observer<BaseResponse<List<Product>>>() {
				@Override
				public void onSubscribe(Disposable d) {
				}

				@Override
				public void onNext(BaseResponse<List<Product>> res) {

					if ("0".equals(res.getCode())) {
						if (res.getData() != null) {
							BillingManager.Holder.getInstance()
								.setProducts(res.getData());
						}
					}
				}

				@Override
				public void onError(Throwable e) {

				}

				@Override
				public void onComplete() {

				}
			});
	}

	/**
	 * 注册firebase
	 */
	private void registerFirebaseToken() {
		// The upload happens only inside the success listener, so a failed instance-id lookup
		// sends nothing. The upload itself retries up to 3 times, 2 s apart, and its outcome is
		// ignored.
		FirebaseInstanceId.getInstance()
			.getInstanceId()
			.addOnSuccessListener(instanceIdResult -> mModel.uploadText(instanceIdResult.getToken())
				.subscribeOn(Schedulers.io())
				.retryWhen(new RetryWithDelay(3, 2))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(entityBaseResponse -> {
				}, throwable -> {
				}, () -> {
				}, disposable -> addDispose(disposable)));

	}



	/**
	 * 缓存礼物资源
	 */
	public void requestGifts() {
		// Stores the list in GiftCache, then walks the cached list and asks Glide to load each
		// raw_src as a File into an empty target, so every file is fetched without being
		// displayed. Failures left after the retries go to errorHandler.
		mModel.fetchGifts()
			.subscribeOn(Schedulers.io())
			.retryWhen(new RetryWithDelay(3, 2))
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new ErrorHandleSubscriber<BaseResponse<List<GiftResponse>>>(errorHandler) {

				@Override
				public void onNext(BaseResponse<List<GiftResponse>> response) {
					if ("0".equals(response.getCode())) {
						GiftCache.getInstance()
							.setGifts(response.getData());
						for (GiftResponse giftResponse : GiftCache.getInstance()
							.getGifts()) {
							Glide.with(Utils.getApp())
								.asFile()
								.load(giftResponse.getRaw_src())
								.into(new CustomTarget<File>() {
									@Override
									public void onResourceReady(
										@NonNull File resource,
										@Nullable Transition<? super File> transition) {

									}

									@Override
									public void onLoadCleared(@Nullable Drawable placeholder) {

									}
								});
						}
					}
				}
			});
	}

	/**
	 * Each callback calls acknowledgePurchase on response code 0. On any other code it offers a
	 * retry that re-enters this method with the same purchase and type. A type other than "inapp"
	 * or "subs" does nothing.
	 */
	@Override
	public void onPurchaseSuccessed(Purchase purchase, String type) {
		switch (type) {
			case "inapp": {
				BillingManager.Holder.getInstance()
					.consumeAsync(
						purchase.getPurchaseToken(),
						new PurchaseResultCallback(this, purchase, type)
					);
				break;
			}

			case "subs": {
				BillingManager.Holder.getInstance()
					.acknowledgePurchase(purchase.getPurchaseToken(),
						new SubsPurchaseCallback(this, purchase, type)
					);
				break;
			}
		}
	}


	@Override
	public void onPurchaseHistoryResponse(PurchaseHistoryRecord purchase) {
		// History records skip the consume and acknowledge step and go straight to the server.
		// They do so only when BillingManager reports the token as absent, so a known token is not
		// posted again.
		if (BillingManager.Holder.getInstance().isTokenAbsent(purchase.getPurchaseToken())) {
			acknowledgePurchase(purchase.getOriginalJson(), purchase.getPurchaseToken(), purchase.getSku());
		} 
	}

	public void acknowledgePurchase(String purchaseJson, String token, String productId) {

		// Gson turns the purchase JSON into the request body. A null result ends the call
		// silently: loading is not hidden and no retry is offered.
		AcknowledgePurchaseEntity acknowledgePurchaseEntity = GsonUtils.fromJson(purchaseJson,
			AcknowledgePurchaseEntity.class);
		if (null == acknowledgePurchaseEntity) {
			return;
		}

		// The request retries up to 3 times, 2 s apart, before ConsumePurchaseSubscriber sees the
		// outcome. The productId, token and JSON travel with the subscriber so a retry action can
		// repeat this exact call.
		mModel.acknowledgeOrder(acknowledgePurchaseEntity)
			.subscribeOn(Schedulers.io())
			.retryWhen(new RetryWithDelay(3, 2))
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new ConsumePurchaseSubscriber(this,
				errorHandler,
				productId,
				token,
				purchaseJson));
	}

	public void initBilling() {
		// This runs only for a logged-in user. The listener is registered before refreshPurchases,
		// so results of the refresh have a receiver.
		if (!TextUtils.isEmpty(SPStaticUtils.getString("user_token"))) {
			BillingManager.Holder.getInstance()
				.setPurchaseListener(this);
			BillingManager.Holder.getInstance()
				.refreshPurchases();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// After the base teardown, this clears BillingManager's listeners and drops errorHandler.
		BillingManager.Holder.getInstance()
			.clearListeners();
		this.errorHandler = null;
	}
}
