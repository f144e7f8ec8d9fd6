/*
 * Fragment-scoped model with no network methods of its own; it hands the repository manager to
 * BaseModel and receives Gson and Application by field injection.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.UpdateContractModel;

import javax.inject.Inject;

@FragmentScope

public class GiftFragmentModel extends BaseModel implements UpdateContractModel {
    @Inject

    Gson gson;
    @Inject

    Application application;

    @Inject

    public GiftFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
