/*
 * Drives the album-unlock purchase screen, sitting between the server model, the billing wrapper
 * and the view. The constructor registers this presenter as BillingManager's purchase listener, so
 * billing events arrive through onPurchaseSuccessed and onPurchaseHistoryResponse. A completed
 * purchase is acknowledged ("subs") or consumed ("inapp"), then sent to the server through
 * reportPurchase, whose ReportSubscriber ends the flow; each failing step offers a retry through
 * showOrderSelection. Separately, loadProducts fetches products and SKU details for display,
 * queryProducts caches three fixed SKUs for purchaseProduct, and unlockMedia requests a media
 * item.
 */
package com.valtabex.android.main.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.app.billing.BillingEventListener;
import com.valtabex.android.main.app.billing.BillingManager;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.PurchaseModel;
import com.valtabex.android.main.contract.PurchaseView;
import com.valtabex.android.main.mvp.model.entity.AcknowledgePurchaseEntity;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.MediaEntity;
import com.valtabex.android.main.mvp.model.entity.Product;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class UnlockAlbumsPresenter extends BasePresenter<PurchaseModel, PurchaseView> implements BillingEventListener {

    /**
     * Passed to every subscriber this presenter creates, including ReportSubscriber; onDestroy
     * clears it.
     */
    RxErrorHandler errorHandler;

    ImageLoader imageLoader;

    /**
     * Used only by unlockMedia, to resolve error text for the current activity; onDestroy clears
     * it.
     */
    AppManager appManager;

    Application application;

    /**
     * Maps SKU id to SkuDetails and is filled by both queries in queryProducts. purchaseProduct
     * launches billing only for ids found here, and a non-empty map makes queryProducts return at
     * once.
     */
    private HashMap<String, SkuDetails> products = new HashMap<>();

    public UnlockAlbumsPresenter(PurchaseModel model, PurchaseView view) {
        super(model, view);
        // The listener is set before refreshPurchases, so this presenter is already registered for
        // whatever that refresh delivers.
        BillingManager.Companion.getInstance().setPurchaseListener(this);
        BillingManager.Companion.getInstance().refreshPurchases();
    }

    public void loadProducts() {

        mRootView.showLoading();

        // The request runs on the io scheduler and is retried up to 3 times, 2 seconds apart.
        // Results are delivered on the main thread and the subscription is bound to the view's
        // lifecycle.
        mModel.loadProducts(true, 0)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Product>>>(errorHandler) {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onNext(BaseResponse<List<Product>> listBaseResponse) {

                        if ("0".equals(listBaseResponse.getCode())) {

                            // BillingManager receives the full list, including zero-coin products,
                            // before the filter below narrows it.
                            BillingManager.Companion.getInstance().setProducts(listBaseResponse.getData());

                            // Only products with coin > 0 are shown and looked up; for example,
                            // coins [0, 100, 500] give two entries. This inner chain's Disposable
                            // is dropped, so it is not bound to the view's lifecycle, which is why
                            // its steps check mRootView for null.
                            Observable.fromIterable(listBaseResponse.getData()).filter(product -> product.getCoin() > 0).toList()
                                    .doOnSuccess(new Consumer<List<Product>>() {
                                        @Override
                                        public void accept(List<Product> products) throws Exception {
                                            if (mRootView != null) {
                                                mRootView.showProducts(products);
                                            }
                                        }
                                    })
                                    .flatMap(new Function<List<Product>, SingleSource<List<String>>>() {
                                        @Override
                                        public SingleSource<List<String>> apply(List<Product> products) throws Exception {
                                            // Turns the filtered products into their product_id
                                            // strings in the same order, for the SKU query.
                                            return Observable.fromIterable(products).map(new Function<Product, String>() {
                                                @Override
                                                public String apply(Product product) throws Exception {
                                                    return product.getProduct_id();
                                                }
                                            }).toList();
                                        }
                                    })
                                    .flatMap(new Function<List<String>, SingleSource<List<SkuDetails>>>() {
                                        @Override
                                        public SingleSource<List<SkuDetails>> apply(List<String> id_list) throws Exception {
                                            return Single.create(new SingleOnSubscribe<List<SkuDetails>>() {
                                                @Override
                                                public void subscribe(SingleEmitter<List<SkuDetails>> emitter) throws Exception {
                                                    // Wraps the callback-based SKU query in a Single. A
                                                    // non-zero response code emits an empty list rather
                                                    // than an error, so showPurchases still runs, with
                                                    // nothing to show.
                                                    BillingManager.Companion.getInstance().querySkuDetails(id_list, "inapp", new SkuDetailsResponseListener() {
                                                        @Override
                                                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                                                            if (billingResult.getResponseCode() == 0) {
                                                                emitter.onSuccess(list);
                                                            } else {
                                                                emitter.onSuccess(new ArrayList<>());
                                                            }
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    }).subscribe(new Consumer<List<SkuDetails>>() {
                                @Override
                                public void accept(List<SkuDetails> sds) throws Exception {
                                    if (mRootView != null) {
                                        mRootView.showPurchases(sds);
                                    }
                                }
                            });

                        } else {
                            // A non-"0" code shows the server's message, and loading is still
                            // hidden by onComplete.
                            MessageUtils.showMessage(ActivityUtils.getTopActivity(), listBaseResponse.getMsg());
                        }
                    }

                    // Loading is hidden on completion, and by onError, which also shows the message.
                    @Override
                    public void onComplete() {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared error handler sees the throwable first; then loading is
                        // hidden and the raw message is shown as well.
                        super.onError(t);
                        Log.e(TAG, "initProducts Rx:  Error ");
                        if (mRootView != null)
                            mRootView.hideLoading();
                        MessageUtils.showMessage(ActivityUtils.getTopActivity(), t.getMessage());
                    }
                });
    }

    public void unlockMedia(int albumId, int mediaId) {
        // Uses the same policy as loadProducts: 3 retries, 2 seconds apart. Loading is shown in
        // onSubscribe and hidden on the first response or on error.
        mModel.loadMedia(albumId, mediaId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> Log.i(TAG, "requestUnlockMedia: retry"))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> Log.i(TAG, "requestUnlockMedia: done"))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MediaEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<MediaEntity> mediaEntityBaseResponse) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        timber.log.Timber.i("requestUnlockMedia: res:" + mediaEntityBaseResponse.toString());
                        // Code "0" shows the media as unlocked, "100301" passes the data with
                        // false, and any other code shows the text that getMsgByCode maps from
                        // that code.
                        if ("0".equals(mediaEntityBaseResponse.getCode())) {
                            mRootView.showMedia(true, mediaEntityBaseResponse.getData());
                        } else if ("100301".equals(mediaEntityBaseResponse.getCode())) {
                            mRootView.showMedia(false, mediaEntityBaseResponse.getData());
                        } else {
                            mRootView.showMessage(mediaEntityBaseResponse.getMsgByCode(appManager.getCurrentActivity(), mediaEntityBaseResponse.getCode()));
                        }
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
                        // The subscription is also registered through addDispose, in addition to
                        // the lifecycle binding, and then loading is shown as the request starts.
                        super.onSubscribe(d);
                        addDispose(d);
                        mRootView.showLoading();
                    }
                });
    }

    /**
     * This is the entry point both for new purchases from BillingManager and for retries from
     * AcknowledgeCallback and ConsumeCallback. Loading is shown first; a type other than "subs" or
     * "inapp" matches no case, so nothing else happens and loading stays shown.
     */
    @Override
    public void onPurchaseSuccessed(Purchase purchase, String purchaseType) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        switch (purchaseType) {
            case "subs":
                // "subs" purchases go through acknowledgePurchase with AcknowledgeCallback, and "inapp"
                // purchases go through consumeAsync with ConsumeCallback; each callback
                // retries by calling onPurchaseSuccessed again.
                BillingManager.Companion.getInstance().acknowledgePurchase(purchase.getPurchaseToken(), new AcknowledgeCallback(this, purchase, purchaseType));
                break;

            case "inapp":
                // Consuming an inapp purchase lets the same product be bought again.
                BillingManager.Companion.getInstance().consumeAsync(purchase.getPurchaseToken(), new ConsumeCallback(this, purchase, purchaseType));
                break;
        }
    }

    /**
     * History records go straight to reportPurchase, skipping the acknowledge or consume step used
     * for live purchases, and only when isTokenAbsent is true for their token.
     */
    @Override
    public void onPurchaseHistoryResponse(PurchaseHistoryRecord result) {
        if (BillingManager.Companion.getInstance().isTokenAbsent(result.getPurchaseToken())) {
            reportPurchase(result.getOriginalJson(), result.getPurchaseToken(), result.getSku());
        }
    }

    /**
     * Starts billing for an already resolved SkuDetails, such as one passed to the view through
     * showPurchases.
     */
    public void consumeProduct(SkuDetails sku) {
        BillingManager.Companion.getInstance().launchBillingFlow(sku);
    }

    /**
     * Does nothing for an id missing from products, including any call made before queryProducts
     * has filled it.
     */
    public void purchaseProduct(String sku) {
        if (products.get(sku)!=null) {
            SkuDetails skuDetails = products.get(sku);
            BillingManager.Companion.getInstance().launchBillingFlow(skuDetails);
        }
    }

    /**
     * Parses the raw purchase JSON into AcknowledgePurchaseEntity. If parsing yields null, it
     * returns without a request, so no ReportSubscriber runs and the view is not touched. The
     * request is not bound to the view lifecycle, which is why ReportSubscriber checks mRootView
     * itself; onError follows only after 3 failed retries, 2 seconds apart.
     */
    public void reportPurchase(String purchaseJsonStr, String token, String productId) {
        AcknowledgePurchaseEntity entity = GsonUtils.fromJson(purchaseJsonStr, AcknowledgePurchaseEntity.class);
        if (entity == null) {
            return;
        }

        mModel.consumePurchase(entity)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReportSubscriber(this, errorHandler, productId, token, purchaseJsonStr));
    }

    /**
     * Once products holds any entry, later calls return here, even if only one of the two queries
     * succeeded. The two queries run independently; each merges its results and redraws with the
     * whole map. For example, the view may first get the two inapp SKUs and then all three.
     */
    public void queryProducts() {

        if (!products.isEmpty()) {
            return;
        }

        BillingManager.Companion.getInstance().querySkuDetails(Arrays.asList("com.valtabex.android_lifetime", "com.valtabex.android_560"), "inapp", (billingResult, list) -> {
            if (billingResult.getResponseCode() == 0) {
                for (SkuDetails skuDetails : list) {
                    products.put(skuDetails.getSku(), skuDetails);
                }

                if (mRootView != null) {
                    mRootView.showProductDetails(products);
                }
            }
        });

        // this is to query product details
        BillingManager.Companion.getInstance().querySkuDetails(Collections.singletonList("com.valtabex.android_one_month"), "subs", (billingResult, list) -> {
            if (billingResult.getResponseCode() == 0) {
                for (SkuDetails skuDetails : list) {
                    products.put(skuDetails.getSku(), skuDetails);
                }

                if (mRootView != null) {
                    mRootView.showProductDetails(products);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clears errorHandler and appManager after BasePresenter's own teardown.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
    }
}
