/*
 * Incoming video call screen: it reads the caller from RemoteInvitationHolder, loads the caller's
 * profile through the presenter and, for user_type 0, ties the accept button to a balance check.
 * Accepting requests camera and microphone permissions and asks the presenter to accept the
 * invitation. showAvatarUploaded then parses the invitation content into an order ID and token and
 * opens VideoChatReceiverActivity. Hanging up, errors and a short balance reject through
 * refuseCall, while cancel, failure and refusal events from EventBus, plus several presenter
 * callbacks, reset CallStateManager and close the screen.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.analytics.AnalyticsManager;
import com.valtabex.android.main.app.call.CallController;
import com.valtabex.android.main.app.call.CallStateManager;
import com.valtabex.android.main.app.call.RemoteInvitationHolder;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.di.DaggerVideoResponseComponent;
import com.valtabex.android.main.di.VideoResponseActivityComponent;
import com.valtabex.android.main.contract.UserInfoView;
import com.valtabex.android.main.mvp.model.entity.UserInfo;
import com.valtabex.android.main.mvp.presenter.VideoResponsePresenter;
import com.valtabex.android.main.mvp.ui.dailog.VideoInvitationDialog;

import io.agora.rtm.RemoteInvitation;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class VideoResponseActivity extends BaseV2Activity<VideoResponsePresenter> implements UserInfoView {

    @BindView(R.id.img_video_response_bg)
    ImageView bgImg;
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.tv_nike_name)
    TextView tvNikeName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_accept)
    ImageView ivAccept;
    private PowerManager.WakeLock wakeLock = null;
    private VideoInvitationDialog invitationDialog = null;

    private int userId;
    /**
     * Price used for balance checks and passed to VideoChatReceiverActivity; it stays 30 in this
     * screen, since showUserInfo only changes the displayed text.
     */
    private int price = 30;

    /**
     * Latest balance passed to showCoins.
     */
    private int coins;

    /**
     * Resets the call state first, then rejects the held invitation if a presenter exists; it does
     * not finish the screen itself.
     */
    private void refuseCall() {
        CallStateManager.getInstance().reset();

        if (mPresenter != null) {
            mPresenter.rejectInvitation(RemoteInvitationHolder.getRemoteInvitation());
        }
    }

    @Override
    public void showError(String error) {
        refuseCall();
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // The displayed price comes from userInfo.
        String priceText = getString(R.string.video_golds_one_minite, userInfo.getPrice());
        tvPrice.setText(priceText);
        tvNikeName.setText(userInfo.getNick_name());
        Glide.with(this)
                .load(userInfo.getPortrait())
                .error(R.drawable.me_img_default_portrait)
                .circleCrop()
                .into(ivPortrait);
    }

    /**
     * One dialog is created lazily and reused, with the current price set each time; nothing is
     * shown while the activity is finishing.
     */
    private void showInvitationDialog(int coin) {
        if (isFinishing()) {
            return;
        }

        if (invitationDialog == null) {
            invitationDialog = new VideoInvitationDialog(this);
        }

        invitationDialog.setPrice(price);
        invitationDialog.show(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The latest balance is read when the dialog is dismissed, so dismissing it while
                // the balance is still short rejects the call.
                if (coins < price) {
                    refuseCall();
                }
            }
        });
    }

    @Subscriber(tag = "remote_invitation_canceled")
    private void onRemoteInvitationCanceled(RemoteInvitation rInvitation) {
        Toast.makeText(this, R.string.remote_cancel_the_video_call, Toast.LENGTH_SHORT).show();

        CallStateManager.getInstance().reset();
        finish();
    }

    @Subscriber(tag = "remote_invitation_failure")
    private void onRemoteInvitationFailure(RemoteInvitation rInvitation) {
        Toast.makeText(this, R.string.remote_cancel_the_video_call, Toast.LENGTH_SHORT).show();

        CallStateManager.getInstance().reset();
        finish();
    }

    @Subscriber(tag = "remote_invitation_refused")
    private void onRemoteInvitationRefused(RemoteInvitation rInvitation) {
        Toast.makeText(this, R.string.remote_refuse_the_video_call, Toast.LENGTH_SHORT).show();

        CallStateManager.getInstance().reset();
        finish();
    }

    /**
     * 显示用户余额
     *
     * @param coin
     */
    @Override
    public void showCoins(int coin) {
        // coins is stored before any dismiss so the dialog's listener sees the new value: with
        // price 30, a report of 10 shows the dialog, and a later report of 40 dismisses it with
        // coins already 40, so the call is not rejected.
        coins = coin;
        if (coin < price) {
            showInvitationDialog(coin);
        } else {
            if (invitationDialog != null) {
                invitationDialog.dismiss();
            }
            // Accept is made clickable only here and, for user types other than 0, in onResume.
            ivAccept.setClickable(true);
        }
    }


    @Override
    public void showEmptyState() {
        CallStateManager.getInstance().reset();
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
    protected void onCreate(Bundle savedInstanceState) {
        // With no peer ID the activity is marked to finish, but super.onCreate and the binding
        // still run.
        if (TextUtils.isEmpty(CallStateManager.getInstance().getPeerId())) {
            finish();
        }
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        AnalyticsManager.getInstance().trackEvent("call_response_enter_event");
        // Registers for the remote invitation events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Without a held invitation there is no caller to show, so the screen closes before any
        // request is made.
        if (RemoteInvitationHolder.getRemoteInvitation() == null) {
            finish();
            return;
        }
        // Throws if the caller ID is not numeric.
        userId = Integer.parseInt(RemoteInvitationHolder.getRemoteInvitation().getCallerId());
        mPresenter.fetchUserInfo(userId);
        // Shows the default price until showUserInfo replaces the text.
        String priceText = String.format(getResources()
                .getString(R.string.video_golds_one_minite), price);
        tvPrice.setText(priceText);

        Glide.with(this)
                .load(R.drawable.call_callbackground_bj_image)
                .into(bgImg);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_response2;
    }

    @Override
    public void onSaveSuccess() {
        CallStateManager.getInstance().reset();
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        VideoResponseActivityComponent.VideoResponseActivityComponentBuilder videoResponseActivityComponentBuilder =
                DaggerVideoResponseComponent.builder();
        videoResponseActivityComponentBuilder.appComponent(appComponent);
        videoResponseActivityComponentBuilder.videoResponseModule(this);
        videoResponseActivityComponentBuilder.build().inject(this);
    }

    @Override
    public void showAvatarUploaded() {
        if (RemoteInvitationHolder.getRemoteInvitation() == null) {
            onSaveSuccess();
            return;
        }

        // The content is expected as order ID and token separated by a comma, e.g. "1234,abc"
        // gives order 1234 and token "abc". Fewer than two parts closes the screen, and a
        // non-numeric first part makes parseInt throw.
        String[] invitationContent = RemoteInvitationHolder.getRemoteInvitation().getContent().split(",");
        if (invitationContent.length < 2) {
            onSaveSuccess();
            return;
        }

        startActivity(VideoChatReceiverActivity.newIntent(this, userId,
                Integer.parseInt(invitationContent[0]), invitationContent[1], price));
        finish();
    }

    @Override
    public void hideKeyboard() {
        CallStateManager.getInstance().reset();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Ringing stops whenever this screen is destroyed.
        CallController.getInstance().stopRinging();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key; every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 禁用返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For user_type 0, the default when unset, the presenter is asked for a count on each
        // resume; other user types can accept at once.
        if (SPStaticUtils.getInt("user_type", 0) == 0) {
            mPresenter.fetchPendingCount();
        } else {
            ivAccept.setClickable(true);
        }

        if (wakeLock != null) {
            wakeLock.acquire(120 * 1000L);
        }
    }

    @SuppressLint("WrongConstant")
    @OnClick({R.id.iv_accept, R.id.iv_hang_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_accept:
                // Accept goes ahead only after camera and microphone are both granted; denial does
                // nothing.
                PermissionUtils.permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                AnalyticsManager.getInstance().trackEvent("call_answer_click_event");

                                // If the invitation is gone by the time permission is granted,
                                // onSaveSuccess resets the call state and closes the screen.
                                if (RemoteInvitationHolder.getRemoteInvitation() == null) {
                                    onSaveSuccess();
                                } else {
                                    mPresenter.acceptInvitation(RemoteInvitationHolder.getRemoteInvitation());
                                }
                            }

                            @Override
                            public void onDenied() {

                            }
                        }).request();
                break;
            case R.id.iv_hang_up:
                AnalyticsManager.getInstance().trackEvent("call_refuse_click_event");
                refuseCall();
                break;
        }
    }
}
