/*
 * Fills one grid cell of a profile list from an Anchors entry: name, online state, nationality
 * flag and text, about-me text, an age badge and a portrait. The constructor gets the app
 * component and its image loader from the item view's context. setData uses that loader to fetch
 * the portrait into ivAvatar, and onRelease asks the same loader to clear that view before
 * dropping references. AnchorsItemHolder_ViewBinding fills the view fields, so every id named here
 * must exist in the item layout.
 */
package com.valtabex.android.main.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blongho.country_data.World;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.model.entity.Anchors;

public class AnchorsItemHolder extends BaseHolder<Anchors> {
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_flag)
    ImageView ivFlag;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.constraint_videochat_list_item_root)
    ConstraintLayout rootView;
    @BindView(R.id.tv_age)
    TextView tvAge;

    /**
     * Kept so onRelease can reach the application for the clear call.
     */
    private AppComponent appComponent;
    private ImageLoader imageLoader;//用于加载图片的管理类

    public AnchorsItemHolder(View itemView) {
        super(itemView);
        appComponent= ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        imageLoader=appComponent.imageLoader();
    }

    @Override
    protected void onRelease() {
        imageLoader.clear(appComponent.application(), ImageConfigImpl.builder().imageViews(ivAvatar).build());
        ivAvatar=null;
        tvName=null;
        appComponent=null;
        imageLoader=null;
    }

    /**
     * Padding example: position 0 gets 8dp at the start and 4dp at the end, position 1 gets 4dp at
     * the start and 8dp at the end. Every cell gets 12dp at the bottom and none at the top.
     */
    @Override
    public void setData(@NonNull Anchors data, int position) {
        // even and odd positions get mirrored side padding
        rootView.setPaddingRelative(SizeUtils.dp2px(position%2==0?8:4),0,SizeUtils.dp2px(position%2==0?4:8),SizeUtils.dp2px(12));
        tvName.setText(data.getNick_name());
        // Both branches set the text and the dot drawable, so a reused row never keeps the
        // previous row's online state.
        if (data.isOnline_status()){
            tvOnline.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.shape_circle_green,0,0,0);
            tvOnline.setText(R.string.online);
        }else{
            tvOnline.setText(R.string.offline);
            tvOnline.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.shape_circle_gray,0,0,0);
        }

        // The flag resource comes from the country_data World lookup by the nationality string,
        // and the same string is shown as text beside it.
        int res = World.getFlagOf(data.getNationality());
        ivFlag.setImageResource(res);
        tvNation.setText(data.getNationality());
        tvInfo.setText(data.getAbout_me());
        tvAge.setText(String.valueOf(data.getAge()));
        // Gender values other than 0 and 1 leave tvAge with whatever background an earlier bind
        // set.
        if (data.getGender()==0){
            tvAge.setBackgroundResource(R.drawable.shape_anchor_age_male_bg);
        }else if (data.getGender()==1){
            tvAge.setBackgroundResource(R.drawable.shape_anchor_age_bg);
        }


        // The portrait loads last, after all text is set, and onRelease clears this same image
        // view.
        imageLoader.loadImage(itemView.getContext(),ImageConfigImpl.builder().url(data.getPortrait()).imageView(ivAvatar).build());
    }
}
