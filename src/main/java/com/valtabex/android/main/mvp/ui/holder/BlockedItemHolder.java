/*
 * Shows one blocked-user row with a name, a portrait, a divider image and an unblock button.
 * setData fills the row and wires the button to report the row position to an UnblockListener,
 * which must be set beforehand through setUnblockListener. onRelease clears the portrait load and
 * drops the view and loader references.
 */
package com.valtabex.android.main.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.model.entity.BlockedEntity;

public class BlockedItemHolder extends BaseHolder<BlockedEntity> {
    @BindView(R.id.iv_blocked_header)
    RoundedImageView ivBlockedHeader;
    @BindView(R.id.tv_blocked_name)
    TextView tvBlockedName;
    @BindView(R.id.bt_unblock)
    Button btUnblock;
    private AppComponent appComponent;
    private ImageLoader imageLoader;
    @BindView(R.id.tv_item_decoration)
    ImageView tvItemDecoration;

    public BlockedItemHolder(View itemView) {
        super(itemView);
        appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void onRelease() {
        imageLoader.clear(appComponent.application(), ImageConfigImpl.builder().imageViews(ivBlockedHeader).build());
        ivBlockedHeader = null;
        tvBlockedName = null;
        btUnblock = null;
        appComponent = null;
        imageLoader = null;
        tvItemDecoration = null;
    }


    /**
     * This stays null until setUnblockListener runs. A click before then would throw a
     * NullPointerException inside onClick.
     */
    UnblockListener unblockListener;

    @Override
    public void setData(@NonNull BlockedEntity data, int position) {
        tvBlockedName.setText(data.getNick_name());
        // Only the first row, position 0, hides the divider; every later row shows it.
        tvItemDecoration.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // Each bind replaces the previous click listener with one that captures this bind's
        // position. The listener receives that stored value, not a fresh one.
        btUnblock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unblockListener.onUnblock(v,position);
            }
        });
        imageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder().url(data.getPortrait()).imageView(ivBlockedHeader).build());
    }


    public void setUnblockListener(UnblockListener listener){
        this.unblockListener=listener;
    }


    /**
     * Callback for the unblock button. It receives the clicked view and the position passed to the
     * most recent setData.
     */
    public interface UnblockListener {
        void onUnblock(View view, int position);
    }


}
