/*
 * Hosts the anchors home screen: a tab strip over a ViewPager of anchor pages, plus a round avatar
 * button. onViewCreated loads the saved portrait, moves the tabs below the status bar, installs
 * the pager adapter and gives each tab a custom view with its icon. Picking a tab then moves the
 * pager. Avatar changes arrive as events tagged on_head_change. A click on the avatar opens either
 * the login prompt or the profile screen, depending on whether a token is stored.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.CallRecordView;
import com.valtabex.android.main.di.AnchorsFragmentComponent;
import com.valtabex.android.main.di.DaggerAnchorsComponent;
import com.valtabex.android.main.mvp.presenter.AnchorsPresenter;
import com.valtabex.android.main.mvp.ui.activity.MeActivity;
import com.valtabex.android.main.mvp.ui.adapter.AnchorsViewPageAdapter;
import com.valtabex.android.main.mvp.ui.dailog.GoToLoginDailog;
import com.valtabex.android.main.mvp.ui.widget.xtablayout.XTabLayout;

import org.simple.eventbus.Subscriber;

public class AnchorsFragment extends BaseV2Fragment<AnchorsPresenter> implements CallRecordView, XTabLayout.OnTabSelectedListener {

    @BindView(R.id.tl_tab_home)
    XTabLayout tlTabHome;

    @BindView(R.id.anchors_view_pager)
    ViewPager anchorsViewPager;

    @BindView(R.id.img_anchor_tab_head)
    ImageView headImg;

    public static AnchorsFragment newInstance() {
        return new AnchorsFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_anchors, container, false);
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // Keeps the pager on the page of the tab the user picked.
        anchorsViewPager.setCurrentItem(tab.getPosition());
    }

    @Subscriber(tag = "on_head_change")
    public void onHeadChange(String headUrl) {
        // Same load as in onViewCreated: the new URL is cropped to a circle, and the default
        // portrait shows if loading fails.
        Glide.with(this).load(headUrl).circleCrop().error(R.drawable.me_img_default_portrait).into(headImg);
    }

    @OnClick({R.id.img_anchor_tab_head})
    public void onViewClick(View view) {
        // An empty or missing token means the user is not logged in, so the login dialog opens
        // instead of the profile.
        String token = SPStaticUtils.getString("user_token");
        if (TextUtils.isEmpty(token)) {
            new GoToLoginDailog().show();
        } else {
            ActivityUtils.startActivity(MeActivity.class);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String headUrl = SPStaticUtils.getString("user_portrait");
        // Shows the default portrait if loading the stored URL fails.
        Glide.with(this).load(headUrl).circleCrop().error(R.drawable.me_img_default_portrait).into(headImg);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tlTabHome.getLayoutParams();
        // The top margin equals the status bar height so the tabs start just below it.
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        tlTabHome.setLayoutParams(layoutParams);

        tlTabHome.setOnTabSelectedListener(this);

        AnchorsViewPageAdapter adapter = new AnchorsViewPageAdapter(getChildFragmentManager(), getContext());
        // The offscreen limit equals the page count, so every page stays alive once created
        // instead of being destroyed while swiping.
        anchorsViewPager.setOffscreenPageLimit(adapter.getCount());
        anchorsViewPager.setAdapter(adapter);

        // Only this array's length is used, to decide how many tabs get a custom view.
        String[] tabs = getResources().getStringArray(R.array.anchors_top_tag_values);

        tlTabHome.setupWithViewPager(anchorsViewPager);
        tlTabHome.setTabMode(0);

        TypedArray typedArray = getResources().obtainTypedArray(R.array.top_tab_icons);

        for (int i = 0; i < tabs.length; i++) {
            // An index with no tab is skipped, so the array may be longer than the tab count.
            XTabLayout.Tab tab = tlTabHome.getTabAt(i);
            if (tab != null) {
                // Icon i comes from the typed array, and a missing entry gives 0.
                tab.setCustomView(adapter.createTabView(i, typedArray.getResourceId(i, 0)));
            }
        }

        // The typed array is released once all icons are read.
        typedArray.recycle();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        MessageUtils.show(getActivity(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component, with this fragment as module, then
        // injects this fragment.
        AnchorsFragmentComponent.AnchorsFragmentComponentBuilder builder = DaggerAnchorsComponent.builder();
        builder.setComponent(appComponent);
        builder.setModule(this);
        AnchorsFragmentComponent component = builder.build();
        component.inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
