/*
 * Activity-scoped model for an order flow that talks only to PaymentApi: it consumes purchases,
 * creates orders and loads the available payment types. Each method forwards its argument, if it
 * has one, unchanged and returns the Retrofit Observable without caching. Any order of calls, such
 * as creating an order before consuming its purchase, is left to the caller.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.OrderModel;
import com.valtabex.android.main.mvp.model.api.PaymentApi;
import com.valtabex.android.main.mvp.model.entity.AcknowledgePurchaseEntity;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.ConsumeRes;
import com.valtabex.android.main.mvp.model.entity.CreateOrderRequest;
import com.valtabex.android.main.mvp.model.entity.CreateOrderResponse;
import com.valtabex.android.main.mvp.model.entity.PaySelectResponse;

import io.reactivex.Observable;

@ActivityScope
public class VIPModel extends BaseModel implements OrderModel {
    Gson gson;
    Application application;

    public VIPModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<ConsumeRes>> consumePurchase(AcknowledgePurchaseEntity entity) {
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).consumePurchase(entity);
    }

    @Override
    public Observable<BaseResponse<CreateOrderResponse>> createOrder(CreateOrderRequest request) {
        // The CreateOrderRequest is sent as given, and the model adds nothing to it.
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).createOrder(request);
    }

    @Override
    public Observable<BaseResponse<PaySelectResponse>> loadPaySelection() {
        // The method takes no arguments, so every call asks getPaymentTypes afresh.
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).getPaymentTypes();
    }
}
