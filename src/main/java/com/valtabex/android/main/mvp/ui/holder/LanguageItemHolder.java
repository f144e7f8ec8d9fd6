/*
 * Shows one language choice: its name, a dot marking the selected language, and a divider that is
 * hidden on the first row. The constructor fetches the AppComponent, which the holder keeps, and
 * onRelease only drops the references.
 */
package com.valtabex.android.main.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.model.entity.LanguageEntity;

public class LanguageItemHolder extends BaseHolder<LanguageEntity> {

    @BindView(R.id.tv_language_name)
    TextView tvLanguageName;
    @BindView(R.id.iv_select_point)
    ImageView ivSelectPoint;
    @BindView(R.id.tv_item_decoration)
    ImageView tvItemDecoration;

    private AppComponent appComponent;

    public LanguageItemHolder(View itemView) {
        super(itemView);
        appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        appComponent.imageLoader();
    }

    @Override
    public void setData(@NonNull LanguageEntity data, int position) {
        tvLanguageName.setText(data.getName());
        // The dot is set in both cases, so a row recycled from the selected language loses its
        // dot.
        if (data.isSelected()) {
            ivSelectPoint.setVisibility(View.VISIBLE);
        } else {
            ivSelectPoint.setVisibility(View.GONE);
        }
        // Position 0 is the top row and has no divider; later rows, such as position 2, show one.
        if (position == 0) {
            tvItemDecoration.setVisibility(View.GONE);
        } else {
            tvItemDecoration.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRelease() {
        tvItemDecoration = null;
        tvLanguageName = null;
        ivSelectPoint = null;
        appComponent = null;
    }
}
