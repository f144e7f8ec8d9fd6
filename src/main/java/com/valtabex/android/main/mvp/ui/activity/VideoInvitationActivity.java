/*
 * Outgoing video call screen: it shows the callee's name, portrait and per-minute price, checks
 * the caller's balance, then starts ringing, a timeout timer and a prepare request through the
 * presenter. The presenter reports back through the VideoPrepareView callbacks. showRemainingCoins
 * starts the call at most once, showVideoPrepare stores the order data and passes it on, and
 * showElapsedTime rotates the hint text. Invitation outcomes arrive as EventBus events by tag:
 * acceptance opens VideoChatReceiverActivity, while cancel, failure and refusal, like the ended,
 * reconnecting and finish callbacks, reset CallStateManager and close the screen. The back key is
 * consumed, so the hang-up button is the way out.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.analytics.AnalyticsManager;
import com.valtabex.android.main.app.call.CallStateManager;
import com.valtabex.android.main.app.call.LocalInvitationHolder;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.di.VideoInvitationComponent;
import com.valtabex.android.main.di.VideoInvitationActivityComponent;
import com.valtabex.android.main.contract.VideoPrepareView;
import com.valtabex.android.main.mvp.model.entity.VideoPrepareEntity;
import com.valtabex.android.main.mvp.presenter.VideoInvitationPresenter;
import com.valtabex.android.main.mvp.ui.dailog.VideoInvitationDialog;

import io.agora.rtm.LocalInvitation;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 发起聊天界面
 */
