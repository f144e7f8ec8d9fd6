/*
 * RecyclerView adapter that shows PermissionEntity rows with the item_permission layout, wrapping
 * each row view in a PermissionItemHolder.
 */
package com.valtabex.android.main.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.model.entity.PermissionEntity;
import com.valtabex.android.main.mvp.ui.holder.PermissionItemHolder;

public class PermissionListAdapter extends DefaultAdapter<PermissionEntity> {
    /**
     * Protected, so only this package or subclasses can create it; it hands null to DefaultAdapter
     * as the row list.
     */
    protected PermissionListAdapter() {
        super(null);
    }

    @NonNull
    @Override
    public BaseHolder<PermissionEntity> getHolder(@NonNull View v, int viewType) {
        return new PermissionItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_permission;
    }
}
