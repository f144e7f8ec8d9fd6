/*
 * Feeds a list of PrivateVideo items to a grid of tiles. RecyclerArrayAdapter keeps the items and
 * asks createItemHolder for a holder, which inflates one tile and fills it on each bindData call.
 * A delete tap goes to the listener given at construction, together with the item's current
 * position and the delete view; this code removes nothing itself.
 */
package com.valtabex.android.main.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.model.entity.PrivateVideo;
import com.valtabex.android.main.mvp.ui.listener.ItemActionListener;
import com.valtabex.android.main.mvp.ui.widget.adapter.BaseViewHolder;
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter;

/**
 * The signed-in user's own private photos and videos: each tile shows the thumbnail, a play icon
 * for a video, and a delete corner that hands the item to the ItemActionListener.
 */
public class UploadPrivateAdapter extends RecyclerArrayAdapter<PrivateVideo> {

    private final ItemActionListener<PrivateVideo> itemActionListener;

    public UploadPrivateAdapter(Context context, ItemActionListener<PrivateVideo> itemActionListener) {
        super(context);
        this.itemActionListener = itemActionListener;
    }

    @Override
    public BaseViewHolder<?> createItemHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, so viewType plays no part.
        return new UploadPrivateHolder(parent);
    }

    /**
     * One tile of item_private_media.
     */
    class UploadPrivateHolder extends BaseViewHolder<PrivateVideo> {
        private final ImageView ivCover;
        private final ImageView ivPlayIcon;
        private final View rlDeleteBoard;

        UploadPrivateHolder(ViewGroup parent) {
            super(parent, R.layout.item_private_media);
            ivCover = itemView.findViewById(R.id.iv_cover);
            ivPlayIcon = itemView.findViewById(R.id.iv_play_icon);
            rlDeleteBoard = itemView.findViewById(R.id.rl_delete_board);
        }

        @Override
        public void bindData(PrivateVideo data) {
            // Type 1 shows the play icon and every other type hides it. Setting the visibility on
            // each bind also clears an icon left over on a recycled tile.
            ivPlayIcon.setVisibility(data.getType() == 1 ? View.VISIBLE : View.GONE);
            // The loading drawable stays in the cover until the thumbnail arrives.
            Glide.with(getContext())
                    .load(data.getThumb())
                    .placeholder(R.drawable.private_video_photo_loading)
                    .into(ivCover);
            // The position is read at tap time, so a tile moved by an earlier delete reports where
            // it is now.
            rlDeleteBoard.setOnClickListener(v ->
                    itemActionListener.showDeleteDialog(getDataPosition(), data, rlDeleteBoard));
        }
    }
}
