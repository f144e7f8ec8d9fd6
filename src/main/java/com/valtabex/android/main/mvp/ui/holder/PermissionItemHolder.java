/*
 * Displays one permission row as a name and an icon, styled by whether the entity carries its own
 * drawable id.
 */
package com.valtabex.android.main.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.model.entity.PermissionEntity;

public class PermissionItemHolder extends BaseHolder<PermissionEntity> {

    @BindView(R.id.tv_permission_name)
    TextView tvPermissioname;
    @BindView(R.id.tv_permission_image)
    ImageView tvPermissionImage;

    public PermissionItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull PermissionEntity data, int position) {
        tvPermissioname.setText(data.getName());
        // A positive resource id is used as the icon, next to primary-coloured text. Zero or a
        // negative value falls back to black text and the fixed complaint_pressed_tick_icon
        // drawable.
        if (data.getResourceID() > 0) {
            tvPermissioname.setTextColor(itemView.getContext().getResources().getColor(R.color.colorMyPrimary));
            tvPermissionImage.setBackgroundResource(data.getResourceID());
        } else {
            tvPermissioname.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
            tvPermissionImage.setBackgroundResource(R.drawable.complaint_pressed_tick_icon);
        }
    }

    @Override
    protected void onRelease() {
        tvPermissioname = null;
    }
}
