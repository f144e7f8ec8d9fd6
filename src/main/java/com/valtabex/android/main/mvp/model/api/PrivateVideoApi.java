package com.valtabex.android.main.mvp.model.api;

import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.DeleteMediaReq;
import com.valtabex.android.main.mvp.model.entity.MediaEntity;
import com.valtabex.android.main.mvp.model.entity.PrivateVideo;
import com.valtabex.android.main.mvp.model.entity.UnlockMediaReq;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * 私密视频接口
 */
public interface PrivateVideoApi {

    /**
     * 获取某用户的私密视频
     *
     * @param userId 用户id
     * @return 私密视频
     */
    @GET("private/video/list")
    Observable<BaseResponse<List<PrivateVideo>>> getUserPrivateVideos(@Query("user_id") int userId);

    /**
     * 获取当前用户的私密视频接口
     *
     * @param status 状态
     * @return PrivateVideo 列表
     */
    @GET("private/video/mylist")
    Observable<BaseResponse<List<PrivateVideo>>> getMyPrivateVideos(@Query("status") int status);

    /**
     * 上传私密视频
     *
     * @param params 表单参数
     * @param files  文件
     * @return 上传结果
     */
    @Multipart
    @POST("private/video/upload")
    Observable<BaseResponse<String>> uploadPrivateVideo(@PartMap Map<String, RequestBody> params,
                                                        @Part List<MultipartBody.Part> files);

    /**
     * 删除私密视频
     * @param deleteMediaReq 删除请求参数
     * @return 删除结果
     */
    @POST("private/video/delete")
    Observable<BaseResponse<String>> deletePrivateVideo(@Body DeleteMediaReq deleteMediaReq);

    /**
     * 解锁指定资源
     * @param unlockMediaReq 资源信息
     * @return 解锁后的资源
     */
    @POST("private/video/unlock")
    Observable<BaseResponse<MediaEntity>> unlockMedia(@Body UnlockMediaReq unlockMediaReq);

}
