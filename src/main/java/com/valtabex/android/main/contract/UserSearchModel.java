/*
 * Model contract with one call that searches by a string and returns a list of UserEntity wrapped
 * in BaseResponse.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.UserEntity;

import io.reactivex.Observable;

import java.util.List;

public interface UserSearchModel extends IModel {
    Observable<BaseResponse<List<UserEntity>>> searchUsers(String searchString);
}
