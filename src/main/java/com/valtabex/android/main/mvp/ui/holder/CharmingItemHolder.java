/*
 * Renders one row of a ranking list from a Charming entry: rank number, portrait, name, a value
 * string and a VIP badge. The app component's image loader loads the portrait with a default
 * placeholder, and onRelease clears it and drops references. One VIP flag drives both the name
 * colour and the badge visibility, so the two always agree.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.model.entity.Charming;

public class CharmingItemHolder extends BaseHolder<Charming> {
    @BindView(R.id.tv_rank_position)
    TextView tvRankPosition;
    @BindView(R.id.iv_rank_item_header)
    RoundedImageView ivRankItemHeader;
    @BindView(R.id.tv_rank_item_name)
    TextView tvRankItemName;
    private AppComponent appComponent;
    private ImageLoader imageLoader;
    @BindView(R.id.tv_rank_item_gift)
    TextView tvRankItemGift;
    @BindView(R.id.iv_vip)
    ImageView ivVip;

    public CharmingItemHolder(View itemView) {
        super(itemView);
        appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void onRelease() {
        imageLoader.clear(appComponent.application(), ImageConfigImpl.builder().imageViews(ivRankItemHeader).build());
        ivRankItemHeader = null;
        tvRankPosition = null;
        tvRankItemName = null;
        appComponent = null;
        imageLoader = null;
        tvRankItemGift = null;
        ivVip = null;
    }

    @Override
    public void setData(@NonNull Charming data, int position) {
        tvRankItemName.setText(data.getNick_name());
        // The rank text is position plus 4: position 0 displays 4 and position 6 displays 10.
        tvRankPosition.setText(String.valueOf(position + 4));//因为position 是从0开始的
        tvRankItemGift.setText(String.valueOf(data.getValue_str()));
        // The placeholder drawable shows until the portrait arrives.
        imageLoader.loadImage(itemView.getContext(), ImageConfigImpl
                .builder()
                .url(data.getPortrait())
                .placeholder(R.drawable.me_img_default_portrait)
                .imageView(ivRankItemHeader).build());
        // VIP rows use rank__name_vip and the others use rank_name_not_vip. Both branches set a
        // colour, so a reused row never keeps the previous row's colour.
        tvRankItemName.setTextColor(itemView.getContext().getResources().getColor(data.getVip() ? R.color.rank__name_vip : R.color.rank_name_not_vip));
        // INVISIBLE rather than GONE keeps the badge's space in the layout on non-VIP rows.
        ivVip.setVisibility(data.getVip() ? View.VISIBLE : View.INVISIBLE);
    }

}
