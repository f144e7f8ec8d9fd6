/*
 * Hosts the message-history screen as a tabbed pager. initData puts a MessagesFragment into a
 * one-page list, hands it to NewsTapPagerAdapter on the child fragment manager, and links the
 * TabLayout to the ViewPager. It then replaces each created tab's view with a label from the
 * news_top_tag_values string array. The tab and pager fields are set by
 * MessageCallFragment_ViewBinding. The other view callbacks show a toast, start an activity or do
 * nothing.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.ReportView;
import com.valtabex.android.main.di.MessageCallComponent;
import com.valtabex.android.main.di.MessageCallComponentImpl;
import com.valtabex.android.main.mvp.presenter.MessageCallPresenter;
import com.valtabex.android.main.mvp.ui.adapter.NewsTapPagerAdapter;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class MessageCallFragment extends BaseV2Fragment<MessageCallPresenter> implements ReportView {

    @BindView(R.id.tl_message_history_tab)
    TabLayout tlMessageHistoryTab;
    @BindView(R.id.vp_message_history_view_pager)
    ViewPager vpMessageHistoryViewPager;

    /**
     * Builds the custom view for tab i by inflating item_tab_news without a parent and setting its
     * text to entry i of news_top_tag_values, so i must be below that array's length.
     */
    private View createTabView(int i) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_news, null);
        final TextView textView = view.findViewById(R.id.tab_top_text_news);
        String[] news_top_tags = getResources().getStringArray(R.array.news_top_tag_values);
        textView.setText(news_top_tags[i]);
        return view;
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_message_call, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // One pager page per fragment in this list; with only MessagesFragment added there is a
        // single page.
        List<Fragment> views = new ArrayList<>();
        views.add(MessagesFragment.newInstance());

        // The adapter is given this fragment's child manager, not the activity's fragment manager,
        // so the page fragments are owned by this fragment.
        NewsTapPagerAdapter pagerAdapter = new NewsTapPagerAdapter(views, getChildFragmentManager());

        String[] news_top_tags = getResources().getStringArray(R.array.news_top_tag_values);
        // setupWithViewPager runs before setAdapter, and the TabLayout builds its tabs from the
        // adapter once it is set, so the custom tab views can only be applied after both calls.
        tlMessageHistoryTab.setupWithViewPager(vpMessageHistoryViewPager);
        tlMessageHistoryTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The limit equals the page count, so with one page it is 1 and every page stays attached.
        vpMessageHistoryViewPager.setOffscreenPageLimit(views.size());
        vpMessageHistoryViewPager.setAdapter(pagerAdapter);
        // Only onPageSelected acts, and it only logs the selected index; the scroll callbacks are
        // empty.
        vpMessageHistoryViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Timber.i("onPageSelected " + i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The loop is bounded by the label count, not the page count, and getTabAt returns null
        // past the last tab. Extra labels are therefore skipped: three labels and one page set a
        // custom view only on tab 0.
        for (int i = 0; i < news_top_tags.length; i++) {
            TabLayout.Tab tab = tlMessageHistoryTab.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent and this fragment, then inject(this)
        // fills the fragment's injected members.
        MessageCallComponent.Builder builder = MessageCallComponentImpl.builder();
        builder.setComponent(appComponent);
        builder.setModule(this);
        builder.build().inject(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws NullPointerException here before any toast is shown.
        Preconditions.checkNotNull(message);
        MessageUtils.showToast(getActivity(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Same null check as showMessage, then the intent is started through ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    protected void onFirstHidden() {
        // Only logs when the base class reports the first hide; no state changes.
        LogUtils.eTag(TAG, "onFirstUserInvisible");
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