public class VideoInvitationActivity extends BaseV2Activity<VideoInvitationPresenter>
        implements VideoPrepareView {

    @BindView(R.id.img_video_invitation_bg)
    ImageView bgImg;
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.tv_nike_name)
    TextView tvNikeName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.txt_video_response_tips)
    TextView tips;
    private int userId;
    private String nickName;
    private String portrait;
    /**
     * Per-minute price used for the balance check and the price text; it is 30 until initData
     * reads the price extra, which also defaults to 30.
     */
    private int price = 30;
    /**
     * Order data stored by showVideoPrepare; the accepted handler reads it, so acceptance is
     * expected only after that callback.
     */
    private VideoPrepareEntity prepareEntity;
    private VideoInvitationDialog invitationDialog = null;
    /**
     * Set once the call has started, after which further balance reports return at once.
     */
    private boolean invitationStarted = false;
    /**
     * Screen-bright wake lock created in initData, acquired in onResume for at most 120 seconds
     * and released in onPause.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Hint strings from R.array.invite_hint, loaded in initData and cycled by showElapsedTime.
     */
    String[] inviteHints;

    @SuppressLint("WrongConstant")
    public static void start(Context context, int id, int price, String nickName, String portrait) {
        PermissionUtils.permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onDenied() {

                    }

                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(context, VideoInvitationActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("price", price);
                        intent.putExtra("nick_name", nickName);
                        intent.putExtra("portrait", portrait);
                        context.startActivity(intent);
                    }
                }).request();
    }

    @Override
    public void showConnecting() {

    }

    @Subscriber(tag = "local_invitation_accepted")
    private void onLocalInvitationAccepted(LocalInvitation invitation) {
        LogUtils.eTag(TAG, "2");
        // Passes the caller ID, the order ID and caller token from prepareEntity, and the price,
        // to VideoChatReceiverActivity, then closes this screen.
        startActivity(VideoChatReceiverActivity.newIntent(this, userId, prepareEntity.getOrder_id(),
                prepareEntity.getCaller_agora_token(), price));
        finish();
    }

    @Subscriber(tag = "local_invitation_canceled")
    private void onLocalInvitationCanceled(LocalInvitation invitation) {
        LogUtils.eTag(TAG, "4");
        CallStateManager.getInstance().reset();
        finish();
    }

    @Subscriber(tag = "local_invitation_failure")
    private void onLocalInvitationFailure(LocalInvitation invitation) {
        LogUtils.eTag(TAG, "5");
        CallStateManager.getInstance().reset();
        finish();
    }

    @Subscriber(tag = "local_invitation_refused")
    private void onLocalInvitationRefused(LocalInvitation invitation) {
        LogUtils.eTag(TAG, "3");
        // Responses "0" and "1" select different toasts; any other response closes the screen
        // without a message.
        if ("0".equals(invitation.getResponse())) {
            ToastUtils.showShort(R.string.remote_refuse_the_video_call);
        } else if ("1".equals(invitation.getResponse())) {
            Toast.makeText(this, R.string.video_busy, Toast.LENGTH_SHORT).show();
        }
        CallStateManager.getInstance().reset();
        finish();
    }

    @Override
    public void showReconnecting() {
        LogUtils.eTag(TAG, "7");
        CallStateManager.getInstance().reset();
        finish();
    }

    @Override
    public void showCallEnded() {
        LogUtils.eTag(TAG, "8");
        CallStateManager.getInstance().reset();
        finish();
    }

    /**
     * 显示用户金币余额
     *
     * @param coin
     */
    @Override
    public void showRemainingCoins(int coin) {
        if (invitationStarted) {
            return;
        }
        // Only user_type 0, the default when unset, is checked against the price: with price 30 a
        // balance of 20 shows the invitation dialog and stops here, while 30 or more, or any other
        // user type, goes on to start the call.
        if (SPStaticUtils.getInt("user_type", 0) == 0) {
            if (coin < price) {
                showInvitationDialog(coin);
                return;
            }
        }

        if (invitationDialog != null) {
            // The field is cleared before dismiss so the dialog's dismiss listener finds it null
            // and does not finish the screen.
            VideoInvitationDialog dialog = invitationDialog;
            invitationDialog = null;
            dialog.dismiss();
        }
        // Ringing, the timeout timer and the prepare request all start here, only once per
        // screen.
        invitationStarted = true;
        mPresenter.startRingtone();
        mPresenter.startTimeoutTimer();
        mPresenter.requestVideoPrepare(userId);
    }

    @Override
    public void showElapsedTime(long elapsedTime) {
        // Cycles through four hints: an elapsed value of 6 gives 6 % 4 = 2, the third entry, so
        // inviteHints needs at least four entries.
        long sec = elapsedTime % 4;
        String hint = inviteHints[(int) sec];
        tips.setText(hint);
    }

    /**
     * 开始邀请，等待对方接听
     *
     * @param videoPrepare
     */
    @Override
    public void showVideoPrepare(VideoPrepareEntity videoPrepare) {
        AnalyticsManager.getInstance().trackEvent("call_invitation_enter_event");
        prepareEntity = videoPrepare;
        // The order ID and callee token are sent joined by a comma, the same two-field shape that
        // VideoResponseActivity.showAvatarUploaded splits from a remote invitation's content.
        mPresenter.sendInvitationResponse(String.valueOf(userId),
                videoPrepare.getOrder_id() + "," + videoPrepare.getCalled_agora_token());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        LogUtils.eTag(TAG, "9");
        finish();
    }

    @Override
    @SuppressLint("CheckResult")
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Missing extras fall back to user ID 0 and price 30.
        userId = intent.getIntExtra("id", 0);
        nickName = intent.getStringExtra("nick_name");
        portrait = intent.getStringExtra("portrait");
        price = intent.getIntExtra("price", 30);

        String priceText = String.format(getResources()
                .getString(R.string.video_golds_one_minite), price);
        tvPrice.setText(priceText);
        tvNikeName.setText(nickName);

        // Glide shows the default portrait if the portrait fails to load, and crops the image into
        // a circle.
        Glide.with(this)
                .load(portrait)
                .error(R.drawable.me_img_default_portrait)
                .circleCrop()
                .into(ivPortrait);

        Glide.with(this)
                .load(R.drawable.call_callbackground_bj_image)
                .into(bgImg);

        inviteHints = getResources().getStringArray(R.array.invite_hint);
        // The hint ticker starts only when a presenter has been injected.
        if (mPresenter != null) {
            mPresenter.startIntervalTicker();
        }

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The wake lock exists only if the power service was returned; onPause and onResume skip
        // it when null.
        if (pm != null) {
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                    VideoInvitationActivity.class.getName());
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Registers for the invitation events while the layout is being chosen; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        return R.layout.activity_video_invitation2;
    }

    public void showInvitationDialog(int coin) {
        // Nothing is shown while the activity is finishing; one dialog is created lazily and
        // reused, with the current price set each time.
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
                LogUtils.eTag(TAG, "6");
                // coin is the balance captured when the dialog was shown. If it was short, closing
                // the dialog ends the screen unless a later check in onResume passed and closed
                // it.
                if (coin < price && invitationDialog != null) {
                    finish();
                }
            }
        });
    }

    @Override
    public void killMyself() {
        LogUtils.eTag(TAG, "1");
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the hang-up click through
        // VideoInvitationActivity_ViewBinding, which throws if a required view ID is missing.
        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        MessageUtils.show(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFinish() {
        LogUtils.eTag(TAG, "10");
        CallStateManager.getInstance().reset();
        finish();
    }

    @Override
    public boolean useEventBus() {
        return true;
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
        // Playback pauses and the wake lock is released while the screen is not in front; onResume
        // resumes playback, asks the presenter for a call count and reacquires the lock.
        mPresenter.pausePlayback();

        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.resumePlayback();
        mPresenter.fetchCallCount();

        if (wakeLock != null) {
            // The 120 * 1000 ms timeout lets the lock release itself after two minutes even if
            // onPause does not run.
            wakeLock.acquire(120 * 1000L);
        }
    }

    /**
     * The hang-up button cancels the local invitation through the presenter.
     */
    @OnClick(R.id.iv_hang_up)
    public void onViewClicked() {
        mPresenter.cancelInvitation(LocalInvitationHolder.getLocalInvitation());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this activity as the view, then
        // injects this activity.
        VideoInvitationActivityComponent.VideoInvitationActivityComponentBuilder videoInvitationActivityComponentBuilder =
                VideoInvitationComponent.builder();
        videoInvitationActivityComponentBuilder.appComponent(appComponent);
        videoInvitationActivityComponentBuilder.videoInvitationModule(this);
        videoInvitationActivityComponentBuilder.build().inject(this);
    }
}
