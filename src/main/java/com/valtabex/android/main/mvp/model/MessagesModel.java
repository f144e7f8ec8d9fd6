/*
 * Looks up status records for users by sending their ids to UserApi in one request and returning
 * the list as UserEntity items.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.UserSearchModel;
import com.valtabex.android.main.mvp.model.api.UserApi;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.UserEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@FragmentScope

public class MessagesModel extends BaseModel implements UserSearchModel {


    @Override
    public Observable<BaseResponse<List<UserEntity>>> searchUsers(String ids) {
        HashMap<String,String > map= new  HashMap<String ,String> ();
        // The ids string goes in unchanged under the user_ids key, so the caller must build it in
        // the form the server expects; a null ids value is stored in the map as-is, since HashMap
        // accepts null values.
        map.put("user_ids",ids);

        // The map is sent directly with no caching, so every search hits the endpoint.
        return  mRepositoryManager.obtainRetrofitService(UserApi.class).getUserStatuses(map);
    }

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject

    public MessagesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
