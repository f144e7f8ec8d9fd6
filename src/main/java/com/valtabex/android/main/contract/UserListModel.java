/*
 * Model contract that loads a page of User; it is the only model here whose result is not wrapped
 * in BaseResponse.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.List;

public interface UserListModel extends IModel {
    Observable<List<User>> loadUsers(int page, boolean isRefresh);
}
