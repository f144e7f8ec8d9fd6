/*
 * Extends BaseFragment with ButterKnife binding, a load-more footer for RecyclerArrayAdapter lists
 * and visibility hooks for pages. onLazyLoad runs once both onActivityCreated and the first
 * visible hint have arrived, on whichever comes second. Later visibility changes and resumes call
 * onShown and onHidden. Subclasses call updateFooter after each page so the footer either keeps
 * loading or stops, and loadingMore and footerAdded track its state.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter;

public abstract class BaseV2Fragment<P extends IPresenter> extends BaseFragment<P> implements RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * Set by the first lazyLoad call, so the second call runs onLazyLoad.
     */
    private boolean lazyLoaded;
    private Unbinder unbinder;

    private boolean firstResume = true;
    private boolean firstHide = true;
    private boolean firstShow = true;
    /**
     * loadingMore is true while the footer is active. footerAdded stays true once the footer view
     * is attached.
     */
    private boolean loadingMore = false;
    private boolean footerAdded = false;

    private void addFooter(RecyclerArrayAdapter adapter) {
        if (adapter == null) {
            return;
        }
        // While loading is already active, repeat calls change nothing.
        if (loadingMore) {
            return;
        }
        if (footerAdded) {
            // A footer added earlier is restarted instead of a second one being inflated.
            adapter.resumeMore();
        } else {
            View footView = View.inflate(getContext(), R.layout.item_foot_more, null);
            ProgressBar progressBar = footView.findViewById(R.id.pgb_load_more);
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(getLoadingColor()));
            adapter.setMore(footView, this);
            footerAdded = true;
        }
        loadingMore = true;
    }

    private void removeFooter(RecyclerArrayAdapter adapter) {
        if (adapter == null) {
            return;
        }
        // With no data, the footer is left as it is.
        if (adapter.getAllData().isEmpty()) {
            return;
        }
        if (!footerAdded) {
            return;
        }
        adapter.stopMore();
        loadingMore = false;
    }

    @Override
    public void onLoadMore() {
    }

    protected void updateFooter(boolean hasRecords, RecyclerArrayAdapter adapter) {
        if (hasRecords) {
            addFooter(adapter);
        } else {
            removeFooter(adapter);
        }
    }

    public synchronized void lazyLoad() {
        // 第一次调用只记录状态，第二次调用（视图已创建且首次可见）时才执行onLazyLoad()
        if (lazyLoaded) {
            onLazyLoad();
        } else {
            lazyLoaded = true;
        }
    }

    protected int getLoadingColor() {
        return getResources().getColor(R.color.colorPrimary);
    }

    protected void onFirstHidden() {
    }

    protected void onLazyLoad() {
    }

    protected void onHidden() {

    }

    protected void onShown() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // One of the two calls lazyLoad needs; the other is the first visible hint.
        lazyLoad();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds this fragment's view fields and keeps the unbinder so onDestroyView can clear
        // them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.getUserVisibleHint()) {
            onHidden();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because first display goes through lazyLoad.
        if (firstResume) {
            firstResume = false;
            return;
        }

        if (this.getUserVisibleHint()) {
            onShown();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (firstShow) {
                firstShow = false;
                lazyLoad();
            } else {
                onShown();
            }
        } else {
            if (firstHide) {
                firstHide = false;
                // The first hide gets its own hook; later hides call onHidden.
                onFirstHidden();
            } else {
                onHidden();
            }
        }
    }

}
