/*
 * Activity-scoped model for profile editing that turns a picked file into a one-part multipart
 * upload and forwards maps of profile fields to UserApi. Each method builds or passes on its
 * request and returns the UserApi Retrofit Observable directly, with no caching or response
 * mapping.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.FileUploadModel;
import com.valtabex.android.main.mvp.model.api.UserApi;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.UploadFileReq;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class ProfileModel extends BaseModel implements FileUploadModel {
    Gson gson;
    Application application;

    public ProfileModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<UploadFileReq>> uploadFile(File file) {
        // The form holds exactly one part, named "file" and carrying the file's own name, so
        // data.get(0) is that part; both its body and the whole part are handed to
        // uploadMessageFile.
        MultipartBody.Builder builder = (new MultipartBody.Builder()).setType(MultipartBody.FORM);
        RequestBody fileBody;
        fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), fileBody);
        List<MultipartBody.Part> data = builder.build().parts();
        return mRepositoryManager.obtainRetrofitService(UserApi.class).uploadMessageFile(data.get(0).body(), data.get(0));
    }

    @Override
    public Observable<BaseResponse<String>> submitProfile(HashMap<String, Object> map) {
        // The map goes to updateUserInfo unchanged, while updateProfile below sends the same kind
        // of map to updateUserProfile, so the caller chooses the endpoint by choosing the method.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).updateUserInfo(map);
    }

    @Override
    public Observable<BaseResponse<String>> updateProfile(HashMap<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).updateUserProfile(map);
    }
}
