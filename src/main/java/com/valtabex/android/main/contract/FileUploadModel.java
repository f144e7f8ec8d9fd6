/*
 * Model contract that uploads a File and returns an UploadFileReq, and sends profile fields as a
 * String-to-Object HashMap through either a submit call or an update call; each result comes as
 * BaseResponse inside an Observable.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.UploadFileReq;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;

public interface FileUploadModel extends IModel {
    Observable<BaseResponse<UploadFileReq>> uploadFile(File file);
    Observable<BaseResponse<String>> submitProfile(HashMap<String, Object> params);
    Observable<BaseResponse<String>> updateProfile(HashMap<String, Object> params);
}
