/*
 * Shows a selectable list of languages and applies the chosen one when confirm is pressed.
 * initData takes the current language index as the starting selection, wires the list's click
 * handler and asks the presenter to load languages. Clicks move the selection in the shared list,
 * and the confirm handler compares it with the stored index. Changing language uploads it, saves
 * it and restarts the app from SplashActivity.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.SplashActivity;
import com.valtabex.android.main.app.n.LanguageManager;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.LanguageView;
import com.valtabex.android.main.di.LanguageComponent;
import com.valtabex.android.main.di.LanguageComponentImpl;
import com.valtabex.android.main.mvp.model.entity.LanguageEntity;
import com.valtabex.android.main.mvp.presenter.LanguagePresenter;
import com.valtabex.android.main.mvp.ui.adapter.LanguageListAdapter;

import java.util.List;

public class LanguageActivity extends BaseV2Activity<LanguagePresenter> implements LanguageView {

    RecyclerView.LayoutManager layoutManager;
    @BindView(R.id.toolbar_title_template_two)
    TextView toolbarTitleLanguage;
    @BindView(R.id.rec_list_lan)
    RecyclerView recListLan;
    List<LanguageEntity> languageList;
    LanguageListAdapter languageAdapter;

    /**
     * Index into languageList of the chosen entry. It starts as the saved language index, so
     * pressing confirm without tapping anything just closes the screen.
     */
    private int selectedPosition = 0;


    private void setupRecyclerView() {
        languageAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<LanguageEntity>() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull LanguageEntity data, int position) {
                List<LanguageEntity> listData = getLanguageList();
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).getId() == data.getId()) {
                        listData.get(i).setSelected(true);
                    } else {
                        listData.get(i).setSelected(false);
                    }
                }
                languageAdapter.notifyDataSetChanged();
                selectedPosition = position;
            }
        });
        recListLan.setAdapter(languageAdapter);

        ArmsUtils.configRecyclerView(recListLan, layoutManager);
    }

    @Override
    public List<LanguageEntity> getLanguageList() {
        return this.languageList;
    }

    @Override
    public RecyclerView.Adapter getListAdapter() {
        return this.languageAdapter;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        LanguageComponent.Builder builder = LanguageComponentImpl.builder();
        builder.withAppComponent(appComponent);
        builder.withModule(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_language;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitleLanguage.setText(getString(R.string.settings_language));
        // Read before setupRecyclerView and before the presenter loads data, so a click can never
        // be overwritten by this default.
        selectedPosition = LanguageManager.getInstance().getLanguageIndex();
        setupRecyclerView();
        mPresenter.loadLanguages();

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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        MessageUtils.show(this, message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.confirm)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.confirm) {
            // Example: saved index 2, user taps row 0. selectedPosition 0 differs from 2, so entry
            // 0's lang value is uploaded under key "lang" and index 0 is saved. Every activity is
            // finished, and SplashActivity starts in a cleared task so the app reloads in the new
            // language.
            if (selectedPosition == LanguageManager.getInstance().getLanguageIndex()) {
                finish();
            } else {
                mPresenter.uploadLanguage("lang", getLanguageList().get(selectedPosition).getLang());
                LanguageManager.getInstance().setLanguage(selectedPosition);
                ActivityUtils.finishAllActivities();
                Intent intent = new Intent(this, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ActivityUtils.startActivity(intent);
            }
        }
    }
}
