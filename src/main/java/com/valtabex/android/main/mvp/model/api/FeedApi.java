package com.valtabex.android.main.mvp.model.api;

import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.FeedEntity;
import com.valtabex.android.main.mvp.model.entity.LikeFeedReq;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * feed流相关接口
 */
public interface FeedApi {
    /**
     * 获取Feed流接口
     *
     * @param page     页码
     * @param pageSize 页大小
     * @return Feed流数据
     */
    @GET("feed/list")
    Observable<BaseResponse<List<FeedEntity>>> getFeedList(@Query("page") int page, @Query("page_size") int pageSize);

    /**
     * 取消喜欢接口
     *
     * @param likeFeedReq 喜欢请求
     * @return api结果
     */
    @POST("feed/unlike")
    Observable<BaseResponse<String>> unlikeFeed(@Body LikeFeedReq likeFeedReq);


    /**
     * 喜欢接口
     *
     * @param likeFeedReq 喜欢请求
     * @return api结果
     */
    @POST("feed/like")
    Observable<BaseResponse<String>> likeFeed(@Body LikeFeedReq likeFeedReq);
}
