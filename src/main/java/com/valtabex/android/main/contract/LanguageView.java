/*
 * View contract that hands a presenter its list of LanguageEntity, the RecyclerView adapter that
 * shows that list, and its Activity.
 */
package com.valtabex.android.main.contract;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.mvp.IView;
import com.valtabex.android.main.mvp.model.entity.LanguageEntity;

import java.util.List;

public interface LanguageView extends IView {

    List<LanguageEntity> getLanguageList();

    RecyclerView.Adapter getListAdapter();


    Activity getActivity();
}
