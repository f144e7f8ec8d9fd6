/*
 * Drives the coin purchase screen on top of the Play Billing Library and the server model.
 * loadProducts fetches products, shows those worth coins and looks up their billing details. A
 * successful in-app purchase goes through onPurchaseSuccessed and consumeAsync with a
 * ConsumeListener, then consumePurchase, then mModel.acknowledgePurchase, whose answer
 * ConsumeSubscriber applies to the balance. A failure at the billing step or the server step
 * offers a retry that re-enters at that step. Past purchases from onPurchaseHistoryResponse skip
 * the billing step and go straight to consumePurchase. The presenter also creates orders, loads
 * payment choices and fetches the coin balance, and getRootView lets the package's callback
 * classes reach the view.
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
import com.valtabex.android.main.contract.PurchaseContractModel;
import com.valtabex.android.main.contract.PurchaseContractView;
import com.valtabex.android.main.mvp.model.entity.AcknowledgePurchaseEntity;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.CreateOrderRequest;
import com.valtabex.android.main.mvp.model.entity.CreateOrderResponse;
import com.valtabex.android.main.mvp.model.entity.PaySelectResponse;
import com.valtabex.android.main.mvp.model.entity.Product;

import io.reactivex.Observable;
import io.reactivex.Observer;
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
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class GetCoinsPresenter extends BasePresenter<PurchaseContractModel, PurchaseContractView> implements BillingEventListener {
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public GetCoinsPresenter(PurchaseContractModel model, final PurchaseContractView rootView) {
        super(model, rootView);
        // The constructor registers this presenter as the billing manager's purchase listener and
        // then replays purchases that already exist. Those arrive through onPurchaseHistoryResponse and
        // may reach the view right after construction.
        BillingManager.Companion.getInstance().setPurchaseListener(this);
        BillingManager.Companion.getInstance().refreshPurchases();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void loadProducts() {
        // Fetches the product list, retrying up to 3 times 2 seconds apart. onSubscribe below
        // shows loading, and onComplete or onError hides it.
        mModel.fetchProducts(true, 0)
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
                            // BillingManager gets the full list, including products with zero
                            // coins, before the filter below runs.
                            BillingManager.Companion.getInstance().setProducts(listBaseResponse.getData());
                            // Example: with products A at 100 coins and B at 0 coins, only A is
                            // shown. Then A's product_id is queried as an "inapp" SKU, and its
                            // details reach onPurchasesUpdated.
                            Observable.fromIterable(listBaseResponse.getData())
                                    .filter(product -> product.getCoin() > 0)
                                    .toList()
                                    .doOnSuccess(new Consumer<List<Product>>() {
                                        @Override
                                        public void accept(List<Product> products) throws Exception {
                                            // The view may be detached by the time this inner
                                            // chain runs, hence the null checks before each view
                                            // call here.
                                            if (mRootView != null) {
                                                mRootView.showProducts(products);
                                            }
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
                                            }).toList();
                                        }
                                    })
                                    .flatMap(new Function<List<String>, SingleSource<List<SkuDetails>>>() {
                                        @Override
                                        public SingleSource<List<SkuDetails>> apply(List<String> productIds) throws Exception {
                                            return Single.create(new SingleOnSubscribe<List<SkuDetails>>() {
                                                @Override
                                                public void subscribe(SingleEmitter<List<SkuDetails>> emitter) throws Exception {
                                                    BillingManager.Companion.getInstance().querySkuDetails(productIds, "inapp", new SkuDetailsResponseListener() {
                                                        @Override
                                                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                                                            // A non-zero billing response code yields an empty
                                                            // list rather than an error, so a billing failure
                                                            // still reaches onPurchasesUpdated, with no details.
                                                            emitter.onSuccess(billingResult.getResponseCode() == 0 ? skuDetailsList : new ArrayList<>());
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    })
                                    .subscribe(new Consumer<List<SkuDetails>>() {
                                        @Override
                                        public void accept(List<SkuDetails> skuDetails) throws Exception {
                                            if (mRootView != null) {
                                                mRootView.onPurchasesUpdated(skuDetails);
                                            }
                                        }
                                    });
                        } else {
                            // A non-"0" code shows the server's message over the top activity.
                            MessageUtils.showMessage(ActivityUtils.getTopActivity(), listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the RxErrorHandler handle the error before the
                        // indicator is hidden and the message is shown.
                        super.onError(t);
                        Log.e(TAG, "initProducts Rx:  Error ");
                        if (mRootView != null)
                            mRootView.hideLoading();
                        MessageUtils.showMessage(ActivityUtils.getTopActivity(), t.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the presenter's disposables and starts
                        // the loading indicator.
                        addDispose(d);
                        mRootView.showLoading();
                    }

                    @Override
                    public void onComplete() {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }


                });
    }

    @Override
    public void onPurchaseSuccessed(Purchase purchase, String productType) {
        // Only "inapp" purchases are consumed; other types are ignored. The loading shown here is
        // hidden by ConsumeListener on a billing failure, or by ConsumeSubscriber when the server
        // request completes.
        if (productType.equals("inapp")) {
            mRootView.showLoading();
            BillingManager.Companion.getInstance().consumeAsync(purchase.getPurchaseToken(), new ConsumeListener(this, purchase, productType));
        }
    }

    @Override
    public void onPurchaseHistoryResponse(PurchaseHistoryRecord purchaseInfo) {
        // A past purchase is sent to the server only when BillingManager reports its token absent.
        if (BillingManager.Companion.getInstance().isTokenAbsent(purchaseInfo.getPurchaseToken())) {
            consumePurchase(purchaseInfo.getOriginalJson(), purchaseInfo.getPurchaseToken(), purchaseInfo.getSku());
        }
    }

    public void createOrder(CreateOrderRequest request) {
        mModel.createOrder(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<CreateOrderResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                        // Unlike the other requests, this one has no retry and no lifecycle
                        // binding. Only code "0" reaches onOrderCreated.
                        mRootView.showOrderLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<CreateOrderResponse> createOrderResponse) {
                        if ("0".equals(createOrderResponse.getCode())) {
                            if (mRootView != null) {
                                mRootView.onOrderCreated(createOrderResponse.getData());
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


    public void loadPaySelect(Product product) {
        mModel.fetchPaySelect()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<PaySelectResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                        mRootView.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<PaySelectResponse> paySelectResponse) {
                        if (mRootView != null) {
                            // The payment choices are shown whatever the response code, together
                            // with the product the caller passed in.
                            mRootView.showPaySelect(paySelectResponse.getData(), product);
                        }
                        if ("0".equals(paySelectResponse.getCode())) {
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


    public void consumePurchase(String realData, final String token, final String productId) {
        // realData is the purchase's JSON, parsed into the acknowledgement body. The same three
        // values go into ConsumeSubscriber so its retry actions can resend them unchanged.
        mModel.acknowledgePurchase(GsonUtils.fromJson(realData, AcknowledgePurchaseEntity.class))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumeSubscriber(this, errorHandler, productId, token, realData));
    }




    public void requestMyCoins() {
        // Fetches the balance with the same retry policy as loadProducts and shows it only on code
        // "0".
        mModel.getCoinBalance()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> Log.i(TAG, "requestMyCoin: retry"))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> Log.i(TAG, "requestMyCoin: done"))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Integer>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Integer> listBaseResponse) {
                        Log.i(TAG, "requestMyCoin requestMeInfo: res:" + listBaseResponse.toString());
                        if ("0".equals(listBaseResponse.getCode())) {
                            mRootView.showCoinBalance(listBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the presenter in addition to the
                        // lifecycle binding above.
                        addDispose(d);
                    }
                });
    }

    // Gives the purchase callbacks of this package access to the view.
    PurchaseContractView getRootView() {
        return mRootView;
    }

}
