/*
 * Shows another user's profile in two passes: initData fills the header from the intent extras,
 * sets up both lists, then asks the presenter for the server's data, which arrives through
 * showUserInfo, showGifts and showPrivateVideos. The fields userId, nickName, portrait, online,
 * price, isVip and followed are the shared state. The header writes them first, showUserInfo
 * overwrites most of them, and the click handlers read them to build the follow request, the text
 * chat and the video invitation. A follow result comes back through setLoading, which flips
 * followed and redraws the button. The toolbar menu opens the report and block sheet, whose
 * choices go to the presenter.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.UserProfileView;
import com.valtabex.android.main.di.AnchorDetailComponent;
import com.valtabex.android.main.mvp.model.entity.GiftResponse;
import com.valtabex.android.main.mvp.model.entity.PrivateVideo;
import com.valtabex.android.main.mvp.model.entity.UserInfo;
import com.valtabex.android.main.mvp.presenter.AnchorDetailPresenter;
import com.valtabex.android.main.mvp.ui.adapter.GiftReceivedListAdapter;
import com.valtabex.android.main.mvp.ui.adapter.PrivateVideoListAdapter;
import com.valtabex.android.main.mvp.ui.dailog.DialogHelper;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Profile of another user, opened from the anchor lists and the blocked list with the extras id,
 * nick_name, portrait, age, nationality, about_me, online and gender. The header shows the extras
 * at once; the server's profile, received gifts and private photos and videos follow from
 * loadAnchorDetail. From here the user can follow or unfollow, report or block, start a video
 * call or a text chat, and open a private photo or video to unlock it.
 */
public class AnchorDetailActivity extends BaseV2Activity<AnchorDetailPresenter> implements UserProfileView {
    @BindView(R.id.img_anchor_detail_header_bg)
    ImageView headerBgImg;
    @BindView(R.id.img_anchor_detail_header_head)
    ImageView headerHeadImg;
    @BindView(R.id.txt_anchor_detail_header_name)
    TextView nameTxt;
    @BindView(R.id.txt_anchor_detail_header_age)
    TextView ageTxt;
    @BindView(R.id.txt_anchor_detail_header_id)
    TextView idTxt;
    @BindView(R.id.txt_anchor_detail_header_about)
    TextView aboutTxt;
    @BindView(R.id.txt_anchor_detail_country)
    TextView countryTxt;
    @BindView(R.id.view_anchor_detail_status)
    View statusView;
    @BindView(R.id.txt_anchor_detail_status)
    TextView statusTxt;
    @BindView(R.id.txt_anchor_detail_follow)
    TextView followTxt;
    @BindView(R.id.txt_anchor_detail_video_call_price)
    TextView videoCallPriceTxt;
    @BindView(R.id.txt_anchor_detail_gifts_received)
    TextView giftsReceivedTxt;
    @BindView(R.id.rlv_anchor_detail_rece_gift)
    RecyclerView giftList;
    @BindView(R.id.rect_list_private_video)
    RecyclerView privateVideoList;
    @BindView(R.id.empty_view_detail)
    TextView emptyView;

    /**
     * Defaults to 0 when the extra is missing; it is the id sent with every presenter request and
     * handed to the chat, unlock and invitation screens.
     */
    private int userId;
    private String nickName;
    private String portrait;
    /**
     * Read only from the extra; showUserInfo leaves it alone, so the status dot and the video call
     * check keep the opener's value.
     */
    private boolean online;
    /**
     * Coins a minute of a video call costs; the server's profile replaces the sibling screens'
     * default of 30.
     */
    private int price = 30;
    /**
     * Set only by showUserInfo and passed on to the text chat, so it is false until the server
     * answers.
     */
    private boolean isVip;
    /**
     * Decides whether the follow button sends follow or cancelFollow; false until showUserInfo or
     * setLoading sets it.
     */
    private boolean followed;

    private GiftReceivedListAdapter giftAdapter;
    private PrivateVideoListAdapter privateVideoAdapter;
    /**
     * Replaced on every showLoading, so hideLoading dismisses only the most recent dialog.
     */
    private DialogFragment loadingDialog;

