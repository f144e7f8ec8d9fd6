/*
 * Model contract with one call that submits report fields as a String-to-Object map and returns a
 * BaseResponse.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;

public interface ReportModel extends IModel {
    Observable<BaseResponse<String>> submitReport(HashMap<String, Object> params);
}
