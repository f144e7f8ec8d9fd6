/*
 * Shows anchors in a two-column grid, filtered by a switch, and loads them through the injected
 * presenter. onLazyLoad builds the list first and then requests a fresh list. Pull-to-refresh,
 * toggling the switch and a followed_list_refresh event also reload from the start, while
 * onLoadMore asks for more. The presenter answers through showAnchors and the loading callbacks,
 * and each load sends 1 when the switch is checked and 0 otherwise. Tapping an item opens
 * AnchorDetailActivity with the anchor's fields as extras.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.AnchorContractView;
import com.valtabex.android.main.di.component.DaggerStatusAnchorsFragmentComponent;
import com.valtabex.android.main.mvp.model.entity.Anchors;
import com.valtabex.android.main.mvp.presenter.StatusAnchorsPresenter;
import com.valtabex.android.main.mvp.ui.activity.AnchorDetailActivity;
import com.valtabex.android.main.mvp.ui.adapter.VideoChatAdapter;
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter;
import com.valtabex.android.main.mvp.ui.widget.decoration.SpaceDecoration;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;

public class StatusAnchorsFragment extends BaseV2Fragment<StatusAnchorsPresenter>
        implements AnchorContractView, SwipeRefreshLayout.OnRefreshListener
        , RecyclerArrayAdapter.OnItemClickListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    @BindView(R.id.switch1)
    Switch aSwitch;
    /**
     * Created only in setupViews. Until then onRefresh and showAnchors return early.
     */
    private VideoChatAdapter adapter;

    private void setupViews() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        adapter = new VideoChatAdapter(getContext());
        adapter.setOnItemClickListener(this);
        // 7dp is converted to pixels for the screen density, and edge spacing is turned on so the
        // outer columns also get the gap.
        SpaceDecoration itemDecoration = new SpaceDecoration(SizeUtils.dp2px(7));
        itemDecoration.setIncludeEdge(true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        // The last item spans both columns
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only the final adapter position takes both columns. With 5 items, positions 0 to
                // 3 fill two rows of two and position 4 fills the third row alone.
                return position == recyclerView.getAdapter().getItemCount() - 1 ? 2 : 1;
            }
        });
        ArmsUtils.configRecyclerView(recyclerView, layoutManager);
    }

    public static StatusAnchorsFragment newInstance() {
        return new StatusAnchorsFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_status_anchors, container, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // throttleFirst passes the first switch change and drops any further changes within the
        // next second, so rapid toggling starts one reload per second at most.
        RxCompoundButton.checkedChanges(aSwitch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The presenter may not be injected yet when a change arrives, so the
                        // reload is skipped in that case.
                        if (mPresenter != null){
                            mPresenter.loadAnchors(true ,aBoolean ? 1 : 0);
                        }
                    }
                });
    }

    /**
     * The Boolean payload is ignored; any event posted with this tag just triggers a full reload
     * through onRefresh.
     */
    @Subscriber(tag = "followed_list_refresh")
    private void onListRefresh(Boolean anchors) {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if (adapter == null) {
            return;
        }
        // true asks the presenter to start over, so showAnchors will clear the list before adding.
        mPresenter.loadAnchors(true, aSwitch.isChecked() ? 1 : 0);
    }

    @Override
    public void onLoadMore() {
        // false asks for data to append to the current list, using the same switch filter as the
        // first load.
        mPresenter.loadAnchors(false, aSwitch.isChecked() ? 1 : 0);
    }

    @Override
    public void showAnchors(boolean reset, List<Anchors> anchors) {
        if (adapter == null) {
            return;
        }
        // Clearing only on reset lets a refresh replace the list while load-more results are
        // appended after existing rows.
        if (reset) {
            adapter.clear();
        }
        adapter.addAll(anchors);
        // The footer is told whether this batch had any items; a null or empty batch passes false.
        updateFooter(anchors != null && !anchors.isEmpty(), adapter);
        // The empty message appears only after a reset leaves no rows. For example, a refresh
        // returning 0 anchors shows it, while an empty load-more leaves it as it was.
        if (reset && adapter.getAllData().isEmpty()) {
            txtEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        // Each load hides the empty message first, so it stays visible only if the new reset
        // result is empty again.
        txtEmpty.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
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
    protected void onLazyLoad() {
        // The views are built before the first load because onRefresh and showAnchors ignore calls
        // until the adapter exists.
        setupViews();
        mPresenter.loadAnchors(true, aSwitch.isChecked() ? 1 : 0);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the fragment's component from the app-wide component with this fragment as the
        // view, then injects this fragment.
        DaggerStatusAnchorsFragmentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onItemClick(int position) {
        // A negative position has no item, so it is ignored before getItem is called.
        if (position < 0) return;
        Anchors item = adapter.getItem(position);
        Intent intent = new Intent(getActivity(), AnchorDetailActivity.class);
        // These string keys must match the ones AnchorDetailActivity reads, or the detail screen
        // gets no value for that field.
        intent.putExtra("id", item.getId());
        intent.putExtra("nick_name", item.getNick_name());
        intent.putExtra("portrait", item.getPortrait());
        intent.putExtra("age", item.getAge());
        intent.putExtra("nationality", item.getNationality());
        intent.putExtra("about_me", item.getAbout_me());
        intent.putExtra("online", item.getOnline());
        intent.putExtra("gender", item.getGender());
        startActivity(intent);
    }
}
