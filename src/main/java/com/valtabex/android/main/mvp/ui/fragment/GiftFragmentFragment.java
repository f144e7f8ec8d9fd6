/*
 * Displays a four-column grid of gifts and forwards item taps to a listener supplied by the
 * caller. newInstance stores the gift list and the listener directly on the new instance. initData
 * then builds the grid and an adapter over that list, passing taps on only when the listener is
 * not null. View fields are bound in onCreateView and released in onDestroyView, and the loading
 * callbacks do nothing.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.UpdateContractView;
import com.valtabex.android.main.di.GiftFragmentComponentImpl;
import com.valtabex.android.main.di.GiftFragmentFragmentComponent;
import com.valtabex.android.main.mvp.model.entity.GiftResponse;
import com.valtabex.android.main.mvp.presenter.GiftFragmentPresenter;
import com.valtabex.android.main.mvp.ui.adapter.VideoGiftListAdapter;

import java.util.ArrayList;
import java.util.List;

public class GiftFragmentFragment extends BaseFragment<GiftFragmentPresenter> implements UpdateContractView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Defaults to an empty list, so the grid is empty when no list is supplied; the adapter is
     * built over this same reference.
     */
    List<GiftResponse> gifts = new ArrayList<>();
    /**
     * May be null, in which case taps are dropped.
     */
    private DefaultAdapter.OnRecyclerViewItemClickListener<GiftResponse> itemClickListener;

    /**
     * Stores the list and listener on the new fragment for initData to use.
     */
    public static GiftFragmentFragment newInstance(List<GiftResponse> gifts, DefaultAdapter.OnRecyclerViewItemClickListener<GiftResponse> itemClickListener) {
        GiftFragmentFragment ff = new GiftFragmentFragment();
        ff.gifts = gifts;
        ff.itemClickListener = itemClickListener;
        return ff;
    }

    Unbinder unbinder;

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Four gifts per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        ArmsUtils.configRecyclerView(recyclerView, layoutManager);

        DefaultAdapter<GiftResponse> mAdapter = new VideoGiftListAdapter(gifts);
        // Wraps the caller's listener, so a null listener simply ignores the tap.
        mAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<GiftResponse>() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull GiftResponse data, int position) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, viewType, data, position);
                }
            }
        });

        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gift, container, false);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills recyclerView, which initData configures and fills.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clears recyclerView through the binding; a second unbind would throw.
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the DI component with the app component and this fragment as the view, then
        // injects into this fragment.
        GiftFragmentFragmentComponent.Builder builder = GiftFragmentComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message, then shows it as a toast on the host activity.
        Preconditions.checkNotNull(message);
        MessageUtils.showToast(getActivity(), message);
    }
}
