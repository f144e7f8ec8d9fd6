/*
 * Lists the user's call history page by page, with pull-to-refresh and load-more. initData sets up
 * the list and asks the presenter for a first, clean page. Refresh asks again for a clean page,
 * while load-more asks for the next page. The presenter's results come back through
 * showCallHistory, which either replaces or appends the rows, sets the footer state and shows the
 * empty text. Tapping a row opens CallHistoryDetailActivity for that caller and records an
 * analytics event.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.analytics.AnalyticsManager;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.CallHistoryView;
import com.valtabex.android.main.di.CallHistoryActivityComponent;
import com.valtabex.android.main.di.CallHistoryComponent;
import com.valtabex.android.main.mvp.model.entity.CallHistoryEntity;
import com.valtabex.android.main.mvp.presenter.CallHistoryPresenter;
import com.valtabex.android.main.mvp.ui.adapter.CallHistoryListAdapter;
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter;

import java.util.List;

public class CallHistoryActivity extends BaseV2Activity<CallHistoryPresenter> implements CallHistoryView, SwipeRefreshLayout.OnRefreshListener {
    private CallHistoryListAdapter adapter;

    @BindView(R.id.rec_list_call_history)
    RecyclerView recListCallHistory;
    @BindView(R.id.swipe_refresh_layout_call_history)
    SwipeRefreshLayout swipeRefreshLayoutCallHistory;
    @BindView(R.id.txt_empty)
    TextView txt_Empty;


    /**
     * The adapter is created here, not injected, so this must run before any presenter result can
     * reach showCallHistory.
     */
    private void initRecyclerView() {
        swipeRefreshLayoutCallHistory.setOnRefreshListener(this);
        swipeRefreshLayoutCallHistory.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        adapter = new CallHistoryListAdapter(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A negative position is ignored, so a click that no longer maps to a row does
                // nothing.
                if (position < 0) {
                    return;
                }
                CallHistoryEntity item = adapter.getItem(position);
                if (item != null) {
                    // The id, nickname, portrait, VIP flag and online flag travel to the detail
                    // screen through newIntent, which keeps the extra keys in one place.
                    startActivity(CallHistoryDetailActivity.newIntent(CallHistoryActivity.this, item.getId(), item.getNick_name(), item.getPortrait(), item.isVip(), item.getOnline()));
                    AnalyticsManager.getInstance().trackEvent("callHistory_list_click_event");
                }
            }
        });
        recListCallHistory.setAdapter(adapter);
        ArmsUtils.configRecyclerView(recListCallHistory, new LinearLayoutManager(this));
    }

    /**
     * Passing false asks for the next page without clearing, so its rows are appended by
     * showCallHistory.
     */
    @Override
    public void onLoadMore() {
        mPresenter.loadCallHistory(false);
    }

    @Override
    public void showCallHistory(boolean clean, List<CallHistoryEntity> callHistoryEntities) {
        // With clean set, old rows are dropped first. For example, a refresh that returns three
        // entries replaces the whole list with those three.
        if (clean) {
            adapter.clear();
        }
        adapter.addAll(callHistoryEntities);
        // The footer gets true only for a non-empty page, so an empty or null page marks the end
        // of the list.
        updateFooter(callHistoryEntities != null && !callHistoryEntities.isEmpty(), adapter);
        // The empty text is shown only when a clean load comes back empty. For example, an empty
        // load-more page leaves the existing rows and keeps the text hidden.
        if (clean && (callHistoryEntities == null || callHistoryEntities.isEmpty())) {
            txt_Empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        // Hiding the empty text at each load start means it reappears only if the new clean result
        // is empty too.
        txt_Empty.setVisibility(View.GONE);
        swipeRefreshLayoutCallHistory.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayoutCallHistory.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        MessageUtils.show(this, message);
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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CallHistoryActivityComponent.Builder builder = CallHistoryComponent.builder();
        builder.appComponent(appComponent);
        builder.activity(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_call_history;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();

        // The first request is clean, so the adapter starts from an empty state.
        mPresenter.loadCallHistory(true);

        AnalyticsManager.getInstance().trackEvent("callHistory_view_event");
    }

    @Override
    protected void centerTitle() {
        super.centerTitle();
        // The title is element 1 of the news_top_tag_values array.
        titleView.setText(getResources().getStringArray(R.array.news_top_tag_values)[1]);
    }

    @Override
    public void onRefresh() {
        // Refresh reloads from the start, which clears the adapter when the result arrives.
        mPresenter.loadCallHistory(true);
    }
}
