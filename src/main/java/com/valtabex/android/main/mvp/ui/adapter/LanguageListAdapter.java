/*
 * RecyclerView adapter for LanguageEntity rows in the item_language layout, each row view wrapped
 * in a LanguageItemHolder.
 */
package com.valtabex.android.main.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.model.entity.LanguageEntity;
import com.valtabex.android.main.mvp.ui.holder.LanguageItemHolder;

import java.util.List;

public class LanguageListAdapter extends DefaultAdapter<LanguageEntity> {


    /**
     * The caller's list goes to DefaultAdapter as mInfos; the adapter shows its items in the
     * list's order.
     */
    public LanguageListAdapter(List<LanguageEntity> mInfos) {
        super(mInfos);
    }

    @NonNull
    @Override
    public BaseHolder<LanguageEntity> getHolder(@NonNull View v, int viewType) {
        return  new LanguageItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_language;
    }
}
