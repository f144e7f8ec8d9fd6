/*
 * Fragment-scoped model with no network methods of its own; it only passes the repository manager
 * to BaseModel and receives Gson and Application by field injection.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.FeedModel;

import javax.inject.Inject;

/**
 * ================================================
 * 通话的聊天的模型
 * 提供和通话的聊天的数据
 * ================================================
 */

@FragmentScope

public class MessageCallModel extends BaseModel implements FeedModel {


    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject

    public MessageCallModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Releases nothing beyond what BaseModel does.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
