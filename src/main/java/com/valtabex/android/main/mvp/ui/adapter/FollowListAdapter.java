/*
 * RecyclerView adapter for FollowEntity rows in the item_follow layout. Each FollowItemHolder
 * reports two actions, cancel-follow and follow, and the adapter relays them to one
 * FollowItemActionListener: cancel-follow goes to onItemClick and follow goes to onItemLongClick,
 * each with the row's entity, position and the holder's viewType.
 */
package com.valtabex.android.main.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.model.entity.FollowEntity;
import com.valtabex.android.main.mvp.ui.holder.FollowItemHolder;

import java.util.List;

public class FollowListAdapter extends DefaultAdapter<FollowEntity> {


    /**
     * Stays null until setItemActionListener is called; both actions are ignored while it is null.
     */
    private FollowItemActionListener itemActionListener = null;


    public FollowListAdapter(List<FollowEntity> mInfos) {
        super(mInfos);
    }


    // 设置点击长点击监听器
    public void setItemActionListener(FollowItemActionListener listener) {

        this.itemActionListener = listener;
    }

    @NonNull
    @Override
    public BaseHolder<FollowEntity> getHolder(@NonNull View v, int viewType) {

        FollowItemHolder holder = new FollowItemHolder(v);

        // One listener per created holder; itemActionListener is read when the action fires, so a
        // listener set later still applies to rows already built.
        holder.setListener(new FollowItemHolder.FollowClickListener() {
            @Override
            public void onCancelFollow(View view, int position) {
                // Cancel-follow is delivered as onItemClick; skipped when no listener is set or
                // the list is empty, otherwise mInfos.get(position) is passed.
                if (itemActionListener != null && mInfos.size() > 0) {

                    itemActionListener.onItemClick(view, viewType, mInfos.get(position), position);
                }
            }

            @Override
            public void onFollow(View view, int position) {
                // Follow is delivered as onItemLongClick with the same guard, e.g. a follow at
                // position 3 passes mInfos.get(3).
                if (itemActionListener != null && mInfos.size() > 0) {

                    itemActionListener.onItemLongClick(view, viewType, mInfos.get(position), position);
                }
            }
        });


        return holder;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_follow;
    }

    public interface FollowItemActionListener<T> {

        /**
         * 长按操作
         *
         * @param view 长按View
         * @param viewType  ViewType
         * @param t     数据
         * @param position 索引
         */
        void onItemLongClick(@NonNull View view, int viewType,
                             @NonNull T t, int position);

        /**
         * 点击操作
         *
         * @param view 点击View
         * @param viewType  ViewType
         * @param t     数据
         * @param position 索引
         */
        void onItemClick(@NonNull View view, int viewType,
                             @NonNull T t, int position);
    }

}
