/*
 * Shows a paged list of users, keeping two sources of requests in step. initData and swipe refresh
 * ask the presenter for the first page, and Paginate asks for later pages when the last row
 * appears. The presenter reports first pages through showLoading and hideLoading, and later pages
 * through startLoadMore and endLoadMore. These set the flags Paginate reads, and followList's size
 * after each request decides whether paging goes on. Row buttons send follow requests whose
 * answers come back through onFollowChanged.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.paginate.Paginate;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.FollowContractView;
import com.valtabex.android.main.di.FollowComponentImpl;
import com.valtabex.android.main.mvp.model.entity.FollowEntity;
import com.valtabex.android.main.mvp.presenter.FollowPresenter;
import com.valtabex.android.main.mvp.ui.adapter.FollowListAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * The users I follow (extra "type" 0) or my fans (type 1), ten a page: pulling down reloads from
 * the first page and reaching the end asks for the next one. Each row's button follows or
 * unfollows that user.
 */
public class FollowActivity extends BaseV2Activity<FollowPresenter> implements FollowContractView,
        SwipeRefreshLayout.OnRefreshListener, FollowListAdapter.FollowItemActionListener<FollowEntity> {

    @Inject
    RecyclerView.LayoutManager layoutManager;
    @Inject
    RxPermissions rxPermissions;
    @Inject
    FollowListAdapter adapter;
    /**
     * Read after each request: whether it is empty or grew decides whether more pages exist.
     */
    @Inject
    List<FollowEntity> followList;

    @BindView(R.id.swipe_refresh_layout_follow)
    SwipeRefreshLayout swipeRefreshLayoutFollow;
    @BindView(R.id.rec_list_follow)
    RecyclerView recListFollow;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;

    /**
     * From the extra, defaulting to 0; passed to every loadByType.
     */
    private int type;
    private Paginate paginate;
    /**
     * Set by startLoadMore and cleared by endLoadMore; Paginate asks for no page while it is true.
     */
    private boolean isLoadingMore;
    /**
     * True from a first-page request until hideLoading, so Paginate asks for no further page
     * meanwhile (it asks at once while the list is still empty).
     */
    private boolean refreshing;
    /**
     * Set once a page came back empty (or the first page held nobody): no further page is asked
     * for and Paginate's loading row goes away, until the next pull to refresh.
     */
    private boolean loadedAll;
    /**
     * List size when the last next-page request went out; for example, 20 before and 20 after
     * means the page added nobody.
     */
    private int sizeBeforeMore;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        FollowComponentImpl.builder()
                .setComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_follow;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        // Any type other than 0 shows the fans title.
        titleView.setText(type == 0 ? R.string.following : R.string.fans);
        swipeRefreshLayoutFollow.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(recListFollow, layoutManager);
        adapter.setItemActionListener(this);
        recListFollow.setAdapter(adapter);
        // Must be set before Paginate is built, or its first check on the empty list would send a
        // next-page request alongside loadByType(type, true) below.
        refreshing = true;
        initPaginate();
        mPresenter.loadByType(type, true);
    }

    /**
     * The next page is asked for when the last row is reached, unless a page is already on its
     * way.
     */
    private void initPaginate() {
        if (paginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    FollowActivity.this.onLoadMore();
                }

                @Override
                public boolean isLoading() {
                    return isLoadingMore || refreshing;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    return loadedAll;
                }
            };
            // A threshold of 0 fires a request only when the very last row is reached.
            paginate = Paginate.with(recListFollow, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();
            // Starts without a loading row; hideLoading turns it on once the first page holds
            // anyone.
            paginate.setHasMoreDataToLoad(false);
        }
    }

    /**
     * Called by Paginate, overriding BaseV2Activity's empty onLoadMore; the size is recorded first
     * so endLoadMore can tell whether the page added rows.
     */
    @Override
    public void onLoadMore() {
        sizeBeforeMore = followList.size();
        mPresenter.loadByType(type, false);
    }

    @Override
    public void onRefresh() {
        // Blocks next-page requests until hideLoading, which also works out loadedAll again for
        // the new first page.
        refreshing = true;
        mPresenter.loadByType(type, true);
    }

    @Override
    public void showLoading() {
        swipeRefreshLayoutFollow.setRefreshing(true);
        txtEmpty.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // A first page that left the list empty means there is nothing to page through.
        swipeRefreshLayoutFollow.setRefreshing(false);
        refreshing = false;
        setLoadedAll(followList.isEmpty());
    }

    @Override
    public void startLoadMore() {
        isLoadingMore = true;
    }

    @Override
    public void endLoadMore() {
        isLoadingMore = false;
        // An unchanged size means the page brought nobody, so paging stops until the next refresh.
        setLoadedAll(followList.size() == sizeBeforeMore);
    }

    /**
     * Keeps loadedAll and Paginate's loading row in step; paginate is null before initPaginate and
     * after onDestroy, and then only the flag changes.
     */
    private void setLoadedAll(boolean loadedAll) {
        this.loadedAll = loadedAll;
        if (paginate != null) {
            paginate.setHasMoreDataToLoad(!loadedAll);
        }
    }

    @Override
    public void showFollowError() {
        // The next showLoading hides this text again.
        txtEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * The row keeps its place; only its button switches between follow and following.
     */
    @Override
    public void onFollowChanged(boolean followed, FollowEntity followEntity) {
        // The entity is changed in place and its row found again by its index in followList, so
        // only that row is redrawn.
        followEntity.setFollowed(followed);
        adapter.notifyItemChanged(followList.indexOf(followEntity));
    }

    /**
     * The "following" button of a followed row: unfollow.
     */
    @Override
    public void onItemClick(@NonNull View view, int viewType, @NonNull FollowEntity data, int position) {
        mPresenter.requestCancelFollow(String.valueOf(data.getId()), data);
    }

    /**
     * The "follow" button of a row not followed: follow.
     */
    @Override
    public void onItemLongClick(@NonNull View view, int viewType, @NonNull FollowEntity data, int position) {
        mPresenter.requestConfirmFollow(String.valueOf(data.getId()), data);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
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
        super.onDestroy();
        // Dropped after super.onDestroy, so setLoadedAll skips Paginate from here on.
        this.rxPermissions = null;
        this.paginate = null;
    }
}
