package com.valtabex.android.main.mvp.model.api;

import com.valtabex.android.main.mvp.model.entity.AcknowledgePurchaseEntity;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.ConsumeRes;
import com.valtabex.android.main.mvp.model.entity.CreateOrderRequest;
import com.valtabex.android.main.mvp.model.entity.CreateOrderResponse;
import com.valtabex.android.main.mvp.model.entity.PaySelectResponse;
import com.valtabex.android.main.mvp.model.entity.Product;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 *  支付相关接口
 */

public interface PaymentApi {

    /**
     * 获取商品库列表信息
     * @param isSubscribe is_subscribe 参数
     * @return 商品库列表
     */
    @GET("recharge/google/products/new")
    Observable<BaseResponse<List<Product>>> getProducts(@Query("is_subscribe") int isSubscribe);

    /**
     *  消费购买操作
     * @param acknowledgePurchaseEntity 购买后获取的token
     * @return 消费购买返回值
     */
    @POST("recharge/google/consume")
    Observable<BaseResponse<ConsumeRes>> consumePurchase(@Body AcknowledgePurchaseEntity acknowledgePurchaseEntity);

    /**
     * 创建支付订单
     * @param createOrderRequest 订单请求
     * @return 创建订单结果
     */
    @POST("recharge/sip/create")
    Observable<BaseResponse<CreateOrderResponse>> createOrder(@Body CreateOrderRequest createOrderRequest);

    /**
     * 获取支付方式列表
     * @return 支付方式列表
     */
    @GET("recharge/payment/type")
    Observable<BaseResponse<PaySelectResponse>> getPaymentTypes();
}