    /**
     * Builds the injection component with this activity as the view; this supplies the mPresenter
     * that initData and the click handlers use.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        AnchorDetailComponent
                .builder()
                .appComponent(appComponent)
                .anchorDetailModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_anchor_detail;
    }

    /**
     * The extras fill the header before the server answers; a caller that sends no gender (the
     * blocked list) leaves the age badge with its default background.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        userId = intent.getIntExtra("id", 0);
        nickName = intent.getStringExtra("nick_name");
        portrait = intent.getStringExtra("portrait");
        // Counts as online only when the extra is exactly 1; a missing extra or any other number
        // shows offline.
        online = intent.getIntExtra("online", 0) == 1;

        nameTxt.setText(nickName);
        idTxt.setText(getString(R.string.anchor_detail_id, userId));
        ageTxt.setText(String.valueOf(intent.getIntExtra("age", 0)));
        // Gender 0 picks the male badge and 1 picks shape_anchor_age_bg; any other value,
        // including the -1 given when the extra is absent, keeps the layout's background.
        switch (intent.getIntExtra("gender", -1)) {
            case 0:
                ageTxt.setBackgroundResource(R.drawable.shape_anchor_age_male_bg);
                break;
            case 1:
                ageTxt.setBackgroundResource(R.drawable.shape_anchor_age_bg);
                break;
            default:
                break;
        }
        countryTxt.setText(intent.getStringExtra("nationality"));
        aboutTxt.setText(intent.getStringExtra("about_me"));
        statusView.setBackgroundResource(online ? R.drawable.shape_circle_green : R.drawable.shape_circle_gray);
        statusTxt.setText(online ? R.string.online : R.string.offline);
        // These helpers draw with the extra's portrait and the field defaults (not followed, price
        // 30), so the header is complete before the server answers; showUserInfo calls them again
        // with its values.
        showPortrait();
        showPrice();
        showFollowed();

        giftAdapter = new GiftReceivedListAdapter(this);
        ArmsUtils.configRecyclerView(giftList, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        giftList.setAdapter(giftAdapter);

        privateVideoAdapter = new PrivateVideoListAdapter(this);
        // A click opens the unlock screen with the clicked item and the owner's id; a negative
        // position is dropped before getItem is reached.
        privateVideoAdapter.setOnItemClickListener(position -> {
            if (position < 0) return;
            PrivateVideo video = privateVideoAdapter.getItem(position);
            startActivity(UnlockAlbumsActivity.newIntent(this, userId, video));
        });
        ArmsUtils.configRecyclerView(privateVideoList, new GridLayoutManager(this, 3));
        privateVideoList.setNestedScrollingEnabled(false);
        privateVideoList.setAdapter(privateVideoAdapter);

        // Requested last, after both adapters exist, because the presenter's callbacks write into
        // them.
        mPresenter.loadAnchorDetail(userId);
    }

    @Override
    protected void centerTitle() {
        // BaseV2Activity.onContentChanged calls this. The super call clears the title and sets the
        // back listener, and the white arrow set below replaces only the icon, so that listener
        // stays.
        super.centerTitle();
        // The header picture shows through the toolbar, which carries only the back arrow and
        // the report action.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        toolbar.setNavigationIcon(R.drawable.ic_common_tb_whiteback);
        toolbar.inflateMenu(R.menu.menu_anchor_detail);
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_anchor_detail_reprot) {
                showReportBlockDialog();
                return true;
            }
            // Returning false for any other item leaves it to the toolbar's default handling.
            return false;
        });
    }

    /**
     * The same URL is loaded twice, cropped to a circle for the avatar and centre-cropped for the
     * background, and each view gets its own error picture when loading fails.
     */
    private void showPortrait() {
        Glide.with(this)
                .load(portrait)
                .error(R.drawable.me_img_default_portrait)
                .circleCrop()
                .into(headerHeadImg);
        Glide.with(this)
                .load(portrait)
                .error(R.drawable.home_default_bj_image)
                .centerCrop()
                .into(headerBgImg);
    }

    /**
     * Formats price into video_golds_one_minite. It runs first with the field default and again
     * whenever showUserInfo stores the server's price.
     */
    private void showPrice() {
        videoCallPriceTxt.setText(getString(R.string.video_golds_one_minite, price));
    }

    private void showFollowed() {
        followTxt.setText(followed ? R.string.following : R.string.follow);
    }

    /**
     * An empty nick name or portrait from the server keeps the extras' value. The portrait is
     * reloaded only when its URL differs, which avoids two repeat Glide loads. Price, VIP and
     * follow state are always taken from the server, even when they are zero or false.
     */
    @Override
    public void showUserInfo(UserInfo userinfo) {
        if (!TextUtils.isEmpty(userinfo.getNick_name())) {
            nickName = userinfo.getNick_name();
            nameTxt.setText(nickName);
        }
        if (!TextUtils.isEmpty(userinfo.getPortrait()) && !userinfo.getPortrait().equals(portrait)) {
            portrait = userinfo.getPortrait();
            showPortrait();
        }
        price = userinfo.getPrice();
        isVip = userinfo.isIs_vip();
        followed = userinfo.isFollowed();
        showPrice();
        showFollowed();
    }

    /**
     * The presenter calls this with the new follow state once the server accepted a follow (true)
     * or an unfollow (false); the following tab is told to reload.
     */
    @Override
    public void setLoading(boolean loading) {
        followed = loading;
        showFollowed();
        EventBus.getDefault().post(true, "followed_list_refresh");
    }

