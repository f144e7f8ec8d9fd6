package com.valtabex.android.main.mvp.model.api;

import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.BlackListReq;
import com.valtabex.android.main.mvp.model.entity.BlockedEntity;
import com.valtabex.android.main.mvp.model.entity.FollowEntity;
import com.valtabex.android.main.mvp.model.entity.FollowReq;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Social endpoints. Every call wraps its reply in BaseResponse; the list calls carry lists of
 * FollowEntity or BlockedEntity.
 */
public interface SocialApi {
    /**
     * 粉丝列表
     * @param page 页数
     * @param page_size 页大小
     * @return 粉丝列表
     */
    @GET("follow/getfans")
    Observable<BaseResponse<List<FollowEntity>>> getFans(@Query("page") int page, @Query("page_size") int page_size);

    /**
     * 关注列表
     * @param page 页数
     * @param page_size 页大小
     * @return 关注列表
     */
    @GET("follow/getfollowing")
    Observable<BaseResponse<List<FollowEntity>>> getFollowing(@Query("page") int page, @Query("page_size") int page_size);

    /**
     * 屏蔽列表
     * @return 屏蔽列表
     */
    @GET("blacklist/get")
    Observable<BaseResponse<List<BlockedEntity>>> getBlacklist();

    /**
     * 回关
     * @param followReq 关注请求
     * @return api结果
     */
    @POST("follow/confirm")
    Observable<BaseResponse<String>> confirmFollow(@Body FollowReq followReq);

    /**
     * 取消关注
     * @param followReq 关注请求
     * @return api结果
     */
    @POST("follow/cancel")
    Observable<BaseResponse<String>> cancelFollow(@Body FollowReq followReq);

    /**
     * 添加黑名单
     * @param blackListReq 黑名单请求
     * @return api结果
     */
    @POST("blacklist/add")
    Observable<BaseResponse<String>> addBlacklist(@Body BlackListReq blackListReq);

    /**
     * 删除黑名单
     * @param blackListReq 黑名单请求
     * @return api结果
     */
    @POST("blacklist/delete")
    Observable<BaseResponse<String>> deleteBlacklist(@Body BlackListReq blackListReq);
}
