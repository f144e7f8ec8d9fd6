/*
 * RecyclerView adapter for PrivateVideo rows in the item_private_media layout. Each
 * PrivateMediaItemHolder's delete event is forwarded to an ItemClickListener with the row's video
 * and position, so the owning screen can delete it.
 */
package com.valtabex.android.main.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.model.entity.PrivateVideo;
import com.valtabex.android.main.mvp.ui.holder.PrivateMediaItemHolder;

import java.util.List;

public class PrivateListAdapter extends DefaultAdapter<PrivateVideo> {

    /**
     * Raw type with no setter shown here; delete taps do nothing while it is null.
     */
    protected ItemClickListener itemClickListener;

    /**
     * Protected no-list form; it hands null to DefaultAdapter as the row list.
     */
    protected PrivateListAdapter() {
        super(null);
    }

    /**
     * Shows the given list itself, so rows added to it show after a notify.
     */
    public PrivateListAdapter(List<PrivateVideo> infos) {
        super(infos);
    }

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


    @NonNull
    @Override
    public BaseHolder<PrivateVideo> getHolder(@NonNull View v, int viewType) {
        PrivateMediaItemHolder holder = new PrivateMediaItemHolder(v);

        // Attached once per created holder; itemClickListener is read when delete fires, and the
        // viewType passed on is the one the holder was created with.
        holder.setListener(new PrivateMediaItemHolder.DeleteClickListener() {
            @Override
            public void onDeleteClick(View view, int position) {
                // Skipped when no listener is set or the list is empty; otherwise position indexes
                // mInfos, e.g. delete at position 1 passes mInfos.get(1).
                if (itemClickListener != null && mInfos.size() > 0) {

                    itemClickListener.onItemClick(view, viewType, mInfos.get(position), position);
                }
            }
        });

        return holder;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_private_media;
    }
}
