/*
 * Shows a paged list whose layout manager and adapter come from injection, with swipe-to-refresh
 * and load-at-end, both handed to the presenter's requestPermissionAndLoad. The presenter reports
 * back through the view callbacks. showLoading and hideLoading drive the refresh spinner.
 * requestPermissions and showPermissionDenied set and clear the isLoadingMore flag, which Paginate
 * reads before it asks for more. onDestroy drops the permissions helper and the paginate instance.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.paginate.Paginate;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.PermissionView;
import com.valtabex.android.main.di.UserComponentImpl;
import com.valtabex.android.main.mvp.presenter.UserPresenter;

import javax.inject.Inject;

/**
 * Users list in a two-column grid: pulling down reloads from the first user, reaching the end asks
 * for the users after the last one shown. The presenter starts the first load itself.
 */
public class UserActivity extends BaseV2Activity<UserPresenter> implements PermissionView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Handed to the presenter through getRxPermissions; it is null after onDestroy.
     */
    @Inject
    RxPermissions permissions;
    /**
     * Both this and the adapter must be injected before initData, which attaches them to the list.
     */
    @Inject
    RecyclerView.LayoutManager layoutManager;
    @Inject
    RecyclerView.Adapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private Paginate paginate;
    /**
     * True from requestPermissions until showPermissionDenied. While it is true, Paginate does not
     * call onLoadMore again.
     */
    private boolean isLoadingMore;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        UserComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This activity is the refresh listener, so a pull-down reaches onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(recyclerView, layoutManager);
        recyclerView.setAdapter(adapter);
        initPaginate();
    }

    /**
     * The next page is asked for when the last user is reached, unless a page is already on its
     * way.
     */
    private void initPaginate() {
        // The guard means a second call never builds another Paginate on the same list.
        if (paginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // false asks for the next page; onRefresh passes true instead.
                    mPresenter.requestPermissionAndLoad(false);
                }

                @Override
                public boolean isLoading() {
                    return isLoadingMore;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    // Always false, so reaching the end can always trigger another request.
                    return false;
                }
            };
            // A trigger threshold of 0 fires onLoadMore only when the very last item comes into
            // view.
            paginate = Paginate.with(recyclerView, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();
            // With no more data flagged, Paginate shows no loading row at the end of the list.
            paginate.setHasMoreDataToLoad(false);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.requestPermissionAndLoad(true);
    }

    @Override
    public void showLoading() {
        // The swipe spinner serves as this screen's loading indicator for both refresh and load
        // calls from the presenter.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * A next page is on its way.
     */
    @Override
    public void requestPermissions() {
        isLoadingMore = true;
    }

    /**
     * The next page has arrived or failed.
     */
    @Override
    public void showPermissionDenied() {
        isLoadingMore = false;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return permissions;
    }

    @Override
    public Activity getActivity() {
        return this;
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
        finish();
    }

    @Override
    protected void onDestroy() {
        // super runs first, and then the references are dropped so they do not outlive the screen.
        super.onDestroy();
        this.permissions = null;
        this.paginate = null;
    }
}
