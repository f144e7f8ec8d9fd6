/*
 * Presenter for the receiving side of a video chat screen: it loads user info, gifts and products,
 * sends gifts, channel messages and periodic heartbeats, keeps a short-lived chat overlay, and
 * completes Play Billing purchases. The constructor registers it as the BillingManager purchase
 * listener. A purchase flows from onPurchaseSuccessed through consumeAsync or acknowledgePurchase
 * and their callbacks in this package into processPurchase, which posts it to the server through
 * ConsumeSubscriber; the retry actions re-enter either step. Timers for the heartbeat, countdown,
 * overlay hide and timeout are kept as Disposables and released in onDestroy. Most network calls
 * are retried up to three times with a two-second delay and bound to the view lifecycle.
 */
package com.valtabex.android.main.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.app.billing.BillingEventListener;
import com.valtabex.android.main.app.billing.BillingManager;
import com.valtabex.android.main.app.greendao.TextMessageEntity;
import com.valtabex.android.main.app.o.GiftCache;
import com.valtabex.android.main.app.o.h.RtmMessenger;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.GiftContract;
import com.valtabex.android.main.mvp.model.entity.AcknowledgePurchaseEntity;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.MyCoinEntity;
import com.valtabex.android.main.mvp.model.entity.GiftResponse;
import com.valtabex.android.main.mvp.model.entity.HeartBeatEntity;
import com.valtabex.android.main.mvp.model.entity.Product;
import com.valtabex.android.main.mvp.model.entity.UserInfo;
import com.valtabex.android.main.mvp.ui.adapter.VideoTextChatListAdapter;

