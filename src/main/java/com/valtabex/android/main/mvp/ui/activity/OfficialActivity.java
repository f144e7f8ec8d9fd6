/*
 * Loads the official messages kept on this device through the presenter and shows them in a list,
 * with an empty-state text when there are none. initData builds the adapter before asking for
 * history, because the answer fills that adapter. Loading callbacks do nothing, and the event bus
 * is off.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.OfficialContractListView;
import com.valtabex.android.main.di.OfficialComponent;
import com.valtabex.android.main.di.OfficialComponentImpl;
import com.valtabex.android.main.mvp.model.entity.OfficialEntity;
import com.valtabex.android.main.mvp.presenter.OfficialPresenter;
import com.valtabex.android.main.mvp.ui.adapter.OfficialAdapter;

import java.util.List;

/**
 * The official messages kept on this device for the signed-in user, newest first. Opened from the
 * pinned official row of the conversation list.
 */
public class OfficialActivity extends BaseV2Activity<OfficialPresenter> implements OfficialContractListView {

    private RecyclerView officialList;
    private TextView emptyTxt;
    private OfficialAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The builder takes the app component and this view before build, and injection then
        // supplies the mPresenter that initData uses.
        OfficialComponent.Builder builder = OfficialComponentImpl.builder();
        builder.setAppComponent(appComponent);
        builder.setModule(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_official;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleView.setText(R.string.valtabex_official);
        officialList = findViewById(R.id.rlv_official_list);
        emptyTxt = findViewById(R.id.txt_empty);
        adapter = new OfficialAdapter(this);
        officialList.setAdapter(adapter);
        ArmsUtils.configRecyclerView(officialList, new LinearLayoutManager(this));
        mPresenter.loadHistory(true);
    }

    @Override
    public void showOfficials(boolean dataExists, List<OfficialEntity> data) {
        // The presenter answers on a background thread; the list is filled on the main thread.
        runOnUiThread(() -> {
            // Clearing first makes each answer replace the list instead of extending it.
            adapter.clear();
            adapter.addAll(data);
            // The empty text follows the adapter's contents after the update: for example, an
            // empty answer shows it and three entries hide it.
            emptyTxt.setVisibility(adapter.getAllData().isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public boolean useEventBus() {
        // No event bus registration is needed, since results come only through showOfficials.
        return false;
    }

    /**
     * Loading is not indicated on this screen.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Messages here appear as toasts, not through MessageUtils.show.
        MessageUtils.showToast(this, message);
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
}
