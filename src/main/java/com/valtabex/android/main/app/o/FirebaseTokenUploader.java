/*
 * Uploads a Firebase messaging token to the backend as a JSON POST, wrapped in an RxJava
 * Observable that emits the parsed response once and completes. The user token stored under
 * "user_token" is read when uploadToken is called, not at subscription, and is sent in the "token"
 * header. If that token is empty, the Observable fails without sending anything. The request runs
 * synchronously on whichever thread subscribes, so callers need a background scheduler.
 */
package com.valtabex.android.main.app.o;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valtabex.android.main.mvp.model.entity.FirebaseMessageToken;
import com.valtabex.android.main.mvp.model.entity.FirebaseMessageTokenResponse;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FirebaseTokenUploader {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
    private OkHttpClient client;

    public FirebaseTokenUploader() {
        client = new OkHttpClient();
    }

    public static FirebaseTokenUploader getInstance() {
        return Holder.instance;
    }

    public Observable<FirebaseMessageTokenResponse> uploadToken(FirebaseMessageToken token) {
        // The body is serialized once here and reused by every subscription.
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, GsonUtils.toJson(token));
        String firebaseToken = SPStaticUtils.getString("user_token");
        String url = "https://api.service.example/" + "user/firebase/token";
        return Observable.create(emitter -> {
            if (StringUtils.isEmpty(firebaseToken)) {
                emitter.onError(new Exception("uploadFirebaseMessageToken token == null"));
                // After onError, RxJava ignores this onComplete.
                emitter.onComplete();
                return;
            }
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("token", firebaseToken)
                    .addHeader("Client-Version", String.valueOf(AppUtils.getAppVersionCode()))
                    .addHeader("Client-Source", "1")
                    .post(body)
                    .build();
            // try-with-resources closes the response after the body is read or when an IOException
            // is thrown.
            try (Response response = client.newCall(request).execute()) {
                if (response.body() == null) {
                    emitter.onError(new Exception("uploadFirebaseMessageToken body == null"));
                } else {
                    emitter.onNext(GsonUtils.fromJson(
                            Objects.requireNonNull(response.body()).string(),
                            FirebaseMessageTokenResponse.class
                    ));
                }
                // This also runs after onError for a null body, and RxJava drops it.
                emitter.onComplete();
            } catch (IOException e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    private static class Holder {
        private static FirebaseTokenUploader instance = new FirebaseTokenUploader();
    }

}
