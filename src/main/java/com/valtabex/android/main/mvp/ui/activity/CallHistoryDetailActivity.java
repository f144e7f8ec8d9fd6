/*
 * Shows one caller's profile header, their list of past calls and how long ago they were active,
 * with a button to start a video call. Callers build the launch intent with newIntent. initData
 * reads the extras back, fills the header, and then asks the presenter for the call list and the
 * offline duration. The presenter answers through showCallHistory and showDuration. The video-call
 * button is refused when the online flag read from the intent is false.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.analytics.AnalyticsManager;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.CallHistoryListView;
import com.valtabex.android.main.di.CallHistoryDetailActivityComponent;
import com.valtabex.android.main.di.CallHistoryDetailComponentImpl;
import com.valtabex.android.main.mvp.model.entity.CallHistoryEntity;
import com.valtabex.android.main.mvp.presenter.CallHistoryDetailPresenter;
import com.valtabex.android.main.mvp.ui.adapter.CallListAdapter;

import java.util.List;

public class CallHistoryDetailActivity extends BaseV2Activity<CallHistoryDetailPresenter> implements CallHistoryListView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * userId, nickName, portrait and online are all set from the launch intent in initData and
     * read again when the video call starts.
     */
    private int userId;
    /**
     * A fixed 30 that is passed unchanged as the fourth argument to VideoInvitationActivity.start.
     */
    private int pageSize = 30;
    private String nickName;
    private String portrait;
    private boolean online;
    @BindView(R.id.rec_list_calls)
    RecyclerView recListCalls;
    @BindView(R.id.swipe_refresh_layout_calls)
    SwipeRefreshLayout swipeRefreshLayoutCalls;
    @BindView(R.id.img_call_detail_bg)
    ImageView bgImg;
    @BindView(R.id.iv_call_detail_header)
    ImageView ivCallDetailHeader;
    @BindView(R.id.tv_call_detail_name)
    TextView tvCallDetailName;
    @BindView(R.id.tv_call_detail_id)
    TextView tvCallDetailID;
    @BindView(R.id.tv_call_detail_active)
    TextView tvCallDetailActive;
    @BindView(R.id.iv_vip)
    ImageView ivVIP;
    private CallListAdapter adapter;


    private void initRecyclerView() {
        swipeRefreshLayoutCalls.setOnRefreshListener(this);
        adapter = new CallListAdapter(this);
        recListCalls.setAdapter(adapter);
        ArmsUtils.configRecyclerView(recListCalls, new LinearLayoutManager(this));
    }


    /**
     * The extra keys written here must match the keys that initData reads. "is_vip" is read there
     * but is not kept in a field.
     */
    public static Intent newIntent(Context context, int id, String nickName, String portrait, boolean isVip, boolean online) {
        Intent intent = new Intent(context, CallHistoryDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("nick_name", nickName);
        intent.putExtra("portrait", portrait);
        intent.putExtra("is_vip", isVip);
        intent.putExtra("online", online);
        return intent;
    }

    @Override
    public void showCallHistory(boolean clean, List<CallHistoryEntity> callHistoryEntities) {
        if (clean) {
            adapter.clear();
        }
        adapter.addAll(callHistoryEntities);
    }

    // duration is given in seconds
    @Override
    public void showDuration(long duration) {
        // The branches split the seconds as follows. 0 means active now. Any value below 3600,
        // including a negative one, means within one hour. 7300 gives 7300 / 3600 = 2 hours ago,
        // with integer division rounding down. 200000 gives 200000 / 86400 = 2 days ago.
        if (duration == 0) {
            tvCallDetailActive.setText(getString(R.string.active_now));
        } else if (duration < 3600L) {
            tvCallDetailActive.setText(getString(R.string.active_within_one_hour));
        } else if (duration < 86400L) {
            int hours = (int) (duration / 3600L);
            tvCallDetailActive.setText(String.format(getString(R.string.active_hours_ago), hours));
        } else {
            int days = (int) (duration / 86400L);
            tvCallDetailActive.setText(String.format(getString(R.string.active_days_ago), days));
        }
    }

    @Override
    public void showLoading() {
        swipeRefreshLayoutCalls.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayoutCalls.setRefreshing(false);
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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CallHistoryDetailActivityComponent.Builder builder = CallHistoryDetailComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.activity(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_call_history_detail2;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        AnalyticsManager.getInstance().trackEvent("callhistory_detail_enter_event");

        Intent intent = getIntent();
        // A missing "id" extra falls back to 0, which is then shown as "ID:0" and sent with both
        // presenter requests.
        userId = intent.getIntExtra("id", 0);
        nickName = intent.getStringExtra("nick_name");
        portrait = intent.getStringExtra("portrait");
        online = intent.getBooleanExtra("online", false);

        tvCallDetailName.setText(nickName);
        tvCallDetailName.setTextColor(getResources().getColor(intent.getBooleanExtra("is_vip", false)?R.color.rank__name_vip:R.color.white));
        tvCallDetailID.setText("ID:" + userId);
        ivVIP.setVisibility(intent.getBooleanExtra("is_vip", false) ? View.VISIBLE : View.GONE);
        Glide.with(this).load(R.drawable.home_default_bj_image).into(bgImg);
        // This is a placeholder formatted with 0, and it stays until showDuration replaces the
        // text.
        tvCallDetailActive.setText(String.format(getString(R.string.active_time), 0));
        // If the portrait URL is null or fails to load, the error drawable shows the same default
        // portrait as the placeholder.
        Glide.with(this).load(portrait).circleCrop()
                .placeholder(R.drawable.me_img_default_portrait)
                .error(R.drawable.me_img_default_portrait)
                .into(ivCallDetailHeader);

        // The adapter has to exist before the presenter requests below can deliver rows to
        // showCallHistory.
        initRecyclerView();
        mPresenter.requestCallHistory(userId);
        mPresenter.requestOffDuration(userId);
    }

    @Override
    protected int getStatusBarColor() {
        // Together with the transparent toolbar set in centerTitle, this lets the background image
        // show behind the bars.
        return Color.TRANSPARENT;
    }

    @Override
    protected void centerTitle() {
        super.centerTitle();
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        titleView.setText(getResources().getStringArray(R.array.news_top_tag_values)[1]);
    }

    @Override
    public void onRefresh() {
        // There is no reload here, so a pull only hides the spinner again.
        swipeRefreshLayoutCalls.setRefreshing(false);
    }

    @OnClick({R.id.rl_video_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_video_chat:
                // The online flag comes only from the launch intent, and showDuration does not
                // update it, so the button's result follows the state at launch.
                if (!online) {
                    ToastUtils.showShort(R.string.the_other_side_not_avail_now);
                    return;
                }
                VideoInvitationActivity.start(this, userId, pageSize, nickName, portrait);
                AnalyticsManager.getInstance().trackEvent("callhistory_detail_videochat_click_event");
                break;
        }
    }
}
