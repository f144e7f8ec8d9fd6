/*
 * The layout holds a tab strip and a pager. initData gives the pager its page adapter, links the
 * tabs to it, and then replaces each tab's text with an entry from the rank_tab_titles array. Both
 * views come from the BindView fields and must be bound before initData runs.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.HomeView;
import com.valtabex.android.main.di.RankTabComponentImpl;
import com.valtabex.android.main.mvp.presenter.RankTabPresenter;
import com.valtabex.android.main.mvp.ui.adapter.RankTapPagerAdapter;

/**
 * Ranking tab of the home screen: two pages, the charm ranking and the top givers.
 */
public class RankTabFragment extends BaseV2Fragment<RankTabPresenter> implements HomeView {

    @BindView(R.id.rank_tab)
    TabLayout rankTab;
    @BindView(R.id.rank_view_pager)
    ViewPager rankViewPager;

    public static RankTabFragment newInstance() {
        return new RankTabFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        RankTabComponentImpl.builder().appComponent(appComponent).rankTabModule(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rank_tab, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Using the child fragment manager makes the page fragments belong to this fragment rather
        // than to the activity.
        rankViewPager.setAdapter(new RankTapPagerAdapter(getChildFragmentManager()));
        // setupWithViewPager rebuilds the tabs from the pager, so the titles can only be set after
        // this call.
        rankTab.setupWithViewPager(rankViewPager);
        String[] titles = getResources().getStringArray(R.array.rank_tab_titles);
        // Titles are matched by index, so tab i gets titles[i]. The array therefore needs at least
        // as many entries as the pager has pages.
        for (int i = 0; i < rankTab.getTabCount(); i++) {
            rankTab.getTabAt(i).setText(titles[i]);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages are only shown to the user; the tabs and pager stay as they are.
        MessageUtils.show(getActivity(), message);
    }
}
