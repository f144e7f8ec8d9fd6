/*
 * Binds a list of TextMessageEntity items to chat rows: the base DefaultAdapter asks this class
 * for the single row layout and for the holder that fills a row from its entity.
 */
package com.valtabex.android.main.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.valtabex.android.R;
import com.valtabex.android.main.app.greendao.TextMessageEntity;
import com.valtabex.android.main.mvp.ui.holder.VideoTextMessageItemHolder;

import java.util.List;

public class VideoTextChatListAdapter extends DefaultAdapter<TextMessageEntity> {

    /**
     * The list passed here is the data the rows are drawn from.
     */
    public VideoTextChatListAdapter(List<TextMessageEntity> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every view type gets the same layout, so viewType is ignored.
        return R.layout.item_video_text_chat;
    }

    @NonNull
    @Override
    public BaseHolder<TextMessageEntity> getHolder(@NonNull View v, int viewType) {
        return new VideoTextMessageItemHolder(v);
    }
}
