package com.valtabex.android.main.mvp.model.api;

import com.valtabex.android.main.mvp.model.entity.AgoraLoginReq;
import com.valtabex.android.main.mvp.model.entity.AgoraLoginRes;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.CheckMsgResponse;
import com.valtabex.android.main.mvp.model.entity.MessageCheckReq;
import com.valtabex.android.main.mvp.model.entity.MyCoinEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 消息相关接口
 */
public interface MessageApi {
    /**
     * 检查是否能发送
     * @param messageCheckReq messageCheckReq
     * @return CheckMsgResponse
     */
    @POST("message/check")
    Observable<BaseResponse<CheckMsgResponse>> checkMessage(@Body MessageCheckReq messageCheckReq);

    /**
     * 发送消息
     * @param messageCheckReq messageCheckReq
     * @return MyCoinEntity
     */
    @POST("message/send")
    Observable<BaseResponse<MyCoinEntity>> sendMessage(@Body MessageCheckReq messageCheckReq);

    /**
     * 登录Agora
     *
     * @param agoraLoginReq agoraLoginReq
     * @return AgoraLoginRes
     */
    @POST("message/agoraLogin")
    Observable<BaseResponse<AgoraLoginRes>> agoraLogin(@Body AgoraLoginReq agoraLoginReq);
}
