package com.valtabex.android.main.mvp.model.api;

import com.valtabex.android.main.mvp.model.entity.AffReq;
import com.valtabex.android.main.mvp.model.entity.AffRes;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.LoginFacebookReq;
import com.valtabex.android.main.mvp.model.entity.LoginRes;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 认证相关接口
 */
public interface AuthApi {

    /**
     * Google登录回调
     * @param code / 谷歌登录用户的授权码
     * @param equip_id / 设备id
     * @param equip_os / 设备系统
     * @param channel_id / 渠道id
     *
     * @return LoginRes
     */
    @GET("user/login/google/callback")
    Observable<BaseResponse<LoginRes>> loginGoogleCallback(@Query("code") String code, @Query("equip_id") String equip_id,
                                                           @Query("equip_os") String equip_os,
                                                           @Query("channel_id") String channel_id);


    /**
     * 登录Facebook
     * @param facebookAccount Facebook登录请求
     * @return LoginRes
     */
    @POST("login/facebook")
    Observable<BaseResponse<LoginRes>> loginFacebook(@Body LoginFacebookReq facebookAccount);

    /**
     * 发送归因
     * @return AffRes
     */
    @POST("aff/send")
    Observable<BaseResponse<AffRes>> sendAffiliate();

    /**
     * 接受归因
     * @param affReq affReq
     *
     * @return api结果
     */
    @POST("aff/accept")
    Observable<BaseResponse<String>> acceptAffiliate(@Body AffReq affReq);

}
