/*
 * Drives a purchase screen for two products, a one-time "inapp" product and a "subs" subscription.
 * On start it fills a three-item indicator list and asks the billing manager for each product's
 * SkuDetails, caching them in productDetailsMap for the view. requestPaySelect loads payment
 * options from the model only once the chosen product's details are cached. Purchases reported
 * through the BillingEventListener callbacks are first consumed or acknowledged with the billing
 * manager and then posted to the server by submitPurchase. Each failed step offers the view a
 * RetryAction that replays that step.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.valtabex.android.main.app.analytics.AnalyticsManager;
import com.valtabex.android.main.app.billing.BillingEventListener;
import com.valtabex.android.main.app.billing.BillingManager;
import com.valtabex.android.main.app.billing.RetryAction;
import com.valtabex.android.main.contract.OrderModel;
import com.valtabex.android.main.contract.OrderView;
import com.valtabex.android.main.mvp.model.entity.AcknowledgePurchaseEntity;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.ConsumeRes;
import com.valtabex.android.main.mvp.model.entity.CreateOrderRequest;
import com.valtabex.android.main.mvp.model.entity.CreateOrderResponse;
import com.valtabex.android.main.mvp.model.entity.IndicatorEntity;
import com.valtabex.android.main.mvp.model.entity.PaySelectResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class VIPPresenter extends BasePresenter<OrderModel, OrderView> implements BillingEventListener {


    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * The order matters: onCreate queries index 0 as "inapp" and index 1 as "subs", and
     * requestPaySelect takes an index into this array, so an index outside 0..1 throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] productIds = new String[] {
            "com.valtabex.android_lifetime",
            "com.valtabex.android_one_month",
    };

    /**
     * Filled asynchronously by the two querySkuDetails callbacks and keyed by product id. Until a
     * callback succeeds the entry is absent, and requestPaySelect does nothing for that index.
     */
    private HashMap<String, SkuDetails> productDetailsMap = new HashMap();

    @Inject
    public VIPPresenter(OrderModel model, OrderView rootView) {
        super(model, rootView);
        LogUtils.eTag(TAG, "mRootView: " + mRootView);
        // Registers this presenter as the billing event listener and then refreshes purchases, so
        // onPurchaseSuccessed and onPurchaseHistoryResponse can fire for purchases made before this screen opened.
        BillingManager.Companion.getInstance().setPurchaseListener(this);
        BillingManager.Companion.getInstance().refreshPurchases();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared on destroy so the presenter no longer holds the injected handler.
        this.errorHandler = null;
    }

    /**
     * Builds three page indicators with ids 1, 2 and 3. Only id 1 starts selected.
     */
    private List<IndicatorEntity> createIndicators() {
        List<IndicatorEntity> indicators = new ArrayList<>();
        IndicatorEntity indicator = new IndicatorEntity();
        indicator.setId(1);
        indicator.setSelected(true);
        indicators.add(indicator);

        indicator = new IndicatorEntity();
        indicator.setId(2);
        indicator.setSelected(false);
        indicators.add(indicator);

        indicator = new IndicatorEntity();
        indicator.setId(3);
        indicator.setSelected(false);
        indicators.add(indicator);

        return indicators;

    }

    /**
     * A call is silently ignored until productIds[index] has cached details, for example a tap
     * before the onCreate queries return. On success the server data and the cached SkuDetails
     * reach showPaySelection together.
     */
    public void requestPaySelect(final int index) {
        if (productDetailsMap.get(productIds[index]) != null) {
            mModel.loadPaySelection()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<PaySelectResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDispose(d);
                            // Loading is shown here and hidden in onError or onComplete, so every
                            // request that finishes clears it.
                            mRootView.showLoading();
                        }

                        @Override
                        public void onNext(BaseResponse<PaySelectResponse> value) {
                            if (mRootView != null) {
                                mRootView.showPaySelection(value.getData(), productDetailsMap.get(productIds[index]));
                            }
                            if ("0".equals(value.getCode())) {
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mRootView != null) {
                                mRootView.hideLoading();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (mRootView != null) {
                                mRootView.hideLoading();
                            }
                        }
                    });
        }
    }

    /**
     * A purchase is reported to the server only after the billing manager returns code 0 for the
     * consume or acknowledge step. A type other than "inapp" or "subs" matches no case, so nothing
     * is sent and the loading shown above stays visible.
     */
    @Override
    public void onPurchaseSuccessed(Purchase p, String type) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        switch (type) {
            case "inapp":
                // Consuming the one-time product's token lets the same product be bought again
                // under Play Billing rules.
                BillingManager.Companion.getInstance().consumeAsync(p.getPurchaseToken(), new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult billingResult, String s) {
                        // Response code 0 means OK in the billing library. On any other code the
                        // retry action replays the whole onPurchaseSuccessed for the same purchase.
                        if (billingResult.getResponseCode() == 0) {
                            submitPurchase(p.getOriginalJson(), p.getPurchaseToken(), p.getSku());
                        } else {
                            mRootView.hideLoading();
                            mRootView.showOrderSelection(new RetryAction() {
                                @Override
                                public void execute() {
                                    onPurchaseSuccessed(p, type);
                                }
                            });
                        }
                    }
                });
                break;
            case "subs":
                // Subscriptions are acknowledged rather than consumed. The retry path matches the
                // inapp branch and replays the same Purchase and type.
                BillingManager.Companion.getInstance().acknowledgePurchase(p.getPurchaseToken(), new AcknowledgePurchaseResponseListener(){
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == 0) {
                            submitPurchase(p.getOriginalJson(), p.getPurchaseToken(), p.getSku());
                        } else {
                            mRootView.hideLoading();
                            mRootView.showOrderSelection(new RetryAction() {
                                @Override
                                public void execute() {
                                    onPurchaseSuccessed(p, type);
                                }
                            });
                        }
                    }
                });
                break;
        }
    }

    /**
     * History records skip the consume and acknowledge step. Only records whose token
     * isTokenAbsent accepts go to submitPurchase; all others are ignored.
     */
    @Override
    public void onPurchaseHistoryResponse(PurchaseHistoryRecord accountPurchase) {
        if (BillingManager.Companion.getInstance().isTokenAbsent(accountPurchase.getPurchaseToken())) {
            submitPurchase(accountPurchase.getOriginalJson(), accountPurchase.getPurchaseToken(), accountPurchase.getSku());
        }
    }

    /**
     * Posts an order request. finishPayment is called in onSubscribe, before any reply arrives. A
     * "0" reply goes to showOrder. Other codes and errors reach the view not at all, and
     * hideLoading runs only on completion.
     */
    public void createOrder(CreateOrderRequest payload) {
        mModel.createOrder(payload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<CreateOrderResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                        mRootView.finishPayment();
                    }

                    @Override
                    public void onNext(BaseResponse<CreateOrderResponse> value) {
                        if ("0".equals(value.getCode())) {
                            if (mRootView != null) {
                                mRootView.showOrder(value.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }

                    }
                });
    }

    /**
     * Parses the purchase's original JSON into AcknowledgePurchaseEntity and returns without a
     * request if parsing yields null. The post is retried through RetryWithDelay(3, 2), three more
     * attempts two seconds apart, before onError runs.
     */
    public void submitPurchase(final String json, final String sku, final String token) {
        AcknowledgePurchaseEntity payload = GsonUtils.fromJson(json, AcknowledgePurchaseEntity.class);
        if (payload == null) return;

        mModel.consumePurchase(payload)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ConsumeRes>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ConsumeRes> value) {
                        if (mRootView != null) {
                            if ("0".equals(value.getCode())) {
                                if (value.getData() != null) {
                                    // The analytics event is sent only when the server returns
                                    // data. handlePurchaseResult below runs on any "0" reply, even
                                    // one with null data.
                                    AnalyticsManager.getInstance().trackEvent("vip_" + token);
                                }
                                BillingManager.Companion.getInstance().handlePurchaseResult(token, sku, value.getData());
                                mRootView.showPurchase(null);
                            } else {
                                // A non-"0" code is a normal onNext, so retry is offered here as
                                // well as in onError. The retry calls showLoading itself because
                                // submitPurchase does not show it and onComplete will already have
                                // hidden it.
                                mRootView.showOrderSelection(new RetryAction() {
                                    @Override
                                    public void execute() {
                                        mRootView.showLoading();
                                        submitPurchase(json, sku, token);
                                    }
                                });
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error reaches the injected RxErrorHandler through super before the
                        // retry option is offered. It only arrives here after RetryWithDelay has
                        // used up its attempts.
                        super.onError(e);
                        if (mRootView != null ) {
                            mRootView.showOrderSelection(new RetryAction() {
                                @Override
                                public void execute() {
                                    mRootView.showLoading();
                                    submitPurchase(json, sku, token);
                                }
                            });
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }

                    }
                });
    }

    /**
     * Bound to ON_START, so it runs every time the screen starts. The view's own indicator list is
     * refilled in place rather than replaced before the adapter is told to redraw. Both product
     * queries are issued again and overwrite the cached entries.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onCreate() {
        LogUtils.eTag(TAG, "onCreate");
        mRootView.getIndicators().clear();
        mRootView.getIndicators().addAll(createIndicators());
        mRootView.getListAdapter().notifyDataSetChanged();

        //查询商品详情
        BillingManager.Companion.getInstance().querySkuDetails(Collections.singletonList(productIds[0]), "inapp", (result, skuDetailsList) -> {
            if (result.getResponseCode() == 0) {
                // Every returned entry is stored under productIds[0], so if several come back the
                // last one wins. An empty list leaves the map unchanged but still refreshes the
                // view.
                for (SkuDetails s : skuDetailsList) {
                    productDetailsMap.put(productIds[0], s);
                }
                if (mRootView != null) {
                    // The whole map is passed each time, so the view sees whatever both callbacks
                    // have filled so far.
                    mRootView.showProductDetails(productDetailsMap);
                }

            }
        });

        BillingManager.Companion.getInstance().querySkuDetails(Collections.singletonList(productIds[1]), "subs", (result, skuDetailsList) -> {
            if (result.getResponseCode() == 0) {
                for (SkuDetails s : skuDetailsList) {
                    productDetailsMap.put(productIds[1], s);
                }
                if (mRootView != null) {
                    mRootView.showProductDetails(productDetailsMap);
                }
            }
        });

    }


}
