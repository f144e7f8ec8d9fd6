/*
 * Binds one message of the in-call text chat to its row and releases it again. The constructor
 * takes the image loader from the app component reached through the row's context. setData sets
 * the name, its colour, the text and the portrait, and onRelease cancels the portrait load and
 * drops the view references.
 */
package com.valtabex.android.main.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.valtabex.android.R;
import com.valtabex.android.main.app.greendao.TextMessageEntity;

/**
 * One line of the in-call text chat: the writer's portrait and nick name, and the message. Lines
 * the signed-in user wrote (type 1) show the name in the VIP colour, the other side's in white.
 */
public class VideoTextMessageItemHolder extends BaseHolder<TextMessageEntity> {

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private AppComponent appComponent;
    private ImageLoader imageLoader;

    public VideoTextMessageItemHolder(View itemView) {
        super(itemView);
        // Reached through the row's context, so the holder needs no injection of its own.
        appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void setData(@NonNull TextMessageEntity data, int position) {
        tvName.setText(data.getNick_name());
        // Any sendType other than 1 gets white.
        tvName.setTextColor(itemView.getResources().getColor(data.getSendType() == 1
                ? R.color.rank__name_vip : R.color.white));
        tvContent.setText(data.getContent());
        // Only a placeholder is given, shown until the portrait has loaded.
        imageLoader.loadImage(itemView.getContext(), ImageConfigImpl
                .builder()
                .url(data.getPortrait())
                .imageView(ivHeader)
                .placeholder(R.drawable.me_img_default_portrait)
                .build());
    }

    @Override
    protected void onRelease() {
        // Runs before the fields are nulled, since the request is cleared by way of ivHeader.
        imageLoader.clear(appComponent.application(), ImageConfigImpl
                .builder()
                .imageViews(ivHeader)
                .build());
        ivHeader = null;
        tvName = null;
        tvContent = null;
    }
}