    /**
     * Replaces the grid's contents rather than appending to them; the empty text shows whenever
     * the resulting list holds nothing.
     */
    @Override
    public void showPrivateVideos(List<PrivateVideo> videos) {
        privateVideoAdapter.clear();
        privateVideoAdapter.addAll(videos);
        emptyView.setVisibility(privateVideoAdapter.getAllData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Unlike the private list, an empty gift list hides both the heading and the row instead of
     * showing a placeholder.
     */
    @Override
    public void showGifts(List<GiftResponse> giftResponses) {
        giftAdapter.clear();
        giftAdapter.addAll(giftResponses);
        int visibility = giftAdapter.getAllData().isEmpty() ? View.GONE : View.VISIBLE;
        giftsReceivedTxt.setVisibility(visibility);
        giftList.setVisibility(visibility);
    }

    @OnClick({R.id.view_anchor_detail_fellow_bg, R.id.view_anchor_detail_message_bg, R.id.view_anchor_detail_video_chat_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_anchor_detail_fellow_bg:
                // The button text does not change here; it flips only when the presenter reports
                // the result through setLoading.
                if (followed) {
                    mPresenter.cancelFollow(String.valueOf(userId));
                } else {
                    mPresenter.follow(String.valueOf(userId));
                }
                break;
            case R.id.view_anchor_detail_message_bg:
                // online is passed on as 1 or 0, the same encoding the extra used.
                startActivity(TextChatActivity.newIntent(this, userId, nickName, portrait, isVip, online ? 1 : 0));
                break;
            case R.id.view_anchor_detail_video_chat_bg:
                // As on the call history screen, an offline user gets a toast and no invitation.
                if (!online) {
                    ToastUtils.showShort(R.string.the_other_side_not_avail_now);
                    return;
                }
                // price is the server's value once showUserInfo has run, and 30 before that.
                VideoInvitationActivity.start(this, userId, price, nickName, portrait);
                break;
        }
    }

    /**
     * Bottom sheet with report, block and cancel.
     */
    private void showReportBlockDialog() {
        // Every window change below comes after show() and works on the dialog's own window: decor
        // padding removed, full width, bottom gravity and the dialog_style animation.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.FullScreenDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_report_block, null, false);
        builder.setView(view);
        AlertDialog dialog = builder.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setWindowAnimations(R.style.dialog_style);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Each button dismisses the sheet before acting, so the report dialog opens alone and the
        // block request starts with the sheet gone.
        view.findViewById(R.id.bt_report).setOnClickListener(v -> {
            dialog.dismiss();
            showReportDialog();
        });
        view.findViewById(R.id.bt_report_block).setOnClickListener(v -> {
            dialog.dismiss();
            // Blocking goes straight to the presenter without a confirmation step.
            mPresenter.addBlacklist(userId);
        });
        view.findViewById(R.id.rl_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * The reason sent is the chosen type, followed by what the user wrote, if anything.
     */
    private void showReportDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBlackDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_report, null, false);
        builder.setView(view);
        RadioGroup typeGroup = view.findViewById(R.id.rg_report_type);
        EditText contentEdit = view.findViewById(R.id.et_report_content);
        for (String reason : getResources().getStringArray(R.array.report_reasons)) {
            RadioButton button = new RadioButton(this);
            // The RadioGroup can keep only one button checked, and report it through
            // getCheckedRadioButtonId, only when each button has its own id.
            button.setId(View.generateViewId());
            button.setText(reason);
            typeGroup.addView(button);
        }
        AlertDialog dialog = builder.show();
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            // When nothing is checked, getCheckedRadioButtonId gives View.NO_ID and the lookup
            // gives null, so the reason is only the trimmed text, which may be empty.
            RadioButton checked = typeGroup.findViewById(typeGroup.getCheckedRadioButtonId());
            String content = contentEdit.getText().toString().trim();
            // For example, a checked reason R with the text "  ads " gives "R: ads"; R with blank
            // text gives "R"; no choice with blank text sends an empty reason.
            String reason = checked == null ? content
                    : TextUtils.isEmpty(content) ? checked.getText().toString()
                    : checked.getText() + ": " + content;
            dialog.dismiss();
            mPresenter.prosecuteAnchor(userId, reason);
        });
    }

    @Override
    public void showLoading() {
        loadingDialog = DialogHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        // The null check covers a hideLoading that arrives before any showLoading.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here, before it reaches MessageUtils.
        Preconditions.checkNotNull(message);
        MessageUtils.showMessage(this, message);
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
     * Hands out the activity itself to callers that need a plain Activity.
     */
    public Activity getActivity() {
        return this;
    }
}
