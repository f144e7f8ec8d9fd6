package com.valtabex.android.main.mvp.model.api;

import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.GiftGiveReq;
import com.valtabex.android.main.mvp.model.entity.MyCoinEntity;
import com.valtabex.android.main.mvp.model.entity.GiftResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 礼物接口
 */
public interface GiftApi {

    /**
     * 获取所有礼物接口
     *
     * @return 礼物列表
     */
    @GET("gift/all")
    Observable<BaseResponse<List<GiftResponse>>> getAllGifts();

    /**
     * 赠送礼物接口
     *
     * @param req 礼物赠送请求
     * @return 赠送结果
     */
    @POST("gift/give")
    Observable<BaseResponse<MyCoinEntity>> giveGift(@Body GiftGiveReq req);

    /**
     * 查看用户收到的礼物
     *
     * @param id 用户id
     * @return 礼物列表
     */
    @GET("gift/user/received")
    Observable<BaseResponse<List<GiftResponse>>> getReceivedGifts(@Query("user_id") int id);

}
