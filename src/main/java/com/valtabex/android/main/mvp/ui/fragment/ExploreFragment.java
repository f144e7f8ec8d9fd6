/*
 * Shows a feed list with pull-to-refresh, tap-to-like and a load-more row. ButterKnife binds the
 * views in onCreateView. onViewCreated then wires the refresh and item-click listeners, attaches
 * the adapter and builds the Paginate helper, and onDestroyView releases the Paginate before the
 * view bindings. A refresh calls requestFeedsWithPermission with true and load-more calls it with
 * false. The presenter answers through the FeedView callbacks: showLoading and hideLoading drive
 * the spinner, showFeed updates one entry's like state, and the two permission callbacks switch
 * the load-more row and the loadingMore flag that Paginate reads.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.paginate.Paginate;
import com.paginate.recycler.RecyclerPaginate;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.FeedView;
import com.valtabex.android.main.di.ExploreComponentImpl;
import com.valtabex.android.main.di.ExploreFragmentComponent.ExploreFragmentComponentBuilder;
import com.valtabex.android.main.mvp.model.entity.FeedEntity;
import com.valtabex.android.main.mvp.presenter.ExplorePresenter;
import com.valtabex.android.main.mvp.ui.adapter.FeedAdapter;

public class ExploreFragment extends BaseFragment<ExplorePresenter> implements FeedView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Handed out through getRxPermissions; nothing in this class assigns it.
     */
    RxPermissions rxPermissions;

    @BindView(R.id.toolbar_title_template_one)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rec_list)
    RecyclerView recList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * initListeners casts this to FeedAdapter, so it must be a FeedAdapter by the time the view is
     * created; showFeed also uses it to redraw.
     */
    RecyclerView.Adapter adapter;
    /**
     * Applied to recList through ArmsUtils.configRecyclerView in initListeners.
     */
    RecyclerView.LayoutManager layoutManager;

    /**
     * Set in onCreateView and released in onDestroyView; the binding throws if it is unbound a
     * second time.
     */
    Unbinder unbinder;
    /**
     * Null before onViewCreated and after onDestroyView; showPermissionRationale and
     * showPermissionDenied dereference it, so they need a live view.
     */
    private Paginate paginate;
    /**
     * Returned by the Paginate isLoading callback; showPermissionRationale sets it to true and
     * showPermissionDenied sets it back to false.
     */
    private boolean loadingMore;


    /**
     * 初始化
     */
    private void initPaginate() {
        // Runs only once per view; onDestroyView releases the Paginate so the next view builds its
        // own against the new recList.
        if (paginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // Passes false to mark a load-more request; onRefresh passes true for the same
                    // call.
                    mPresenter.requestFeedsWithPermission(false);
                }

                @Override
                public boolean isLoading() {
                    return loadingMore;
                }

                // Always false, so only setHasMoreDataToLoad decides whether the loading row is
                // shown.
                @Override
                public boolean hasLoadedAllItems() {
                    // 时候加载完成所有的数据
                    return false;
                }
            };

            RecyclerPaginate.Builder builder = Paginate.with(recList, callbacks);
            builder.setLoadingTriggerThreshold(0); //RecyclerView距离最底部剩下几条的时候再开始加载更多
            paginate = builder.build(); //构建Paginate
            // The loading row starts hidden; showPermissionRationale turns it on.
            paginate.setHasMoreDataToLoad(false);
        }
    }

    private void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
        ((FeedAdapter) adapter).setItemClickListener(new FeedAdapter.ItemClickListener<FeedEntity>() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull FeedEntity data, int position) {
                if (data.isLiked()) {
                    mPresenter.unlikeFeed(data.getId(), data);
                } else {
                    mPresenter.likeFeed(data.getId(), data);
                }
            }
        });

        // Sets recList's layout manager before onViewCreated attaches the adapter.
        ArmsUtils.configRecyclerView(recList, layoutManager);
    }

    /**
     * Updates the entity in place: a like adds one heart, and an unlike removes one but never goes
     * below zero. For example, 3 hearts liked becomes 4, and 0 hearts unliked stays 0.
     */
    @Override
    public void showFeed(boolean like, FeedEntity data) {
        data.setLiked(like);
        if (like) {
            data.setHeart(data.getHeart() + 1);
        } else {
            if (data.getHeart() > 0) {
                data.setHeart(data.getHeart() - 1);
            }
        }
        // Redraws the whole list, because only the entity, not its position, is known here.
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks a load as in progress and shows the load-more row, so the Paginate isLoading callback
     * now returns true.
     */
    @Override
    public void showPermissionRationale() {
        loadingMore = true;
        paginate.setHasMoreDataToLoad(true);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    /**
     * Clears the loading flag and hides the load-more row again.
     */
    @Override
    public void showPermissionDenied() {
        loadingMore = false;
        paginate.setHasMoreDataToLoad(false);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Log.i(TAG, "initData: explore");
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_explore, container, false);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before passing it to ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills the @BindView fields from the view the base class produced and returns
        // the Unbinder used in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (paginate != null) {
            // Detached while recList is still bound, since unbinder.unbind below sets it to null.
            paginate.unbind();
            paginate = null;
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        mPresenter.requestFeedsWithPermission(true);
    }

    /**
     * Order matters: initListeners casts the adapter and applies the layout manager, then the
     * adapter is attached, and initPaginate runs last so Paginate works on a RecyclerView that
     * already has both.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbarTitle.setText(R.string.feed);
        initListeners();
        recList.setAdapter(adapter);
        initPaginate();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the DI component from the app component with this fragment as the module, then
        // injects into this fragment.
        ExploreFragmentComponentBuilder builder = ExploreComponentImpl.builder();
        builder.setComponent(appComponent);
        builder.setModule(this);
        builder.build().inject(this);
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message, then shows it as a toast on the host activity.
        Preconditions.checkNotNull(message);
        MessageUtils.showToast(getActivity(), message);
    }
}
