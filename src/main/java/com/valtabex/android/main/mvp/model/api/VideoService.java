/*
 * Declares Retrofit POST endpoints for video sessions and history. Each one sends a request object
 * as the serialized body and returns an RxJava Observable of BaseResponse.
 */
package com.valtabex.android.main.mvp.model.api;

import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.HeartBeatEntity;
import com.valtabex.android.main.mvp.model.entity.HeartbeatReq;
import com.valtabex.android.main.mvp.model.entity.PageReq;
import com.valtabex.android.main.mvp.model.entity.VideoEndReq;
import com.valtabex.android.main.mvp.model.entity.VideoHistoryEntity;
import com.valtabex.android.main.mvp.model.entity.VideoHistoryOneEntity;
import com.valtabex.android.main.mvp.model.entity.VideoHistoryOneReq;
import com.valtabex.android.main.mvp.model.entity.VideoPrepareEntity;
import com.valtabex.android.main.mvp.model.entity.VideoPrepareReq;
import com.valtabex.android.main.mvp.model.entity.VideoStartReq;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VideoService {

    /**
     * Start and heartbeat both reply with HeartBeatEntity, so a caller reads the same response
     * shape from either call.
     */
    @POST("video/start")
    Observable<BaseResponse<HeartBeatEntity>> startVideo(@Body VideoStartReq req);

    @POST("video/end")
    Observable<BaseResponse<String>> endVideo(@Body VideoEndReq req);

    /**
     * History takes a PageReq body and returns one page as a list, while historyOne takes its own
     * request type and returns a list of VideoHistoryOneEntity.
     */
    @POST("video/history")
    Observable<BaseResponse<List<VideoHistoryEntity>>> getVideoHistory(@Body PageReq req);

    @POST("video/historyOne")
    Observable<BaseResponse<List<VideoHistoryOneEntity>>> getVideoHistoryOne(@Body VideoHistoryOneReq req);


    /**
     * Prepare is the only call here that returns VideoPrepareEntity, while end returns only a
     * String payload.
     */
    @POST("video/prepare")
    Observable<BaseResponse<VideoPrepareEntity>> prepareVideo(@Body VideoPrepareReq req);

    @POST("video/heartbeat")
    Observable<BaseResponse<HeartBeatEntity>> sendHeartbeat(@Body HeartbeatReq req);

}
