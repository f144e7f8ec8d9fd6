/*
 * Declares Retrofit endpoints for user data, each returning an RxJava Observable that sends the
 * request when subscribed. Every call except getUsers wraps its payload in BaseResponse.
 */
package com.valtabex.android.main.mvp.model.api;

import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.FirebaseMessageToken;
import com.valtabex.android.main.mvp.model.entity.LastactiveEntity;
import com.valtabex.android.main.mvp.model.entity.User;
import com.valtabex.android.main.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserService {

    /**
     * The leading slash resolves this path from the host root and drops any path in the base URL,
     * unlike the relative paths below. Paging goes in the since and per_page query parameters.
     */
    @GET("/users")
    @Headers("Accept: application/vnd.github.v3+json")
    Observable<List<User>> getUsers(@Query("since") int since, @Query("per_page") int perPage);

    @GET("user/info/get")
    Observable<BaseResponse<UserInfo>> getUserInfo(@Query("uid") int uid);

    @POST("user/firebase/token")
    Observable<BaseResponse<String>> uploadFirebaseToken(@Body FirebaseMessageToken token);

    @GET("user/lastactive")
    Observable<BaseResponse<LastactiveEntity>> getLastActive(@Query("uid") int uid);

    /**
     * 查看当前用户可用金币
     */
    @GET("user/my/coin")
    Observable<BaseResponse<Integer>> getMyCoin();
}
