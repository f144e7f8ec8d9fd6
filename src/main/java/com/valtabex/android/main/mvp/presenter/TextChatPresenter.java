/*
 * Runs a one-to-one text chat screen and its coin purchases: it loads gifts, coin products, chat
 * history and the coin balance through the model, and sends messages only after the server has
 * checked them. The constructor registers this presenter as the billing listener. Purchases
 * reported back are consumed ("inapp") or acknowledged ("subs") through BillingManager, then
 * consumePurchase sends the order JSON to the server, and that reply updates the coin balance.
 * Each failing stage offers the view a RetryAction that re-enters the same stage with the same
 * purchase data. Shared state is skuDetailsMap (filled by querySkuDetails, read by
 * purchaseProduct), messageOffset (advanced 50 per history page) and two one-shot flags. Network
 * calls run on the io scheduler and report on the main thread.
 */
package com.valtabex.android.main.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.app.ValtabexApplication;
import com.valtabex.android.main.app.analytics.AnalyticsManager;
import com.valtabex.android.main.app.billing.BillingEventListener;
import com.valtabex.android.main.app.billing.BillingManager;
import com.valtabex.android.main.app.billing.RetryAction;
import com.valtabex.android.main.app.greendao.TextMessageEntity;
import com.valtabex.android.main.app.greendao.TextMessageEntityDao;
import com.valtabex.android.main.app.o.GiftCache;
import com.valtabex.android.main.app.o.h.RtmMessenger;
import com.valtabex.android.main.app.utils.ConstantClassField;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.GiftContractDataModel;
import com.valtabex.android.main.contract.MessageContractView;
import com.valtabex.android.main.mvp.model.entity.AcknowledgePurchaseEntity;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.CheckMsgResponse;
import com.valtabex.android.main.mvp.model.entity.ConsumeRes;
import com.valtabex.android.main.mvp.model.entity.MyCoinEntity;
import com.valtabex.android.main.mvp.model.entity.GiftResponse;
import com.valtabex.android.main.mvp.model.entity.Product;
import com.valtabex.android.main.mvp.model.entity.UploadFileReq;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Presenter that is also the BillingEventListener, so BillingManager calls back into
 * onPurchaseSuccessed and onPurchaseHistoryResponse; the nested listener and subscriber classes
 * hold a reference back to it to drive the next billing step or a retry.
 */
@ActivityScope
public class TextChatPresenter extends BasePresenter<GiftContractDataModel, MessageContractView> implements BillingEventListener{
    /**
     * Not assigned anywhere in this class; it is passed into every ErrorHandleSubscriber built
     * here and set to null in onDestroy.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    /**
     * Starts true so the first resumeBilling call only clears it, since the constructor has
     * already registered the listener; every later call registers again.
     */
    private boolean resumeSkipped = true;
    /**
     * Starts true and is set false by the first of saveMessageLocally or the history mark-read
     * step, so "refresh_msg_list" is posted at most once per presenter instance.
     */
    private boolean refreshEventSent = true;
    /**
     * SkuDetails keyed by SKU string, filled by the querySkuDetails callbacks and read by
     * purchaseProduct; once it holds any entry, querySkuDetails skips querying again.
     */
    private HashMap<String, SkuDetails> skuDetailsMap = new HashMap<>();
    /**
     * Row offset of the next history page; loadChatHistory adds 50 after each load, and its
     * refresh argument does not reset it.
     */
    private int messageOffset = 0;

    /**
     * Billing setup runs on every construction, so each new chat presenter triggers a purchase
     * refresh.
     */
    public TextChatPresenter(GiftContractDataModel model, MessageContractView rootView) {
        super(model, rootView);
        // Registering before refreshPurchases means purchases reported by the refresh are
        // delivered to this presenter's onPurchaseSuccessed and onPurchaseHistoryResponse.
        BillingManager.Companion.getInstance().setPurchaseListener(this);
        BillingManager.Companion.getInstance().refreshPurchases();
    }

