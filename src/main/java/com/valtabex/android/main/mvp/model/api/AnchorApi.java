package com.valtabex.android.main.mvp.model.api;

import com.valtabex.android.main.mvp.model.entity.Anchors;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 主播接口
 */
public interface AnchorApi {


    /**
     * 获取最新主播
     *
     * @param page 页码
     * @param lang 语言
     * @return 主播列表
     */
    @GET("list/new")
    Observable<BaseResponse<List<Anchors>>> getNewAnchors(@Query("page") int page, @Query("lang") int lang);

    /**
     * 热门主播推荐
     *
     * @param page         页数
     * @param perPage      每页条数
     * @param onlyAudience only_audience 参数
     * @return 主播列表
     */
    @GET("list/audience/hot")
    Observable<BaseResponse<List<Anchors>>> getHotAudienceAnchors(@Query("page") int page, @Query("per_page") int perPage, @Query("only_audience") int onlyAudience);

    /**
     * 热门主播
     *
     * @param page 页码
     * @param lang 语言
     * @return 主播列表
     */
    @GET("list/hot")
    Observable<BaseResponse<List<Anchors>>> getHotAnchors(@Query("page") int page, @Query("lang") int lang);

    /**
     * 在线关注列表接口
     *
     * @return 主播列表
     */
    @GET("follow/getfollowing")
    Observable<BaseResponse<List<Anchors>>> getFollowingAnchors(@Query("page") int page, @Query("online") int online);

    /**
     * 获取语言列表
     *
     * @return 语言列表
     */
    @GET("list/langs")
    Observable<BaseResponse<Map<String, String>>> getLanguages(@Query("lang") String lang);
}
