/*
 * Fills the user's page first from values cached in SPStaticUtils, then on every onResume from the
 * presenter's user/my/info answer through showMe. The presenter also delivers the invite code,
 * which lands in tvCode through showError. The toolbar menu opens the profile editor. Row taps
 * arrive through onViewClicked, which MeActivity_ViewBinding wires up.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.MeView;
import com.valtabex.android.main.di.MeComponentImpl;
import com.valtabex.android.main.mvp.model.entity.MeEntity;
import com.valtabex.android.main.mvp.presenter.MePresenter;

/**
 * The signed-in user's own page: portrait, nickname, id and VIP badge from user/my/info, the
 * invite code from aff/send, and the rows that open the profile editor, VIP, coins, the private
 * album, following and fans, the invite award and the settings.
 */
public class MeActivity extends BaseV2Activity<MePresenter> implements MeView {

    /**
     * These bound fields are assigned by MeActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.iv_main_header)
    RoundedImageView ivMainHeader;
    @BindView(R.id.tv_nike_name)
    TextView tvNikeName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.iv_main_vip)
    ImageView ivMainVip;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MeComponentImpl.builder()
                .withAppComponent(appComponent)
                .withModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_me;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar.inflateMenu(R.menu.menu_me);
        // Returning false leaves any other menu item unconsumed.
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_me_edit) {
                // The editor opened here is what the next onResume refreshes after.
                startActivity(new Intent(this, ProfileActivity.class));
                return true;
            }
            return false;
        });
        // Until user/my/info answers, the values cached at sign-in are shown.
        showHeader(SPStaticUtils.getString("user_portrait"));
        tvNikeName.setText(SPStaticUtils.getString("user_name"));
        // The cached id fills the me_id format string, just as showMe does with the server id.
        tvId.setText(getString(R.string.me_id, SPStaticUtils.getInt("user_id")));
        // The cached flag covers only one VIP flag, while showMe also counts lifetime VIP.
        ivMainVip.setVisibility(SPStaticUtils.getBoolean("user_is_vip") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void centerTitle() {
        // The screen's own title text is set after the base class's step has run.
        super.centerTitle();
        titleView.setText(getString(R.string.me));
    }

    /**
     * Asked again on every return, so a nickname or portrait changed in ProfileActivity shows
     * here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // On the first open, this replaces the cached values that initData showed.
        mPresenter.requestMeInfo();
    }

    private void showHeader(String portrait) {
        // The default portrait is shown while the image loads and again if loading fails.
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl.builder()
                .url(portrait)
                .errorPic(R.drawable.me_img_default_portrait)
                .placeholder(R.drawable.me_img_default_portrait)
                .imageView(ivMainHeader)
                .build());
    }

    @Override
    public void showMe(MeEntity meEntity) {
        // Nothing here writes these values back to the cache that initData reads.
        showHeader(meEntity.getPortrait());
        tvNikeName.setText(meEntity.getNick_name());
        tvId.setText(getString(R.string.me_id, meEntity.getId()));
        // Either flag counts: for example, is_vip false with is_life_vip true still shows the
        // badge and the VIP name colour.
        boolean vip = meEntity.isIs_vip() || meEntity.isIs_life_vip();
        ivMainVip.setVisibility(vip ? View.VISIBLE : View.GONE);
        // The colour is set on every call, so a user who is no longer VIP goes back to the plain
        // colour.
        tvNikeName.setTextColor(getResources().getColor(vip ? R.color.rank__name_vip : R.color.rank_name_not_vip));
    }

    /**
     * MePresenter delivers the invite code (aff_code) through this callback.
     */
    @Override
    public void showError(String message) {
        tvCode.setText(message);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // A null message throws before anything is shown.
        MessageUtils.show(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.ll_vip, R.id.ll_get_coin, R.id.ll_pic, R.id.ll_followed, R.id.ll_follower,
            R.id.ll_share, R.id.ll_setting})
    public void onViewClicked(View view) {
        // Shared by the two follow rows, which differ only in their type extra.
        Intent intent;
        // Any id not listed here falls through and does nothing.
        switch (view.getId()) {
            case R.id.ll_vip:
                startActivity(new Intent(this, VIPActivity.class));
                break;
            case R.id.ll_get_coin:
                startActivity(new Intent(this, GetCoinsActivity.class));
                break;
            case R.id.ll_pic:
                startActivity(new Intent(this, PrivateActivity.class));
                break;
            // FollowActivity's "type": 0 lists the users I follow, 1 my fans.
            case R.id.ll_followed:
                intent = new Intent(this, FollowActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.ll_follower:
                intent = new Intent(this, FollowActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.ll_share:
                startActivity(new Intent(this, NewUserAwardActivity.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
        }
    }
}
