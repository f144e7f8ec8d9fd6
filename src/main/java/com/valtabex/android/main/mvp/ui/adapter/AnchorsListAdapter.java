/*
 * RecyclerView adapter that renders Anchors rows with the item_anchors2 layout, each row view held
 * by an AnchorsItemHolder. It also declares row views as Butter Knife fields, which are filled and
 * cleared by AnchorsListAdapter_ViewBinding.
 */
package com.valtabex.android.main.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.model.entity.Anchors;
import com.valtabex.android.main.mvp.ui.holder.AnchorsItemHolder;

public class AnchorsListAdapter extends DefaultAdapter<Anchors> {

    /**
     * These fields are assigned only by AnchorsListAdapter_ViewBinding's constructor and set back
     * to null by its unbind.
     */
    @BindView(R.id.constraint_videochat_list_item_root)
    ConstraintLayout rootView;

    // 主播头像
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;

    // "在线"字样
    @BindView(R.id.tv_online)
    TextView tvOnline;

    // 主播名字
    @BindView(R.id.tv_name)
    TextView tvName;

    // 主播国旗
    @BindView(R.id.iv_flag)
    ImageView ivFlag;

    // 国家名字
    @BindView(R.id.tv_nation)
    TextView tvNation;

    // 简介
    @BindView(R.id.tv_info)
    TextView tvInfo;



    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_anchors2;
    }

    /**
     * Each inflated row view becomes an AnchorsItemHolder, the BaseHolder that shows one Anchors
     * item.
     */
    @NonNull
    @Override
    public BaseHolder<Anchors> getHolder(@NonNull View v, int viewType) {
        return new AnchorsItemHolder(v);
    }

    /**
     * Protected, so only this package or subclasses can create it; it hands null to DefaultAdapter
     * as the row list.
     */
    protected AnchorsListAdapter() {
        super(null);
    }
}
