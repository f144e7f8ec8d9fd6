/*
 * Shows the user's blocked list and lets them unblock an entry. It also opens a detail screen for
 * a tapped row. A tap on a row's own button stores that row in selectedEntity and opens a confirm
 * dialog. Confirming asks the presenter to delete that id, and dismissDialog later removes the
 * same entity from the injected list, shows the empty text if nothing is left, and redraws the
 * adapter. The list is reloaded through the presenter on every resume. Pull-to-refresh is switched
 * off, and onRefresh only stops the spinner.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.VideoCallView;
import com.valtabex.android.main.di.BlockedListActivityComponent;
import com.valtabex.android.main.di.BlockedListComponent;
import com.valtabex.android.main.mvp.model.entity.BlockedEntity;
import com.valtabex.android.main.mvp.presenter.BlockedListPresenter;
import com.valtabex.android.main.mvp.ui.adapter.BlockedListAdapter;

import timber.log.Timber;

import java.util.List;

import javax.inject.Inject;

public class BlockedListActivity extends BaseV2Activity<BlockedListPresenter> implements VideoCallView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Shared between the row-button listener, which sets it, and both the dialog's confirm handler
     * and dismissDialog, which read it. It is not cleared after cancel or after removal, so it
     * keeps the last tapped row.
     */
    BlockedEntity selectedEntity;
    @Inject
    List<BlockedEntity> blockedList;
    @Inject
    BlockedListAdapter adapter;
    @Inject
    RecyclerView.LayoutManager layoutManager;
    @BindView(R.id.rec_list_blocked)
    RecyclerView recListBlocked;
    @BindView(R.id.swipe_refresh_layout_blocked)
    SwipeRefreshLayout swipeRefreshLayoutBlocked;
    @BindView(R.id.toolbar_title_template_one)
    TextView toolbarTitleTemplateOne;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;

    /**
     * Needs the bound views and the injected adapter and layout manager, so it runs from initData
     * after binding and injection have both happened.
     */
    private void initListeners() {
        swipeRefreshLayoutBlocked.setOnRefreshListener(this);
        // Row click: the tapped entity's fields are copied into intent extras for
        // AnchorDetailActivity under the keys "id", "nick_name", "portrait", "age", "nationality",
        // "about_me" and "online".
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<BlockedEntity>() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull BlockedEntity data, int position) {
                Timber.i(data.getId() + data.getNick_name());
                Intent intent = new Intent(getActivity(), AnchorDetailActivity.class);
                intent.putExtra("id", data.getId());
                intent.putExtra("nick_name", data.getNick_name());
                intent.putExtra("portrait", data.getPortrait());
                intent.putExtra("age", data.getAge());
                intent.putExtra("nationality", data.getNationality());
                intent.putExtra("about_me", data.getAbout_me());
                intent.putExtra("online", data.getOnline());
                getActivity().startActivity(intent);
            }
        });
        // A second listener, separate from the row click, for the row's unblock button. It only
        // records the row and asks for confirmation, and nothing is deleted here.
        adapter.setItemClickListener(new BlockedListAdapter.ItemClickListener<BlockedEntity>() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull BlockedEntity data, int position) {
                Timber.i("onButtonlick" + data.getId() + data.getNick_name());
                selectedEntity = data;
                showUnblockDialog();
            }
        });
        recListBlocked.setAdapter(adapter);
        ArmsUtils.configRecyclerView(recListBlocked, layoutManager);
    }

    @Override
    public void showLoading() {
        Timber.tag(TAG).d("showLoading");
        swipeRefreshLayoutBlocked.setRefreshing(true);
        txtEmpty.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        Timber.tag(TAG).d("hideLoading");
        swipeRefreshLayoutBlocked.setRefreshing(false);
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

    /**
     * Because this runs on every resume, including the first one after creation, coming back from
     * the detail screen reloads the list too.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.refresh();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component is built from the app component plus this activity, and inject fills the
        // @Inject fields. This must happen before initData uses adapter and layoutManager.
        BlockedListActivityComponent.Builder builder = BlockedListComponent.builder();
        builder.appComponent(appComponent);
        builder.activity(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_blocked_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Disabling the layout stops the pull gesture, so the spinner only turns through
        // showLoading and hideLoading.
        swipeRefreshLayoutBlocked.setEnabled(false);
        toolbarTitleTemplateOne.setText(getString(R.string.settings_blocked_list));
        initListeners();
    }

    public void showUnblockDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_unblock, null, false);
        builder.setView(view);
        // The holder binds rl_unblock, rl_cancel and tv_info from the freshly inflated dialog
        // layout through the generated ViewHolder binding class.
        ViewHolder holder = new ViewHolder(view);
        if (selectedEntity != null) {
            // The label is the selected nickname followed by "?", which completes a question held
            // in the dialog layout.
            holder.tvInfo.setText(selectedEntity.getNick_name() + "?");
        }
        // show both creates and displays the dialog. The click handlers are attached afterwards so
        // they can capture this dialog instance and dismiss it.
        AlertDialog dialog = builder.show();
        holder.rlUnblock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog is dismissed before the request is sent. The list itself changes only
                // when dismissDialog is called back.
                mPresenter.deleteBlacklist(selectedEntity.getId());
            }
        });
        holder.rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void dismissDialog() {
        // The removal relies on BlockedEntity equality with the stored selection. The empty text
        // appears only when this removal leaves the list empty, and notifyDataSetChanged runs in
        // every case so the removed row disappears.
        blockedList.remove(selectedEntity);
        if (blockedList.isEmpty()) resetState();
        adapter.notifyDataSetChanged();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void resetState() {
        // Only makes the empty text visible, and the next showLoading hides it again.
        txtEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayoutBlocked.setRefreshing(false);
    }

    /**
     * Holds the views of the unblock dialog layout, not of a list row. A new holder is bound for
     * each dialog shown.
     */
    static class ViewHolder {
        @BindView(R.id.rl_unblock)
        RelativeLayout rlUnblock;
        @BindView(R.id.rl_cancel)
        RelativeLayout rlCancel;
        @BindView(R.id.tv_info)
        TextView tvInfo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
