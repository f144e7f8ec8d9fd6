/*
 * RecyclerView adapter that shows Charming rows with the item_charming2 layout, wrapping each row
 * view in a CharmingItemHolder; its protected constructor hands null to DefaultAdapter as the row
 * list.
 */
package com.valtabex.android.main.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.model.entity.Charming;
import com.valtabex.android.main.mvp.ui.holder.CharmingItemHolder;

// 列表适配器
public class CharmingListAdapter extends DefaultAdapter<Charming> {

    @NonNull
    @Override
    public BaseHolder<Charming> getHolder(@NonNull View v, int viewType) {
        return new CharmingItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_charming2;
    }

    protected CharmingListAdapter() {
        super(null);
    }
}
