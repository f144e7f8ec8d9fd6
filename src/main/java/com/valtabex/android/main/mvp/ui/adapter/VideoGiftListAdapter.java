/*
 * RecyclerView adapter for GiftResponse rows in the item_gift layout, each row view wrapped in a
 * GiftItemHolder.
 */
package com.valtabex.android.main.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.model.entity.GiftResponse;
import com.valtabex.android.main.mvp.ui.holder.GiftItemHolder;

import java.util.List;

public class VideoGiftListAdapter extends DefaultAdapter<GiftResponse> {


    /**
     * The caller's list goes to DefaultAdapter as mInfos; the adapter shows the gifts in the
     * list's order.
     */
    public VideoGiftListAdapter(List<GiftResponse> mInfos) {
        super(mInfos);
    }

    @NonNull
    @Override
    public BaseHolder<GiftResponse> getHolder(@NonNull View v, int viewType) {
        return new GiftItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_gift;
    }
}
