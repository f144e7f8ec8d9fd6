/*
 * Backs the coin purchase flow: creating payment orders, reporting completed purchases, listing
 * products and payment types, and reading the user's coin balance. Each method is a single direct
 * Retrofit request obtained through the repository manager, with no RxCache layer. Payment calls
 * go to PaymentApi and the balance request goes to UserApi.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.PurchaseContractModel;
import com.valtabex.android.main.mvp.model.api.PaymentApi;
import com.valtabex.android.main.mvp.model.api.UserApi;
import com.valtabex.android.main.mvp.model.entity.AcknowledgePurchaseEntity;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.ConsumeRes;
import com.valtabex.android.main.mvp.model.entity.CreateOrderRequest;
import com.valtabex.android.main.mvp.model.entity.CreateOrderResponse;
import com.valtabex.android.main.mvp.model.entity.PaySelectResponse;
import com.valtabex.android.main.mvp.model.entity.Product;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope

public class GetCoinsModel extends BaseModel implements PurchaseContractModel {
    /**
     * The request object is forwarded unchanged; the order details come back in
     * CreateOrderResponse.
     */
    @Override
    public Observable<BaseResponse<CreateOrderResponse>> createOrder(CreateOrderRequest req) {
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).createOrder(req);
    }

    /**
     * The acknowledge step is sent to the consume endpoint, and the reply carries a ConsumeRes.
     */
    @Override
    public Observable<BaseResponse<ConsumeRes>> acknowledgePurchase(AcknowledgePurchaseEntity req) {
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).consumePurchase(req);

    }


    /**
     * type is the only value passed to getProducts, and the call goes straight to the network.
     */
    @Override
    public Observable<BaseResponse<List<Product>>> fetchProducts(boolean forceRefresh,int type) {
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).getProducts(type);
    }

    /**
     * The balance comes from UserApi and arrives as an Integer inside BaseResponse.
     */
    @Override
    public Observable<BaseResponse<Integer>> getCoinBalance() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .getMyCoin();
    }


    /**
     * Takes no arguments; the server response arrives as a PaySelectResponse.
     */
    @Override
    public Observable<BaseResponse<PaySelectResponse>> fetchPaySelect() {
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).getPaymentTypes();
    }

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject

    public GetCoinsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
