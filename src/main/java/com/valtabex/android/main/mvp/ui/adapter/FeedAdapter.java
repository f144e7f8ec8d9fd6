/*
 * RecyclerView adapter for FeedEntity rows in the item_feed layout. Each FeedItemHolder's like
 * event is forwarded to an ItemClickListener together with the liked row's entity and position, so
 * the owning screen handles the like.
 */
package com.valtabex.android.main.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.model.entity.FeedEntity;
import com.valtabex.android.main.mvp.ui.holder.FeedItemHolder;

import java.util.List;

public class FeedAdapter extends DefaultAdapter<FeedEntity> {

    /**
     * Raw type; null until setItemClickListener runs, and like taps do nothing while it is null.
     */
    protected ItemClickListener itemClickListener = null;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_feed;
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

    public FeedAdapter(List<FeedEntity> mInfos) {
        super(mInfos);
    }

    public void setItemClickListener(ItemClickListener listener) {

        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public BaseHolder<FeedEntity> getHolder(@NonNull View v, int viewType) {

        FeedItemHolder holder = new FeedItemHolder(v);

        // Attached once per created holder; itemClickListener is read when the like fires, so a
        // listener set later still reaches existing rows, and the holder's creation viewType is
        // passed on.
        holder.setLikeListener(new FeedItemHolder.LikeListener() {
            @Override
            public void onLike(View view, int position) {
                // Skipped when no listener is set or the list is empty; otherwise position indexes
                // mInfos, e.g. a like at position 0 passes mInfos.get(0).
                if (itemClickListener != null && mInfos.size() > 0) {

                    itemClickListener.onItemClick(view, viewType, mInfos.get(position), position);
                }
            }
        });
        return holder;
    }
}