    /**
     * Serves gifts from GiftCache when it is non-empty and skips the network; otherwise fetches
     * them, and only a response with non-null data fills the cache, so after a null-data reply the
     * next call fetches again.
     */
    public void loadGiftList() {
        if (!GiftCache.getInstance().getGifts().isEmpty()) {
            mRootView.showGifts(GiftCache.getInstance().getGifts());
            return;
        }
        mModel.fetchGiftList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<GiftResponse>>>() {
                    // The subscription is handed to addDispose so the base presenter can dispose
                    // it along with its other subscriptions.
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                        mRootView.showLoading(2);
                    }

                    @Override
                    public void onNext(BaseResponse<List<GiftResponse>> baseResponse) {
                        if (baseResponse.getData() != null) {
                            GiftCache.getInstance().setGifts(baseResponse.getData());
                            if (mRootView != null)
                                mRootView.showGifts(baseResponse.getData());
                        }
                    }

                    // onComplete does not run after an error, so the loading indicator shown in
                    // onSubscribe is hidden here as well.
                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null)
                            mRootView.hideLoading();
                        // The throwable's message is shown on whichever activity is on top at the
                        // time, not necessarily this chat screen.
                        MessageUtils.showToast(ActivityUtils.getTopActivity(), t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (mRootView != null)
                            mRootView.hideLoading();
                    }
                });
    }

    /**
     * Fetches the product list (up to 3 retries, 2 seconds apart), then on code "0" hands the full
     * list to BillingManager, shows only products with coin > 0, and queries Play "inapp" details
     * for those products' ids; any other code shows the server message as a toast.
     */
    public void loadProducts(int chatType) {
        mRootView.showLoading(1);
        // The io subscribeOn nearest the source decides where fetchProductList is subscribed; the
        // later mainThread subscribeOn only affects subscribing to the retry operator above it.
        mModel.fetchProductList(true, 0)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Product>>>(mErrorHandler){

                    @SuppressLint("CheckResult")
                    @Override
                    public void onNext(BaseResponse<List<Product>> baseResponse) {
                        if ("0".equals(baseResponse.getCode())) {
                            BillingManager.Companion.getInstance().setProducts(baseResponse.getData());
                            // Example: products with coin 100, 0 and 500 give a shown list of two,
                            // and only those two product ids are sent to querySkuDetails, so the
                            // SkuDetails list matches the shown products.
                            Observable.fromIterable(baseResponse.getData())
                                    .filter(product -> product.getCoin() > 0)
                                    .toList()
                                    .doOnSuccess(new Consumer<List<Product>>() {
                                        @Override
                                        public void accept(List<Product> products) throws Exception {
                                            if (mRootView != null)
                                                mRootView.showProducts(products, chatType);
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
                                                        }})
                                                    .toList();
                                        }})
                                    .flatMap(new Function<List<String>, SingleSource<List<SkuDetails>>>() {
                                        @Override
                                        public SingleSource<List<SkuDetails>> apply(List<String> ids) throws Exception {
                                            // Wraps the callback-based querySkuDetails in a Single
                                            // so it can be chained; the Single finishes when the
                                            // billing callback calls onSuccess.
                                            return Single.create(new SingleOnSubscribe<List<SkuDetails>>() {
                                                @Override
                                                public void subscribe(SingleEmitter<List<SkuDetails>> emitter) throws Exception {
                                                    BillingManager.Companion.getInstance().querySkuDetails(ids, "inapp", new SkuDetailsResponseListener() {
                                                        @Override
                                                        public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
                                                            // Response code 0 emits the returned list; any other
                                                            // code emits an empty list, so showSkuDetails still
                                                            // runs, just with no entries.
                                                            if (result.getResponseCode() == 0) {
                                                                emitter.onSuccess(list);
                                                            } else {
                                                                emitter.onSuccess(new ArrayList<SkuDetails>());
                                                            }
                                                        }
                                                    });

                                                }
                                            });
                                        }
                                    })
                                    .subscribe(new Consumer<List<SkuDetails>>() {
                                        @Override
                                        public void accept(List<SkuDetails> skuDetailsList) throws Exception {
                                            if (mRootView != null)
                                                mRootView.showSkuDetails(skuDetailsList, chatType);
                                        }
                                    });
                        } else {
                            MessageUtils.showToast(ActivityUtils.getTopActivity(), baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the throwable to mErrorHandler before the loading
                        // indicator is hidden and the toast shown.
                        super.onError(t);
                        Log.e(TAG, "initProducts Rx:  Error ");
                        if (mRootView != null)
                            mRootView.hideLoading();
                        MessageUtils.showToast(ActivityUtils.getTopActivity(), t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (mRootView != null)
                            mRootView.hideLoading();
                    }
                });
    }

    /**
     * Asks the server to send gift giftId to userId and passes the raw response to the view with
     * the gift id, whatever its code; the loading shown at subscribe is hidden by either
     * onComplete or onError.
     */
    public void sendGift(int userId, int giftId) {
        mModel.fetchGiftRes(userId, giftId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MyCoinEntity>>(mErrorHandler){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mRootView.showLoading(1);
                    }

                    @Override
                    public void onNext(BaseResponse<MyCoinEntity> baseResponse) {
                        if (mRootView != null)
                            mRootView.showGiftResult(giftId, baseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null)
                            mRootView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        if (mRootView != null)
                            mRootView.hideLoading();
                    }
                });
    }

    /**
     * Asks the server whether a message to userId may be sent; the view always gets the response
     * keyed by the entity's time, but only code "0" stores and sends the message and then
     * refreshes the coin balance.
     */
    public void checkAndSendMessage(int userId, TextMessageEntity entity) {
        mModel.fetchCheckMessage(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CheckMsgResponse>>(mErrorHandler){

                    @SuppressLint("CheckResult")
                    @Override
                    public void onNext(BaseResponse<CheckMsgResponse> baseResponse) {
                        if (mRootView != null) {
                            // Reported before the code check, so the view also sees refusals and
                            // can mark the pending message by its time.
                            mRootView.showCheckResult(entity.getTime(), baseResponse);
                        }
                        if ("0".equals(baseResponse.getCode())) {
                            if (baseResponse.getData() != null
                                    && baseResponse.getData().getFree_count() > 0) {
                                // A positive free_count in the reply means this send counted as a
                                // free one, which is what the analytics event records.
                                AnalyticsManager.getInstance().trackEvent("chat_free_send_event");
                            }
                            // Inserts the message into the local database and sends it over RTM;
                            // see saveMessageLocally.
                            saveMessageLocally(userId, entity);
                            // Coin refresh after sending runs outside the lifecycle binding and
                            // its error consumer does nothing, so a failed refresh leaves the
                            // shown balance unchanged.
                            mModel.fetchMyCoin(userId)
                                    .subscribeOn(Schedulers.io())
                                    .retryWhen(new RetryWithDelay(3, 2))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(coinRes -> {
                                        if (mRootView != null && coinRes.getData() != null)
                                            mRootView.updateCoinBalance(coinRes.getData().getRemain_coin());
                                    }, error -> {

                                    });
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }
                });
    }

    /**
     * Uploads a file for a pending message and always reports back through showFileUploaded: the
     * returned src on code "0", an empty string on any other code or after retries fail.
     */
    public void uploadChatFile(long messageId, File file) {
        mModel.uploadFile(file)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadFileReq>>(mErrorHandler){

                    @Override
                    public void onNext(BaseResponse<UploadFileReq> baseResponse) {
                        if (mRootView != null) {
                            if ("0".equals(baseResponse.getCode())) {
                                mRootView.showFileUploaded(messageId, baseResponse.getData().getSrc());
                            } else {
                                mRootView.showFileUploaded(messageId, "");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null)
                            mRootView.showFileUploaded(messageId, "");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }
                });
    }

    /**
     * Callback for acknowledging a "subs" purchase; keeps the presenter, purchase and type so both
     * the success path and a retry can reuse them.
     */
    private static class AcknowledgeListener implements AcknowledgePurchaseResponseListener {

        final Purchase purchase;
        final String purchaseType;
        final TextChatPresenter presenter;

        AcknowledgeListener(TextChatPresenter presenter, Purchase purchase, String purchaseType) {
            this.presenter = presenter;
            this.purchase = purchase;
            this.purchaseType = purchaseType;
        }

        @Override
        public void onAcknowledgePurchaseResponse(BillingResult result) {
            // Code 0 forwards the purchase's original JSON, token and SKU to consumePurchase for
            // the server step; otherwise loading is hidden and the view is offered a retry.
            if (result.getResponseCode() == 0) {
                presenter.consumePurchase(purchase.getOriginalJson(), purchase.getPurchaseToken(), purchase.getSku());
            } else {
                presenter.mRootView.hideLoading();
                presenter.mRootView.showRetry(new RetryAcknowledgeAction(this));
            }
        }

        /**
         * Retry re-enters onPurchaseSuccessed with the same purchase and type, which shows loading
         * again and, for "subs", acknowledges again with a new listener.
         */
        private static class RetryAcknowledgeAction implements RetryAction {

            final AcknowledgeListener listener;

            RetryAcknowledgeAction(AcknowledgeListener listener) {
                this.listener = listener;
            }

            @Override
            public void execute() {
                listener.presenter.onPurchaseSuccessed(listener.purchase, listener.purchaseType);
            }
        }
    }

    /**
     * Holds the purchase and its type so a failed consume result can be retried with the same
     * inputs.
     */
    private static class ConsumeListener implements ConsumeResponseListener {

        final Purchase purchase;
        final String purchaseType;
        final TextChatPresenter presenter;

        ConsumeListener(TextChatPresenter presenter, Purchase purchase, String purchaseType) {
            this.presenter = presenter;
            this.purchase = purchase;
            this.purchaseType = purchaseType;
        }

        /**
         * On code 0 the stored purchase's JSON, token and SKU go to consumePurchase; the token
         * argument of this callback is not used.
         */
        @Override
        public void onConsumeResponse(BillingResult result, String purchaseToken) {
            if (result.getResponseCode() == 0) {
                presenter.consumePurchase(purchase.getOriginalJson(), purchase.getPurchaseToken(), purchase.getSku());
            } else {
                presenter.mRootView.hideLoading();
                presenter.mRootView.showRetry(new RetryConsumeAction(this));
            }
        }

        /**
         * Retry re-enters onPurchaseSuccessed, so an "inapp" purchase is consumed again through a
         * new ConsumeListener.
         */
        private static class RetryConsumeAction implements RetryAction {

            final ConsumeListener listener;

            RetryConsumeAction(ConsumeListener listener) {
                this.listener = listener;
            }

            @Override
            public void execute() {
                listener.presenter.onPurchaseSuccessed(listener.purchase, listener.purchaseType);
            }
        }
    }

    /**
     * Receives the server reply to a reported order and keeps the three consumePurchase arguments
     * so either retry action can resend exactly the same order.
     */
    private static class ConsumeGiftSubscriber extends ErrorHandleSubscriber<BaseResponse<ConsumeRes>> {

        final String orderJson;
        final String purchaseToken;
        final String productId;
        final TextChatPresenter presenter;

        public ConsumeGiftSubscriber(TextChatPresenter presenter, RxErrorHandler rxErrorHandler, String productId, String purchaseToken, String orderJson) {
            super(rxErrorHandler);
            this.presenter = presenter;
            this.productId = productId;
            this.purchaseToken = purchaseToken;
            this.orderJson = orderJson;
        }

        @Override
        public void onNext(BaseResponse<ConsumeRes> baseResponse) {
            // Success needs both a live view and code "0"; then BillingManager gets the product,
            // token and data, and the balance is updated only when data is non-null.
            if (presenter.mRootView != null && "0".equals(baseResponse.getCode())) {
                BillingManager.Companion.getInstance().handlePurchaseResult(productId, purchaseToken, baseResponse.getData());
                if (baseResponse.getData() != null) {
                    // Event name is the prefix plus the product id, e.g. product
                    // "com.valtabex.android_560" gives "chat_giftcoin_com.valtabex.android_560".
                    AnalyticsManager.getInstance().trackEvent("chat_giftcoin_" + productId);
                    presenter.mRootView.updateCoinBalance(baseResponse.getData().getCurrent_coin());
                }
            } else if (presenter.mRootView != null) {
                // A non-"0" code with a live view offers a retry; with no view nothing is shown.
                // onComplete still runs afterwards and hides loading.
                presenter.mRootView.showRetry(new RetryConsumeOnNextAction(this));
            }
        }

        @Override
        public void onComplete() {
            if (presenter.mRootView != null)
                presenter.mRootView.hideLoading();
        }

        @Override
        public void onError(Throwable t) {
            // super.onError passes the throwable to the error handler; the retry offered
            // afterwards resends the same order.
            super.onError(t);
            if (presenter.mRootView != null)
                presenter.mRootView.showRetry(new RetryConsumeOnErrorAction(this));
        }

        /**
         * Shows loading, then calls consumePurchase with the stored arguments, which builds a
         * fresh subscriber for the new request.
         */
        private static class RetryConsumeOnNextAction implements RetryAction {

            final ConsumeGiftSubscriber subscriber;

            RetryConsumeOnNextAction(ConsumeGiftSubscriber subscriber) {
                this.subscriber = subscriber;
            }

            @Override
            public void execute() {
                subscriber.presenter.mRootView.showLoading(1);
                subscriber.presenter.consumePurchase(subscriber.orderJson, subscriber.purchaseToken, subscriber.productId);
            }
        }

        /**
         * Same resend as the onNext retry; the two classes differ only in which callback created
         * them.
         */
        private static class RetryConsumeOnErrorAction implements RetryAction {

            final ConsumeGiftSubscriber subscriber;

            RetryConsumeOnErrorAction(ConsumeGiftSubscriber subscriber) {
                this.subscriber = subscriber;
            }

            @Override
            public void execute() {
                subscriber.presenter.mRootView.showLoading(1);
                subscriber.presenter.consumePurchase(subscriber.orderJson, subscriber.purchaseToken, subscriber.productId);
            }
        }
    }

    /**
     * Reached for new purchases reported by BillingManager and again from the billing retry
     * actions; loading is shown before the billing-library call.
     */
    @Override
    public void onPurchaseSuccessed(Purchase purchase, String purchaseType) {
        if (mRootView != null)
            mRootView.showLoading(1);
        // "inapp" purchases go through consumeAsync and "subs" through acknowledgePurchase; any
        // other type leaves the loading indicator shown with no follow-up call.
        switch (purchaseType) {
            case "inapp":
                BillingManager.Companion.getInstance().consumeAsync(purchase.getPurchaseToken(), new ConsumeListener(this, purchase, purchaseType));
                break;
            case "subs":
                BillingManager.Companion.getInstance().acknowledgePurchase(purchase.getPurchaseToken(), new AcknowledgeListener(this, purchase, purchaseType));
                break;
        }
    }

    /**
     * Only when isTokenAbsent returns true for the record's token is the record sent to
     * consumePurchase; this path skips the billing-library consume or acknowledge and shows no
     * loading.
     */
    @Override
    public void onPurchaseHistoryResponse(PurchaseHistoryRecord purchaseHistory) {
        if (BillingManager.Companion.getInstance().isTokenAbsent(purchaseHistory.getPurchaseToken())) {
            consumePurchase(purchaseHistory.getOriginalJson(), purchaseHistory.getPurchaseToken(), purchaseHistory.getSku());
        }
    }

    /**
     * Passes the given SkuDetails straight to BillingManager, with no lookup in skuDetailsMap.
     */
    public void launchBillingFlow(SkuDetails skuDetails){
        BillingManager.Companion.getInstance().launchBillingFlow(skuDetails);
    }

    /**
     * Unknown SKUs, including any asked for before querySkuDetails has answered, return without
     * starting a purchase flow.
     */
    public void purchaseProduct(String sku) {
        if (skuDetailsMap.get(sku) == null) {
            return;
        }
        BillingManager.Companion.getInstance().launchBillingFlow(skuDetailsMap.get(sku));
    }

    /**
     * Parses the order JSON with Gson into the server request. A null parse result returns without
     * a request, leaving any loading indicator as it was. The call retries 3 times, 2 seconds
     * apart, and is not bound to the view lifecycle.
     */
    public void consumePurchase(String orderJson, String purchaseToken, String productId ) {
        AcknowledgePurchaseEntity ackEntity = GsonUtils.fromJson(orderJson, AcknowledgePurchaseEntity.class);
        if (ackEntity == null) {
            return;
        }
        mModel.acknowledgeGift(ackEntity)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumeGiftSubscriber(this, mErrorHandler, productId, purchaseToken, orderJson));
    }

    /**
     * The query runs when Observable.just is built, on the calling thread, because list() is
     * evaluated before subscribeOn can move anything; only the later steps switch threads.
     */
    @SuppressLint("CheckResult")
    public void loadChatHistory(boolean refresh, int userId) {
        // Loads the next page of stored messages with this user and sets read 1 on those still at 0
        final QueryBuilder<TextMessageEntity> textMsgQuery = ((ValtabexApplication) Utils.getApp()).getDaoSession().getTextMessageEntityDao().queryBuilder();
        // Rows match when MeID is the stored user_id and UserID is the peer, so only this
        // conversation is paged.
        textMsgQuery.where(TextMessageEntityDao.Properties.MeID.eq(SPStaticUtils.getInt("user_id")),
                TextMessageEntityDao.Properties.UserID.eq(userId));
        // Paging example: first call reads rows 0 to 49 newest first, the second reads rows 50 to
        // 99, and so on.
        textMsgQuery.offset(messageOffset);
        textMsgQuery.limit(50);
        textMsgQuery.orderDesc(TextMessageEntityDao.Properties.Time);
        Observable.just(textMsgQuery.list())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<TextMessageEntity>>() {
                    @Override
                    public void accept(List<TextMessageEntity> textMessageEntities) throws Exception {
                        // Advances by 50 even on a short page, e.g. 20 rows returned still moves
                        // the offset from 0 to 50.
                        messageOffset += 50;
                        if (mRootView != null)
                            mRootView.showChatHistory(refresh, textMessageEntities);
                        if (textMessageEntities != null && !textMessageEntities.isEmpty()) {
                            // With newest-first order the last element is the oldest row of the
                            // page; it is marked read and saved here, and because the same object
                            // flows on, the filter below then skips it.
                            TextMessageEntity first = textMessageEntities.get(textMessageEntities.size() - 1);
                            if (first.getRead() == 0) {
                                first.setRead(1);
                                ((ValtabexApplication) Utils.getApp()).getDaoSession().saveMessage(first);
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                })
                .flatMap(new Function<List<TextMessageEntity>, ObservableSource<TextMessageEntity>>() {
                    @Override
                    public ObservableSource<TextMessageEntity> apply(List<TextMessageEntity> messageItems) throws Exception {
                        return Observable.fromIterable(messageItems);
                    }
                })
                .filter(new Predicate<TextMessageEntity>() {
                    @Override
                    public boolean test(TextMessageEntity textMessageEntity) throws Exception {
                        // Only rows still at read 0 reach the write below, so rows already at 1
                        // are not written again.
                        return textMessageEntity.getRead() == 0;
                    }
                }).observeOn(Schedulers.io())
                .subscribe(new Consumer<TextMessageEntity>() {
                    @Override
                    public void accept(TextMessageEntity textMessageEntity) throws Exception {
                        textMessageEntity.setRead(1);
                        ((ValtabexApplication) Utils.getApp()).getDaoSession().getTextMessageEntityDao().update(textMessageEntity);
                        if (refreshEventSent) {
                            refreshEventSent = false;
                            EventBus.getDefault().post(true, "refresh_msg_list");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.eTag(TAG, "load chat history Throwable:" + throwable);
                    }
                });
    }

    /**
     * Example: three calls register the listener only on the second and third, since the first
     * only clears the flag.
     */
    public void resumeBilling() {
        if (resumeSkipped) {
            resumeSkipped = false;
            return;
        }
        BillingManager.Companion.getInstance().setPurchaseListener(this);
    }

    /**
     * Inserts the entity locally first, then builds a JSON payload and sends it to the peer over
     * RTM. Any exception while building or sending is caught and ignored, after the insert has
     * already happened.
     */
    public void saveMessageLocally(int userId, TextMessageEntity entity) {
        if(refreshEventSent){
            refreshEventSent =false;
            EventBus.getDefault().post(true, "refresh_msg_list");
        }
        ((ValtabexApplication) Utils.getApp()).getDaoSession().getTextMessageEntityDao().insert(entity);
        try {
            JSONObject rtmMsg = new JSONObject();
            // meID carries the peer's id and userID the stored own id; e.g. userId 42 with stored
            // user_id 7 gives meID 42 and userID 7. self and read are both sent as 0.
            rtmMsg.put("meID", userId);
            rtmMsg.put("userID", SPStaticUtils.getInt("user_id"));
            rtmMsg.put("self", 0);
            rtmMsg.put("read", 0);
            // Portrait, nickname and VIP flag come from the stored profile of the sending user,
            // not from the entity.
            rtmMsg.put("other_portrait", SPStaticUtils.getString("user_portrait"));
            rtmMsg.put("other_nick_name", SPStaticUtils.getString("user_name"));
            rtmMsg.put("message_info", entity.getMessageInfo());
            rtmMsg.put("during", entity.getDuring());
            rtmMsg.put("message_type", entity.getMessageType());
            rtmMsg.put("is_vip", SPStaticUtils.getBoolean("user_is_vip"));
            String command = rtmMsg.toString();
            // The message type picks the prefix placed before the JSON, e.g. type 1 sends the
            // IMAGE prefix followed by the JSON; types outside 0 to 3 send the JSON with no
            // prefix.
            switch (entity.getMessageType()) {
                case 0:
                    command = ConstantClassField.ChatTextType.TEXT.getPrefix() + command;
                    break;
                case 1:
                    command = ConstantClassField.ChatTextType.IMAGE.getPrefix() + command;
                    break;
                case 2:
                    command = ConstantClassField.ChatTextType.GIFT.getPrefix() + command;
                    break;
                case 3:
                    command = ConstantClassField.ChatTextType.VOICE.getPrefix() + command;
                    break;
                default:
                    break;
            }
            // Sent to the peer id as a string; subscribe() is called with no callbacks, so the
            // result of the send is not observed.
            RtmMessenger.getInstance().sendPeerMessage(command, String.valueOf(userId)).subscribe();
        } catch (Exception ex) {
        }
    }

    /**
     * Returns at once once the map holds any entry. Otherwise it runs two independent queries,
     * "inapp" for two SKUs and "subs" for one. Each successful callback adds its entries and
     * pushes the whole map, so the view may get it twice, the first time partly filled, in either
     * order.
     */
    public void querySkuDetails() {
        if (!skuDetailsMap.isEmpty()) {
            return;
        }
        BillingManager.Companion.getInstance().querySkuDetails(Arrays.asList("com.valtabex.android_lifetime", "com.valtabex.android_560"), "inapp", (result, list) -> {
            if (result.getResponseCode() == 0) {
                for (SkuDetails skuDetails: list) {
                    LogUtils.eTag(TAG, "qquerySkuDetails sku:" + skuDetails.getSku());
                    skuDetailsMap.put(skuDetails.getSku(), skuDetails);
                }
                if (mRootView != null)
                    mRootView.showSkuDetailsMap(skuDetailsMap);
            }
        });
        BillingManager.Companion.getInstance().querySkuDetails(Collections.singletonList("com.valtabex.android_one_month"), "subs", (result, list) -> {
            if (result.getResponseCode() == 0) {
                for (SkuDetails skuDetails: list) {
                    LogUtils.eTag(TAG, "qquerySkuDetails sku:" + skuDetails.getSku());
                    skuDetailsMap.put(skuDetails.getSku(), skuDetails);
                }
                if (mRootView != null)
                    mRootView.showSkuDetailsMap(skuDetailsMap);
            }
        });
    }

    /**
     * Updates the balance with the Integer data only on code "0"; other codes change nothing, and
     * errors go to mErrorHandler after up to 3 retries.
     */
    public void loadCoinBalance() {
        mModel.fetchCoinBalance()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Integer>>(mErrorHandler){

                    @Override
                    public void onNext(BaseResponse<Integer> baseResponse) {
                        if ("0".equals(baseResponse.getCode())) {
                            mRootView.updateCoinBalance(baseResponse.getData());
                        }
                    }
                });
    }

    /**
     * Clears the error handler after the base cleanup; subscribers already created keep the
     * handler instance they were built with.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