import io.agora.rtm.RtmChannel;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class VideoChatReceiverPresenter extends BasePresenter<GiftContract.GiftModel, GiftContract.GiftView> implements BillingEventListener {

    /**
     * Handle of the repeating heartbeat started by startHeartbeat; it is only stopped in
     * onDestroy, because the interval itself is not tied to the view lifecycle.
     */
    private Disposable heartbeatDisposable = null;
    /**
     * Handle of the one-second duration ticker from startCountdown, disposed in onDestroy.
     */
    private Disposable countdownDisposable = null;
    /**
     * Handle of the pending 10-second hide of the chat overlay; scheduleHide disposes and replaces
     * it on every new message.
     */
    private Disposable hideDisposable = null;
    /**
     * Handle of the 15-second timer from startTimeoutTimer, cancelled by cancelTimeoutTimer or
     * onDestroy.
     */
    private Disposable timeoutDisposable = null;
    /**
     * Count of consecutive heartbeat errors; any heartbeat response sets it back to 0, and onError
     * finishes the view once it has reached 5.
     */
    private int heartbeatFailCount = 0;
    /**
     * Wall-clock time of the latest heartbeat send. It is a single field, so when requests overlap
     * the delay is measured from the most recent send.
     */
    private long heartbeatSentTime = 0;
    /**
     * Set by the first successful requestShowOnce response, so showHeartbeat runs at most once per
     * presenter.
     */
    private boolean shownOnce = false;
    private Handler handler = new Handler();
    private Runnable pendingRunnable;

    /**
     * Passed to every ErrorHandleSubscriber so network errors reach the shared handler; it is
     * cleared at the end of onDestroy.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    /**
     * Backing list of chatAdapter. appendMessage adds to it and the hide timer clears it, so both
     * this field and the adapter must be set before either runs.
     */
    List<TextMessageEntity> messages;
    VideoTextChatListAdapter chatAdapter;

    public VideoChatReceiverPresenter(GiftContract.GiftModel model, GiftContract.GiftView rootView
    ) {
        // Listener registration comes before refreshPurchases so that any purchase or history
        // result produced by the refresh is delivered to this presenter.
        super(model, rootView);
        BillingManager.Companion.getInstance().setPurchaseListener(this);
        BillingManager.Companion.getInstance().refreshPurchases();
    }

    // Lets the billing callbacks in this package reach the view
    GiftContract.GiftView getRootView() {
        // The billing callbacks and retry actions call this to show or hide loading and to offer a
        // retry.
        return mRootView;
    }

    /**
     * Restarts the overlay's 10-second hide countdown, so each new message pushes the hide back.
     * Example: messages at t=0 s and t=6 s give one hide at t=16 s, because the first timer is
     * disposed at t=6 s.
     */
    private void scheduleHide(RecyclerView recyclerView) {
        if (hideDisposable != null && !hideDisposable.isDisposed()) {
            hideDisposable.dispose();
        }
        // Observable.timer emits on a background scheduler, so observeOn(mainThread) is required
        // before the adapter and RecyclerView are touched. The lifecycle binding drops the tick
        // when the view goes away.
        hideDisposable = Observable.timer(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The view may already be detached when the tick arrives; in that case the
                        // list is left untouched.
                        if (mRootView == null) {
                            return;
                        }
                        // The list is cleared before notifyDataSetChanged so the adapter redraws
                        // as empty, and only then is the RecyclerView hidden.
                        messages.clear();
                        chatAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Stops the timeout timer if it is still pending. It is a no-op before startTimeoutTimer or
     * after the timer fired.
     */
    public void cancelTimeoutTimer() {
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
        }
    }

    /**
     * Fetches the profile for userId and hands it to showUserInfo only when the server code is
     * "0". Other codes are ignored silently, and errors go to errorHandler after the retries.
     */
    public void loadUserInfo(final int userId) {
        mModel.loadUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfo> response) {
                        if (mRootView == null) {
                            return;
                        }
                        // Server codes arrive as strings; comparing from the literal also
                        // tolerates a null code.
                        if ("0".equals(response.getCode())) {
                            mRootView.showUserInfo(response.getData());
                        }
                    }
                });
    }

    /**
     * Shows loading up front. onComplete or onError hides it, and a non-"0" code is routed to
     * showCallTip with the server message.
     */
    public void sendGift(int giftId, int count) {
        // Loading is shown on the calling thread before the request; the subscriber's onComplete
        // or onError hides it again.
        mRootView.showLoading();
        mModel.sendGift(giftId, count)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MyCoinEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<com.valtabex.android.main.mvp.model.entity.MyCoinEntity> response) {
                        if (mRootView == null) {
                            return;
                        }
                        if ("0".equals(response.getCode())) {
                            // The sent count and the remaining coin balance from the response are
                            // passed together so the view can update both.
                            mRootView.showGiftSent(count, response.getData().getRemain_coin());
                        } else {
                            mRootView.showCallTip(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Calls loadRoomInfo for userId and ignores the response body. The favorite flag only decides
     * the buttons' enabled state, and it is applied on completion only, so an error leaves the
     * buttons unchanged.
     */
    public void setFavorite(final int userId, boolean favorite) {
        mModel.loadRoomInfo(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse<String> response) {
                    }

                    @Override
                    public void onComplete() {
                        if (mRootView != null) {
                            mRootView.setButtonsEnabled(favorite);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Appends one chat line to the overlay, restarts its hide timer, makes it visible and scrolls
     * to the newest item. Example: after the third message, the size is 3 and it scrolls to
     * position 2.
     */
    public void appendMessage(RecyclerView recyclerView, String message, final int type, String nickName, String portrait) {
        TextMessageEntity textMessageEntity = new TextMessageEntity();
        textMessageEntity.setNick_name(nickName);
        textMessageEntity.setPortrait(portrait);
        textMessageEntity.setMessage(message);
        textMessageEntity.setType(type);
        messages.add(textMessageEntity);
        chatAdapter.notifyDataSetChanged();
        // The hide timer is restarted before the view is shown, so a visible overlay always has a
        // pending hide.
        scheduleHide(recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.smoothScrollToPosition(messages.size() - 1);
    }

    /**
     * Dispatches on type: "inapp" goes through consumeAsync and "subs" through
     * acknowledgePurchase. Any other type only shows loading and starts nothing.
     */
    @Override
    public void onPurchaseSuccessed(Purchase purchase, String type) {
        // Loading is shown before the type is checked. For "inapp" or "subs", the callback hides
        // it on failure, and processPurchase carries on after success.
        if (mRootView != null) {
            mRootView.showLoading();
        }
        switch (type) {
            case "inapp":
                // Play consumption runs first. InAppPurchaseCallback passes the original JSON,
                // token and SKU to processPurchase on response code 0, or offers a retry that
                // calls this method again.
                BillingManager.Companion.getInstance().consumeAsync(purchase.getPurchaseToken(), new InAppPurchaseCallback(this, purchase, type));
                break;
            case "subs":
                // Subscriptions are acknowledged instead of consumed; SubsPurchaseCallback handles
                // the result, and RetrySubsPurchaseAction re-enters here.
                BillingManager.Companion.getInstance().acknowledgePurchase(purchase.getPurchaseToken(), new SubsPurchaseCallback(this, purchase, type));
                break;
            default:
                break;
        }
    }

    /**
     * Sends a history record to the server only when isTokenAbsent returns true for its token;
     * other records are dropped. Unlike onPurchaseSuccessed, no loading is shown and no consume
     * step runs.
     */
    @Override
    public void onPurchaseHistoryResponse(PurchaseHistoryRecord result) {
        if (BillingManager.Companion.getInstance().isTokenAbsent(result.getPurchaseToken())) {
            processPurchase(result.getOriginalJson(), result.getPurchaseToken(), result.getSku());
        }
    }

    /**
     * Starts the billing flow for the given details. The result comes back later through
     * onPurchaseSuccessed.
     */
    public void consumePurchase(SkuDetails data) {
        BillingManager.Companion.getInstance().launchBillingFlow(data);
    }

    /**
     * Sends a message on the RTM channel and passes each Integer the messenger emits to
     * showCountdown on the main thread. Errors go to errorHandler.
     */
    public void sendChannelMessage(RtmChannel channel, String message) {
        RtmMessenger.getInstance().sendChannelMessage(channel, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer result) {
                        mRootView.showCountdown(result);
                    }
                });
    }

    /**
     * Posts the purchase receipt to the server. The JSON is parsed into an
     * AcknowledgePurchaseEntity, and ConsumeSubscriber keeps the JSON, productId and type so its
     * retry actions can repeat this exact call.
     */
    public void processPurchase(String json, final String productId, final String type) {
        AcknowledgePurchaseEntity requestEntity = GsonUtils.fromJson(json, AcknowledgePurchaseEntity.class);
        // If Gson yields no entity, for example from null input, nothing is sent and no view
        // method is called.
        if (requestEntity == null) {
            return;
        }
        // This chain has no lifecycle binding, so the server result still reaches
        // ConsumeSubscriber if the view goes away while the request is in flight.
        mModel.consumePurchase(requestEntity)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumeSubscriber(this, errorHandler, type, productId, json));
    }

    /**
     * One-shot 15-second timer that only logs when it fires; cancelTimeoutTimer stops it early.
     */
    public void startTimeoutTimer() {
        timeoutDisposable = Observable.timer(15, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        LogUtils.eTag(TAG, "executeTimeoutTimer accept");
                    }
                });
    }

    /**
     * Sends one heartbeat and reports the round-trip time. Returning on a null model keeps
     * interval ticks that arrive after teardown from issuing requests.
     */
    public void sendHeartbeat(final int userId) {
        if (mModel == null) {
            return;
        }
        // The time is recorded just before the request, so the delay includes queueing on the io
        // scheduler.
        heartbeatSentTime = System.currentTimeMillis();
        mModel.sendHeartbeat(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<HeartBeatEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<HeartBeatEntity> response) {
                        if (mRootView == null) {
                            return;
                        }
                        // Any response, even one with a non-"0" code, ends a failure streak. Only
                        // network errors count toward the limit.
                        heartbeatFailCount = 0;
                        if ("0".equals(response.getCode())) {
                            // The round trip is current time minus send time. Example: sent at
                            // 1000 ms and answered at 1250 ms gives 250 ms for showHeartbeatDelay.
                            int milliseconds = (int) (System.currentTimeMillis() - heartbeatSentTime);
                            mRootView.showHeartbeatDelay(response.getData(), milliseconds);
                        } else {
                            // A non-"0" code ends the screen at once, without waiting for repeated
                            // failures.
                            mRootView.onFinish();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // The check comes before the increment. Errors one to five raise the count
                        // to 5, and the sixth consecutive error finishes the view. When the view
                        // is already null, the early return also skips the increment.
                        if (heartbeatFailCount >= 5) {
                            if (mRootView == null) {
                                return;
                            }
                            mRootView.onFinish();
                        }
                        heartbeatFailCount += 1;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }
                });
    }

    /**
     * Loads the gift catalogue. On code "0" it stores the list in GiftCache before showing it, so
     * the gifts stay available from the cache after this call.
     */
    public void loadGiftList() {
        mModel.loadGifts()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<GiftResponse>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<GiftResponse>> response) {
                        if (mRootView == null) {
                            return;
                        }
                        if ("0".equals(response.getCode())) {
                            List<GiftResponse> gifts = response.getData();
                            GiftCache.getInstance().setGifts(gifts);
                            mRootView.showGifts(gifts);
                        }
                    }
                });
    }

    /**
     * Schedules sendHeartbeat every 10 seconds, with the first call 10 seconds after start, not
     * immediately. Ticks run on a background scheduler, and sendHeartbeat moves work to io and the
     * main thread itself.
     */
    public void startHeartbeat(final int userId) {
        heartbeatDisposable = Observable.interval(10, 10, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        sendHeartbeat(userId);
                    }
                });
    }

    /**
     * Loads coin products from the server and then the matching Play "inapp" SKU details. The view
     * receives the product list and the SKU list separately. Loading hides when the server call
     * completes or fails, without waiting for the SKU query.
     */
    public void loadProducts() {
        mRootView.showLoading();
        mModel.loadProducts(true, 0)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Product>>>(errorHandler) {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onNext(BaseResponse<List<Product>> response) {
                        if ("0".equals(response.getCode())) {
                            // BillingManager gets the full server list, including products whose
                            // coin is 0. Only the filtered list below is shown or queried.
                            BillingManager.Companion.getInstance().setProducts(response.getData());
                            // Inner chain: keep products with coin > 0, show them, map them to
                            // product ids, query Play, then show the SKU details. Example: A(coin
                            // 100) and B(coin 0) show [A] and query only A's id. Its Disposable is
                            // not kept, so it is not bound to the view lifecycle, hence the null
                            // checks.
                            Observable.fromIterable(response.getData())
                                    .filter(new Predicate<Product>() {
                                        @Override
                                        public boolean test(Product product) throws Exception {
                                            return product.getCoin() > 0;
                                        }
                                    })
                                    .toList()
                                    .doOnSuccess(new Consumer<List<Product>>() {
                                        @Override
                                        public void accept(List<Product> products) throws Exception {
                                            if (mRootView == null) {
                                                return;
                                            }
                                            mRootView.showProducts(products);
                                        }
                                    })
                                    .flatMap(new Function<List<Product>, SingleSource<List<String>>>() {
                                        @Override
                                        public SingleSource<List<String>> apply(List<Product> products) throws Exception {
                                            return Observable.fromIterable(products)
                                                    .map(new Function<Product, String>() {
                                                        @Override
                                                        public String apply(Product product) throws Exception {
                                                            return product.getProduct_id();
                                                        }
                                                    })
                                                    .toList();
                                        }
                                    })
                                    .flatMap(new Function<List<String>, SingleSource<List<SkuDetails>>>() {
                                        @Override
                                        public SingleSource<List<SkuDetails>> apply(List<String> productIds) throws Exception {
                                            // Single.create adapts the callback-based
                                            // querySkuDetails to Rx, and the emitter completes
                                            // from whatever thread the billing callback uses.
                                            return Single.create(new SingleOnSubscribe<List<SkuDetails>>() {
                                                @Override
                                                public void subscribe(SingleEmitter<List<SkuDetails>> emitter) throws Exception {
                                                    BillingManager.Companion.getInstance().querySkuDetails(productIds, "inapp", new SkuDetailsResponseListener() {
                                                        @Override
                                                        public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
                                                            // Response code 0 is the Billing Library OK code.
                                                            // Any other result emits an empty list, so
                                                            // showPurchases still runs, with nothing to show.
                                                            emitter.onSuccess(result.getResponseCode() == 0 ? skuDetailsList : new ArrayList<>());
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    })
                                    .subscribe(new Consumer<List<SkuDetails>>() {
                                        @Override
                                        public void accept(List<SkuDetails> skuDetails) throws Exception {
                                            if (mRootView == null) {
                                                return;
                                            }
                                            mRootView.showPurchases(skuDetails);
                                        }
                                    });
                        } else {
                            // A non-"0" code shows the server message over the current top
                            // activity; onComplete still hides the loading afterwards.
                            MessageUtils.showMessage(ActivityUtils.getTopActivity(), response.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the throwable to errorHandler. Loading is then
                        // hidden, and the throwable's message is shown over the top activity.
                        super.onError(t);
                        Log.e(TAG, "initProducts Rx:  Error ");
                        if (mRootView != null)
                            mRootView.hideLoading();
                        MessageUtils.showMessage(ActivityUtils.getTopActivity(), t.getMessage());
                    }
                });
    }

    /**
     * Asks for the user's live status once. There is no retry; a failed or non-"0" response leaves
     * shownOnce false, so a later call can try again, while calls after a success are ignored.
     */
    public void requestShowOnce(int userId) {
        mModel.loadLiveStatus(userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<HeartBeatEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<HeartBeatEntity> response) {
                        if (shownOnce || mRootView == null) {
                            return;
                        }
                        if ("0".equals(response.getCode())) {
                            shownOnce = true;
                            mRootView.showHeartbeat(response.getData());
                        }
                    }
                });
    }

    /**
     * Emits 0 at once and then 1, 2, and so on each second, and passes each tick to showDuration
     * as elapsed seconds. Example: 65 seconds after start the view gets 65.
     */
    public void startCountdown() {
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Logs every tick at error level, so this fires once per second while a
                        // call lasts.
                        LogUtils.eTag("startCountdownTimeInterval", "along : " + aLong);
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.showDuration(aLong);
                    }
                });
    }

    /**
     * Tears down in order: the four timers are disposed first so no tick or heartbeat runs during
     * the base class teardown, then pending handler callbacks are removed, then super.onDestroy
     * runs. errorHandler is cleared last.
     */
    @Override
    public void onDestroy() {
        if (heartbeatDisposable != null && !heartbeatDisposable.isDisposed()) {
            heartbeatDisposable.dispose();
        }
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        if (hideDisposable != null && !hideDisposable.isDisposed()) {
            hideDisposable.dispose();
        }
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
        }
        // Removes any callbacks posted with pendingRunnable so they cannot run after the presenter
        // is destroyed.
        handler.removeCallbacks(pendingRunnable);
        super.onDestroy();
        this.errorHandler = null;
    }
}
