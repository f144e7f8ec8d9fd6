/*
 * Draws one page-indicator dot. Its background switches between the selected and unselected shapes
 * according to the entity's selected flag, and onRelease drops the single view reference.
 */
package com.valtabex.android.main.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.model.entity.IndicatorEntity;

public class IndicatorItemHolder extends BaseHolder<IndicatorEntity> {

    @BindView(R.id.iv_indicator)
    ImageView ivIndicator;

    public IndicatorItemHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(@NonNull IndicatorEntity data, int position) {
        // Both branches set the background, so a recycled dot never keeps the previous item's
        // shape.
        if (data.isSelected()) {
            ivIndicator.setBackgroundResource(R.drawable.shape_indicator_selected);
        } else {
            ivIndicator.setBackgroundResource(R.drawable.shape_indicator_unselected);
        }
    }

    @Override
    protected void onRelease() {
        ivIndicator = null;
    }
}
