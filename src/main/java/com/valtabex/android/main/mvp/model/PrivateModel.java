/*
 * Builds the network calls for a user's private media: upload, paged listing and deletion, each
 * made through a PrivateVideoApi Retrofit service obtained from the repository manager that
 * BaseModel holds. Every method returns the API's Observable untouched, so the request runs only
 * when a caller subscribes. No response is cached or mapped here.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.PrivateVideoModel;
import com.valtabex.android.main.mvp.model.api.PrivateVideoApi;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.DeleteMediaReq;
import com.valtabex.android.main.mvp.model.entity.PrivateVideo;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class PrivateModel extends BaseModel implements PrivateVideoModel {
    Gson gson;
    Application application;

    public PrivateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<String>> uploadPrivateVideo(int mediaType, File file) {
        // A form-type multipart body is built only so its parts can be read back, and the order of
        // the addFormDataPart calls fixes the indexes used below: the file part must be added
        // first and media_type second.
        MultipartBody.Builder builder = (new MultipartBody.Builder()).setType(MultipartBody.FORM);
        RequestBody fileBody;
        fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("medias", file.getName(), fileBody);
        builder.addFormDataPart("media_type", String.valueOf(mediaType));
        List<MultipartBody.Part> data = builder.build().parts();
        Map<String, RequestBody> params = new HashMap<>();
        // Index 0 is the file part and index 1 the media_type part, so for mediaType 3 the second
        // body holds the text "3". Both this map and the full part list go to the API, so
        // reordering the additions above would swap the map's values.
        params.put("medias", data.get(0).body());
        params.put("media_type", data.get(1).body());
        return mRepositoryManager.obtainRetrofitService(PrivateVideoApi.class).uploadPrivateVideo(params, data);
    }

    @Override
    public Observable<BaseResponse<List<PrivateVideo>>> loadPrivateVideos(int page) {
        return mRepositoryManager.obtainRetrofitService(PrivateVideoApi.class).getMyPrivateVideos(page);
    }

    @Override
    public Observable<BaseResponse<String>> deletePrivateVideo(int id) {
        DeleteMediaReq req = new DeleteMediaReq(id);
        return mRepositoryManager.obtainRetrofitService(PrivateVideoApi.class).deletePrivateVideo(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
