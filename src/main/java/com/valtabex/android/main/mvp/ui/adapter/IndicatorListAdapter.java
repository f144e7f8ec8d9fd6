/*
 * RecyclerView adapter for IndicatorEntity rows in the item_indicator layout, each row view
 * wrapped in an IndicatorItemHolder.
 */
package com.valtabex.android.main.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.model.entity.IndicatorEntity;
import com.valtabex.android.main.mvp.ui.holder.IndicatorItemHolder;

import java.util.List;

public class IndicatorListAdapter extends DefaultAdapter<IndicatorEntity> {


    /**
     * The caller's list goes to DefaultAdapter as mInfos; the adapter shows its items in the
     * list's order.
     */
    public IndicatorListAdapter(List<IndicatorEntity> mInfos) {
        super(mInfos);
    }

    @NonNull
    @Override
    public BaseHolder<IndicatorEntity> getHolder(@NonNull View v, int viewType) {
        return new IndicatorItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_indicator;
    }
}
