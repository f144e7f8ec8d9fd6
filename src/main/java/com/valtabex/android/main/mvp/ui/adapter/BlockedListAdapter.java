/*
 * RecyclerView adapter for BlockedEntity rows in the item_blocked layout. Each BlockedItemHolder's
 * unblock event is turned into an ItemClickListener call that carries the row's entity and
 * position, so the owning screen can act on the unblock.
 */
package com.valtabex.android.main.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.model.entity.BlockedEntity;
import com.valtabex.android.main.mvp.ui.holder.BlockedItemHolder;

import java.util.List;

public class BlockedListAdapter extends DefaultAdapter<BlockedEntity> {


    /**
     * Raw type; stays null until setItemClickListener is called, and unblock taps are ignored
     * while it is null.
     */
    protected ItemClickListener itemClickListener = null;

    public interface ItemClickListener<T> {
        /**
         * 被点击的Item回调
         *
         * @param view      点击的View
         * @param viewType  ViewType
         * @param data      数据
         * @param position  索引
         */
        void onItemClick(@NonNull View view, int viewType, @NonNull T data, int position);
    }

    public BlockedListAdapter(List<BlockedEntity> mInfos) {
        super(mInfos);
    }

    public void setItemClickListener(ItemClickListener listener) {

        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public BaseHolder<BlockedEntity> getHolder(@NonNull View v, int viewType) {

        BlockedItemHolder holder = new BlockedItemHolder(v);

        // Attached once per created holder; itemClickListener is read at tap time, so a listener
        // set later still reaches rows built earlier, and the viewType passed on is the one the
        // holder was created with.
        holder.setUnblockListener(new BlockedItemHolder.UnblockListener() {
            @Override
            public void onUnblock(View view, int position) {

                // Skipped when no listener is set or the list is empty; otherwise position indexes
                // mInfos directly, e.g. position 2 of five rows passes mInfos.get(2).
                if (itemClickListener != null && mInfos.size() > 0) {

                    itemClickListener.onItemClick(view, viewType, mInfos.get(position), position);
                }
            }
        });
        return holder;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_blocked;
    }
}
