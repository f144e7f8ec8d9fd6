/*
 * Model contract with one call that sends a new password string and returns a BaseResponse.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface PasswordModel extends IModel {
    Observable<BaseResponse<String>> changePassword(String pass);
}
