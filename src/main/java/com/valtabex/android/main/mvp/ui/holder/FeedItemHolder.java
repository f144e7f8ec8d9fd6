/*
 * Renders one feed post: author name and portrait, publish time, like count and heart state, text
 * content and a three-column grid of media items. The constructor builds the grid once, with a
 * PrivateListAdapter over the holder's own videos list. Each setData refills that list from the
 * entry and notifies the adapter, so the grid always shows the latest bind's media. Taps on the
 * like area go to a LikeListener set through setLikeListener.
 */
package com.valtabex.android.main.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.model.entity.FeedEntity;
import com.valtabex.android.main.mvp.model.entity.PrivateVideo;
import com.valtabex.android.main.mvp.ui.adapter.PrivateListAdapter;

import java.util.ArrayList;
import java.util.List;

public class FeedItemHolder extends BaseHolder<FeedEntity> {
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_feed_heart)
    ImageView ivFeedHeart;
    @BindView(R.id.ll_feed_like)
    LinearLayout llFeedLike;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rect_list_private_video)
    RecyclerView rectListPrivateVideo;
    @BindView(R.id.tv_time_ago)
    TextView tvTimeAgo;
    @BindView(R.id.tv_like)
    TextView tvLike;
    private AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * This list is shared with the nested adapter. setData clears and refills it rather than
     * replacing it, so the adapter keeps seeing the same list object.
     */
    List<PrivateVideo> videos;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;

    public FeedItemHolder(View itemView) {
        super(itemView);
        appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        imageLoader = appComponent.imageLoader();
        videos = new ArrayList<>();
        // The grid has three columns per row; for example, seven media items fill rows of 3, 3 and
        // 1.
        layoutManager = new GridLayoutManager(itemView.getContext(), 3);
        // rectListPrivateVideo is used right after super, so it must already be bound when the
        // super constructor returns.
        rectListPrivateVideo.setLayoutManager(layoutManager);
        // The grid shows the videos list itself, refilled on each bind.
        adapter = new PrivateListAdapter(videos);
        rectListPrivateVideo.setAdapter(adapter);
        // The list is still empty here, so the grid starts with no items.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void setData(@NonNull FeedEntity data, int position) {
        llFeedLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at this bind. likeListener must be set before a
                // tap, or this call throws a NullPointerException.
                likeListener.onLike(v,position);
            }
        });
        tvName.setText(data.getUser_nick());
        // Concatenating with an empty string turns each value into text; a null reference would
        // show as "null".
        tvTimeAgo.setText(data.getPublish_time() + "");
        tvLike.setText(data.getHeart() + "");
        tvContent.setText(data.getContent() + "");
        // Both branches set a drawable, so a reused row never keeps the previous post's heart
        // state.
        if (data.isLiked()){
            ivFeedHeart.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.feed_pressed_like_icon));
        }else{
            ivFeedHeart.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.feed_default_like_icon));
        }
        imageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder().url(data.getUser_portrait()).imageView(ivHeader).placeholder(R.drawable.me_img_default_portrait).build());
        // Clearing before addAll keeps media from an earlier bind out of the grid. addAll throws
        // if getMulti_media returns null.
        videos.clear();
        videos.addAll(data.getMulti_media());
        adapter.notifyDataSetChanged();

    }

    /**
     * This stays null until setLikeListener is called.
     */
    LikeListener likeListener;



    public void setLikeListener(LikeListener listener){
        this.likeListener=listener;
    }

    /**
     * Reports a tap on the like area with the tapped view and the row position from the latest
     * bind.
     */
    public interface LikeListener {
        void onLike(View view, int position);
    }
}
