/*
 * Shows one private media tile: a cover thumbnail loaded through the shared image loader, a play
 * icon shown only for type 1 items, and a delete area. Taps on the delete area go to a
 * DeleteClickListener together with the row position. The listener must be set through setListener
 * before a tap. onRelease clears the cover's image request through the application context and
 * then drops the references.
 */
package com.valtabex.android.main.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.model.entity.PrivateVideo;

public class PrivateMediaItemHolder extends BaseHolder<PrivateVideo> {

    @BindView(R.id.iv_cover)
    RoundedImageView ivCover;
    @BindView(R.id.rl_delete_board)
    RelativeLayout rlDeleteBoard;
    @BindView(R.id.iv_play_icon)
    ImageView ivPlayIcon;

    private AppComponent appComponent;
    private ImageLoader imageLoader;//用来加载图片
    /**
     * Read at tap time rather than at bind time, so a listener set after setData still takes
     * effect.
     */
    private DeleteClickListener listener;

    public PrivateMediaItemHolder(View itemView) {
        super(itemView);
        appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void setData(@NonNull PrivateVideo data, int position) {

        int type = data.getType();
        String thumb = data.getThumb();
        // Only type 1 shows the play overlay. Any other value, such as 0 or 2, hides it, so a
        // recycled tile cannot keep a stale icon.
        if(type == 1){
            ivPlayIcon.setVisibility(View.VISIBLE);
        }else {
            ivPlayIcon.setVisibility(View.GONE);
        }

        //使用builder模式创建 ImageConfigImpl
        ImageConfigImpl config
                = ImageConfigImpl
                .builder()
                .url(thumb)//图片请求地址
                .imageView(ivCover)//要加载图片的控件
                .build();
        //image loader 加载图片
        imageLoader.loadImage(itemView.getContext(), config);

        // Each bind attaches a new click listener that replaces the old one, so after rebinding to
        // the sixth item a tap reports position 5.
        rlDeleteBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(v,position);
            }
        });
    }

    public void setListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onRelease() {
        ImageConfigImpl config = ImageConfigImpl
                .builder()
                .imageViews(ivCover)
                .build();
        //clear: (context, config) 清理缓存
        imageLoader.clear(appComponent.application(), config);
        ivCover = null;
        appComponent = null;
        imageLoader = null;
    }

    public interface DeleteClickListener {
        void onDeleteClick(View view, int position);
    }
}
