/*
 * Renders one follow row: a nickname tinted by VIP status, a VIP badge, a divider that is hidden
 * on the first row, an avatar, and either a follow or an unfollow button. Button taps only pass
 * the view and the row position to a FollowClickListener; the holder never changes follow state
 * itself. The image loader is taken from the AppComponent in the constructor, used by setData, and
 * cleared in onRelease before the references are dropped.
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
import com.valtabex.android.main.mvp.model.entity.FollowEntity;

public class FollowItemHolder extends BaseHolder<FollowEntity> {

    @BindView(R.id.iv_follow_header)
    RoundedImageView ivFollowHeader;
    @BindView(R.id.tv_follow_name)
    TextView tvFollowName;
    @BindView(R.id.bt_following)
    Button btFollowing;
    @BindView(R.id.bt_follow)
    Button btFollow;
    @BindView(R.id.iv_vip)
    ImageView ivVIP;
    @BindView(R.id.tv_item_decoration)
    ImageView tvItemDecoration;

    private AppComponent appComponent;
    private ImageLoader imageLoader;//用来加载图片
    /**
     * Supplied through setListener and read only when a button is tapped, so it must be set before
     * the row can be tapped.
     */
    FollowClickListener listener;

    public FollowItemHolder(View itemView) {
        super(itemView);
        appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void setData(@NonNull FollowEntity data, int position) {

        tvFollowName.setText(data.getNick_name());

        boolean vip = data.isIs_vip();
        if (vip) {
            ivVIP.setVisibility(View.VISIBLE);
        } else {
            ivVIP.setVisibility(View.GONE);
        }
        // The colour uses the same vip flag as the badge, so a recycled holder gets its badge and
        // name colour updated together.
        tvFollowName.setTextColor(
                itemView
                        .getContext()
                        .getResources()
                        .getColor(vip ? R.color.rank__name_vip : R.color.rank_name_not_vip));

        // Exactly one button is visible. Each branch sets both visibilities because a recycled
        // holder may still show the other state.
        if (data.isFollowed()) {//如果已经关注了，就取消关注
            btFollowing.setVisibility(View.VISIBLE);
            btFollowing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when setData runs, so a tap on the fourth row reports
                    // 3.
                    listener.onCancelFollow(v, position);
                }
            });
            btFollow.setVisibility(View.GONE);
        } else {
            btFollowing.setVisibility(View.GONE);
            btFollow.setVisibility(View.VISIBLE);
            btFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFollow(v, position);
                }
            });
        }

        // Position 0 is the top row and gets no divider; every later row shows one.
        if (position == 0) {
            tvItemDecoration.setVisibility(View.GONE);
        } else {
            tvItemDecoration.setVisibility(View.VISIBLE);
        }

        //使用builder模式创建 ImageConfigImpl
        ImageConfigImpl config = ImageConfigImpl
                .builder()
                .url(data.getPortrait())//图片请求地址
                .imageView(ivFollowHeader)//要加载图片的控件
                .placeholder(R.drawable.me_img_default_portrait)
                .build();
        //image loader 加载图片
        imageLoader.loadImage(itemView.getContext(), config);
    }

    public void setListener(FollowClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onRelease() {
        // The config carries only the avatar view, which is what clear needs; clear must run while
        // ivFollowHeader is still set.
        ImageConfigImpl config = ImageConfigImpl
                .builder()
                .imageViews(ivFollowHeader)
                .build();
        //clear: (context, config) 清理缓存
        imageLoader.clear(appComponent.application(), config);
        ivFollowHeader = null;
        tvFollowName = null;
        btFollowing = null;
        btFollow = null;
        appComponent = null;
        imageLoader = null;
        tvItemDecoration = null;
    }

    public interface FollowClickListener {
        void onFollow(View view, int position);

        void onCancelFollow(View view, int position);
    }
}
