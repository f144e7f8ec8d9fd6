/*
 * Model contract for payment orders. It creates an order from a CreateOrderRequest, reports a
 * consumed purchase through an AcknowledgePurchaseEntity, and loads the pay choices as a
 * PaySelectResponse. Each call returns an Observable of BaseResponse.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.AcknowledgePurchaseEntity;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.ConsumeRes;
import com.valtabex.android.main.mvp.model.entity.CreateOrderRequest;
import com.valtabex.android.main.mvp.model.entity.CreateOrderResponse;
import com.valtabex.android.main.mvp.model.entity.PaySelectResponse;

import io.reactivex.Observable;

public interface OrderModel extends IModel {
    Observable<BaseResponse<CreateOrderResponse>> createOrder(CreateOrderRequest orderRequest);
    /**
     * Same signature as consumePurchase in GiftModel and PurchaseModel.
     */
    Observable<BaseResponse<ConsumeRes>> consumePurchase(AcknowledgePurchaseEntity request);
    Observable<BaseResponse<PaySelectResponse>> loadPaySelection();
}
