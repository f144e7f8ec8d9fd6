package com.valtabex.android.main.mvp.model.api;

import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.CheckUpdateEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * App更新相关api
 */
public interface AppUpdateApi {
    /**
     * 检测新的更新
     *
     * @return CheckUpdateEntity
     */
    @GET("client/check/update")
    Observable<BaseResponse<CheckUpdateEntity>> checkUpdate();
}
