package com.valtabex.android.main.mvp.model.api;

import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.Charming;
import com.valtabex.android.main.mvp.model.entity.CharmingReq;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Both rank calls are POSTs with a CharmingReq body and return a list of Charming in BaseResponse.
 * CharmingCache keeps their results for one minute.
 */
public interface CharmingApi {

    /**
     * 获取魅力值排行榜
     * @param charmingReq /
     * @return Charming
     */
    @POST("rank/charming")
    Observable<BaseResponse<List<Charming>>> getCharmingRank(@Body CharmingReq charmingReq);

    /**
     * 获取土豪排行榜
     * @param charmingReq /
     * @return Charming
     */
    @POST("rank/topgiver")
    Observable<BaseResponse<List<Charming>>> getTopGiverRank(@Body CharmingReq charmingReq);

}
