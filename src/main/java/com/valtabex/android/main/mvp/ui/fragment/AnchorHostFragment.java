/*
 * Shows anchors from AnchorHostPresenter in a two-column grid with pull-to-refresh. The list is
 * set up and first loaded only when BaseV2Fragment fires its lazy-load hook. After that, swipe
 * refresh asks for the first page again and the load-more footer asks for the next one. The
 * presenter answers through showAnchors, which replaces or appends items, updates the footer
 * through the base class and shows the empty text when a refresh returns nothing. showLoading and
 * hideLoading drive the swipe spinner.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.AnchorGridView;
import com.valtabex.android.main.di.AnchorHostFragmentComponent;
import com.valtabex.android.main.di.DaggerAnchorHostComponent;
import com.valtabex.android.main.mvp.model.entity.Anchors;
import com.valtabex.android.main.mvp.presenter.AnchorHostPresenter;
import com.valtabex.android.main.mvp.ui.activity.AnchorDetailActivity;
import com.valtabex.android.main.mvp.ui.adapter.VideoChatAdapter;
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter;
import com.valtabex.android.main.mvp.ui.widget.decoration.SpaceDecoration;

import java.util.List;

public class AnchorHostFragment extends BaseV2Fragment<AnchorHostPresenter> implements AnchorGridView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.txt_empty)
    TextView txtEmpty;

    private VideoChatAdapter adapter;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_anchor_host, container, false);
    }

    /**
     * Runs from onLazyLoad. The adapter is null until then, so showAnchors and onLoadMore depend
     * on this having run first.
     */
    private void setupRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        // Gaps of 7dp between cells, outer edges included, converted to pixels.
        SpaceDecoration spaceDecoration = new SpaceDecoration(SizeUtils.dp2px(7));
        spaceDecoration.setIncludeEdge(true);
        recyclerView.addItemDecoration(spaceDecoration);


        adapter = new VideoChatAdapter(getContext());

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A negative position has no item to read, so the click is dropped.
                if (position < 0) {
                    return;
                }
                Anchors anchor = adapter.getItem(position);

                // Each anchor field the detail screen needs goes in as its own intent extra rather
                // than as the Anchors object.
                Intent intent = new Intent(getActivity(), AnchorDetailActivity.class);
                intent.putExtra("id", anchor.getId());
                intent.putExtra("nick_name", anchor.getNick_name());
                intent.putExtra("portrait", anchor.getPortrait());
                intent.putExtra("age", anchor.getAge());
                intent.putExtra("nationality", anchor.getNationality());
                intent.putExtra("about_me", anchor.getAbout_me());
                intent.putExtra("online", anchor.getOnline());
                intent.putExtra("gender", anchor.getGender());
                getActivity().startActivity(intent);
            }

        });

        recyclerView.setAdapter(adapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Only the last position takes both columns. For 7 items, positions 0 to 5 fill three rows
        // and position 6 takes a row alone.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the last item (footer) spans the full width
                return position == (recyclerView.getAdapter().getItemCount() - 1) ? 2 : 1;
            }
        });

        ArmsUtils.configRecyclerView(recyclerView, gridLayoutManager);
    }

    @Override
    public void onLoadMore() {
        // Called through the load-more footer that BaseV2Fragment registers with this fragment as
        // listener. False asks for a page to append rather than a reload.
        mPresenter.loadAnchors(false);
    }

    @Override
    public void showAnchors(boolean refresh, List<Anchors> anchorsList) {
        // A refresh drops the old items so the new first page replaces them.
        if (refresh) {
            adapter.clear();
        }
        adapter.addAll(anchorsList);
        // A non-empty page keeps the footer loading for more. An empty or null page stops it,
        // which ends paging.
        updateFooter(anchorsList != null && !anchorsList.isEmpty(), adapter);

        if (refresh) {
            // The empty text appears only after a refresh that leaves no items. An empty load-more
            // page leaves the list as it is, and showLoading hides the text again.
            if (adapter.getAllData().isEmpty()) {
                txtEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onLazyLoad() {
        // The empty-state icon sits above the text, which is white.
        txtEmpty.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.nodata_empty_icon_write, 0, 0);
        txtEmpty.setTextColor(Color.WHITE);

        // The list is set up before the first load so the presenter's reply finds an adapter.
        setupRecyclerView();
        mPresenter.loadAnchors(true);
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
        AnchorHostFragmentComponent.AnchorHostFragmentComponentBuilder builder = DaggerAnchorHostComponent.builder();
        builder.setComponent(appComponent);
        builder.setModule(this);
        AnchorHostFragmentComponent component = builder.build();
        component.inject(this);
    }

    @Override
    public void onRefresh() {
        // True makes showAnchors clear the list before adding the first page.
        mPresenter.loadAnchors(true);
    }

    @Override
    public void showLoading() {
        txtEmpty.setVisibility(View.GONE);

        // The null check covers calls that arrive after unbind has cleared the view fields.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
