package com.valtabex.android.main.mvp.model.api;

import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.ProsecuteReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 用户举报信息
 */
public interface ProsecuteApi {

    /**
     * 举报
     *
     * @param prosecuteReq ProsecuteReq 举报内容
     * @return 后台返回数据
     */
    @POST("prosecute/submit")
    Observable<BaseResponse<String>> submitProsecute(@Body ProsecuteReq prosecuteReq);
}
