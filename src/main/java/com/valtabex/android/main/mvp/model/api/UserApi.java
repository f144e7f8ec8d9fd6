package com.valtabex.android.main.mvp.model.api;

import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.BindPhoneReq;
import com.valtabex.android.main.mvp.model.entity.MeEntity;
import com.valtabex.android.main.mvp.model.entity.SendCodeReq;
import com.valtabex.android.main.mvp.model.entity.UploadFileReq;
import com.valtabex.android.main.mvp.model.entity.UserEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 用户相关
 */
public interface UserApi {

    /**
     * 我的信息接口
     *
     * @return 我的信息 - MeEntity
     */
    @GET("user/my/info")
    Observable<BaseResponse<MeEntity>> getMyInfo();

    /**
     * 绑定手机-验证码
     *
     * @param sendCodeReq 请求发送验证码
     * @return api结果
     */
    @POST("user/phone/bind/sendcode")
    Observable<BaseResponse<String>> sendBindCode(@Body SendCodeReq sendCodeReq);

    /**
     * 绑定手机
     *
     * @param bindPhoneReq 绑定手机请求
     * @return api结果
     */
    @POST("user/phone/bind/do")
    Observable<BaseResponse<String>> bindPhone(@Body BindPhoneReq bindPhoneReq);

    /**
     * 获取我的币接口
     *
     * @return 我的币
     */
    @GET("user/my/coin")
    Observable<BaseResponse<Integer>> getMyCoin();

    /**
     * 上传消息文件
     *
     * @param description 描述信息
     * @param imageMpb    文件
     * @return 上传结果
     */
    @Multipart
    @POST("file/upload/msg")
    Observable<BaseResponse<UploadFileReq>> uploadMessageFile(@Part("description") RequestBody description,
                                                              @Part MultipartBody.Part imageMpb);

    /**
     * 更新用户信息
     *
     * @param userInfo 用户信息
     * @return api结果
     */
    @POST("user/info/update")
    Observable<BaseResponse<String>> updateUserInfo(@Body HashMap<String, Object> userInfo);

    /**
     * 更新个人信息
     *
     * @param profiles 个人信息
     * @return api结果
     */
    @POST("user/info/update")
    Observable<BaseResponse<String>> updateUserProfile(@Body HashMap<String, Object> profiles);

    /**
     * 获取用户在线状态
     *
     * @param ids 用户ids
     * @return 用户列表
     */
    @POST("user/batchstatus")
    Observable<BaseResponse<List<UserEntity>>> getUserStatuses(@Body HashMap<String, String> ids);

    /**
     * 发送用户心跳包
     *
     * @return api结果
     */
    @POST("user/heartbeat")
    Observable<BaseResponse<String>> sendHeartbeat();
}
