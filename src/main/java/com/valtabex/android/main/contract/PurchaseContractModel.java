/*
 * Declares the data calls of the purchase flow, each an Observable of BaseResponse. They read
 * products by type with a dataExists flag, the coin balance as an Integer and the pay options.
 * They also create an order from a CreateOrderRequest and acknowledge a purchase with an
 * AcknowledgePurchaseEntity, which yields a ConsumeRes.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.AcknowledgePurchaseEntity;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.ConsumeRes;
import com.valtabex.android.main.mvp.model.entity.CreateOrderRequest;
import com.valtabex.android.main.mvp.model.entity.CreateOrderResponse;
import com.valtabex.android.main.mvp.model.entity.PaySelectResponse;
import com.valtabex.android.main.mvp.model.entity.Product;

import io.reactivex.Observable;

import java.util.List;

public interface PurchaseContractModel extends IModel {

    Observable<BaseResponse<List<Product>>> fetchProducts(boolean dataExists, int type);
    Observable<BaseResponse<Integer>> getCoinBalance();

    Observable<BaseResponse<CreateOrderResponse>> createOrder(CreateOrderRequest request);
    Observable<BaseResponse<ConsumeRes>> acknowledgePurchase(AcknowledgePurchaseEntity request);
    Observable<BaseResponse<PaySelectResponse>> fetchPaySelect();
}
