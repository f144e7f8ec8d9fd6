/*
 * Shows one gift as a thumbnail with its worth as text. The constructor takes the image loader
 * from the AppComponent. setData starts a thumbnail load into ivGift, with the default portrait as
 * placeholder. onRelease clears that view's request through the application context and then drops
 * the view references.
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
import com.valtabex.android.main.mvp.model.entity.GiftResponse;

public class GiftItemHolder extends BaseHolder<GiftResponse> {

    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.tv_value)
    TextView tvValue;

    private AppComponent appComponent;
    private ImageLoader imageLoader;//用来加载图片

    public GiftItemHolder(View itemView) {
        super(itemView);
        appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void setData(@NonNull GiftResponse data, int position) {
        // String.valueOf renders the worth as text, so a worth of 50 shows as "50".
        tvValue.setText(String.valueOf(data.getWorth()));
        ImageConfigImpl config = ImageConfigImpl
                .builder()
                .url(data.getThumb_src())//图片请求地址
                .imageView(ivGift)//要加载图片的控件
                .placeholder(R.drawable.me_img_default_portrait)
                .build();
        //image loader 加载图片
        imageLoader.loadImage(itemView.getContext(), config);
    }

    @Override
    protected void onRelease() {
        // Built with only the view, because clearing a request needs no URL.
        ImageConfigImpl config = ImageConfigImpl
                .builder()
                .imageViews(ivGift)
                .build();
        //clear: (context, config) 清理缓存
        imageLoader.clear(appComponent.application(), config);
        ivGift = null;
        tvValue = null;
    }
}
