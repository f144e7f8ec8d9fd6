/*
 * Runs the receiving side of a one-to-one video call. initData reads the call parameters from the
 * intent, sets up controls by the stored user_type, asks the presenter for the gift list and the
 * peer's profile, then startCall creates the RTC engine, joins the RTC channel and opens an RTM
 * message channel, both named after videoId. Engine callbacks record the first local and remote
 * frames, and once both have arrived checkVideoStart cancels the timeout timer and reports the
 * call as started. Presenter callbacks for ticks, heartbeats, balance and sent gifts all share the
 * restCoin and restTime fields, which drive the countdown banner. RTM messages carry a
 * two-character prefix that selects text, cover-image or gift handling, and onDestroy tears down
 * views, channels, engine and call state.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsLogger;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder;
import com.valtabex.android.R;
import com.valtabex.android.main.app.analytics.AnalyticsManager;
import com.valtabex.android.main.app.billing.BillingEventListener;
import com.valtabex.android.main.app.billing.RetryAction;
import com.valtabex.android.main.app.o.GiftCache;
import com.valtabex.android.main.app.call.CallStateManager;
import com.valtabex.android.main.app.o.h.RtmManager;
import com.valtabex.android.main.app.utils.ConstantClassField;
import com.valtabex.android.main.app.utils.DurationUtils;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.GiftContract;
import com.valtabex.android.main.di.VideoChatReceiverComponent;
import com.valtabex.android.main.di.VideoChatReceiverComponentImpl;
import com.valtabex.android.main.mvp.model.entity.GiftResponse;
import com.valtabex.android.main.mvp.model.entity.HeartBeatEntity;
import com.valtabex.android.main.mvp.model.entity.Product;
import com.valtabex.android.main.mvp.model.entity.UserInfo;
import com.valtabex.android.main.mvp.presenter.VideoChatReceiverPresenter;
import com.valtabex.android.main.mvp.ui.adapter.VideoGiftViewPagerAdapter;
import com.valtabex.android.main.mvp.ui.adapter.VideoTextChatListAdapter;
import com.valtabex.android.main.mvp.ui.dailog.DialogHelper;
import com.valtabex.android.main.mvp.ui.dailog.LackCoinDialog;
import com.valtabex.android.main.mvp.ui.dailog.RechargeDialog;
import com.valtabex.android.main.mvp.ui.fragment.GiftFragmentFragment;
import com.valtabex.android.main.mvp.ui.listener.PageIndicator;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmMessage;
import io.branch.referral.util.BranchEvent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class VideoChatReceiverActivity extends BaseV2Activity<VideoChatReceiverPresenter> implements GiftContract.GiftView,
        BillingEventListener, DefaultAdapter.OnRecyclerViewItemClickListener<GiftResponse> {

    private static String TAG = GiftContract.class.getSimpleName();

    static {
        // Permissions used by the call; the list is not used further
        String[] permissions = {
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }


        /**
         * Created in initData only when a PowerManager is available; acquired in onResume and
         * released in onPause, so it is held only while the activity is in the foreground.
         */
        private PowerManager.WakeLock wakeLock;

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.rl_text)
        RelativeLayout rlText;
        @BindView(R.id.svg_gift)
        SVGAImageView svgGift;

        /**
         * Not a view binding; showUserInfo uses it to load the peer's portrait.
         */
        ImageLoader imageLoader;
        @BindView(R.id.dot_horizontal)
        LinearLayout dotHorizontal;
        @BindView(R.id.btn_list)
        LinearLayout btnList;
        @BindView(R.id.edt_text)
        EditText edtText;
        /**
         * Neither this nor chatAdapter is assigned in this class; setupRecyclerView hands both to
         * the chat list as they stand.
         */
        RecyclerView.LayoutManager layoutManager;
        VideoTextChatListAdapter chatAdapter;
        @BindView(R.id.gift_view_pager)
        ViewPager giftViewPager;

        @BindView(R.id.local_video_view_container)
        FrameLayout localVideoViewContainer;
        @BindView(R.id.remote_video_view_container)
        RelativeLayout remoteVideoViewContainer;
    @BindView(R.id.ll_count_down)
    LinearLayout llCountDown;
        @BindView(R.id.tv_test)
        TextView tvTest;
        @BindView(R.id.ll_gift)
        LinearLayout llGift;

        @BindView(R.id.tv_time_count_down)
        TextView tvTimeCountDown;
        @BindView(R.id.tv_countdown)
        TextView tvCountdown;
        @BindView(R.id.iv_remote_bg)
        ImageView ivRemoteBg;
        @BindView(R.id.switch_blur)
        Switch switchBlur;
        @BindView(R.id.iv_portrait)
        RoundedImageView ivPortrait;
        @BindView(R.id.iv_static_gift)
        ImageView ivStaticGift;
        @BindView(R.id.iv_location_bg)
        ImageView ivLocationBg;
        @BindView(R.id.tv_rest_coin)
        TextView tvRestCoin;
    @BindView(R.id.tv_blur)
    TextView tvBlur;

    /**
     * Created in initData and used only by showGiftSent to log the send_gift event with the gift's
     * worth.
     */
    private AppEventsLogger appEventsLogger;
    /**
     * Created lazily, either by the recharge buttons or by the lack-coin dialog; showProducts and
     * showPurchases dereference it, and products are requested only right after it is created.
     */
    private RechargeDialog rechargeDialog;
    private DialogFragment loadingDialog;
    /**
     * These three come from intent extras in initData; videoId doubles as the RTC and RTM channel
     * name and as the key for every presenter call about this call.
     */
    private int remoteUserId;
    private int videoId;
    private String videoToken;
    private RtcEngine rtcEngine;/// rtc engine class
    private SurfaceView localView;
    private SurfaceView remoteView;
    private LackCoinDialog lackCoinDialog;
    /**
     * Coins per minute of call: balances are turned into seconds as coins / price * 60. It stays
     * positive, because initData replaces a zero or negative extra with 30 and showUserInfo only
     * takes positive prices, which keeps those divisions safe.
     */
    private int price = 30;
    private String remoteNickName;
    private String remotePortrait;


    /**
     * Null until joinRtmChannel and set back to null by leaveRtmChannel; it is passed to every
     * sendChannelMessage call.
     */
    private RtmChannel rtmChannel;
    /**
     * Set as soon as joinChannel is called, not when the join succeeds, so leaveRtcChannel leaves
     * whenever a join was attempted.
     */
    private boolean channelJoined;

    public VideoChatReceiverActivity() {
        // Builds a task that hides the static gift image; it is never scheduled
        new Runnable() {
            @Override
            public void run() {
                ivStaticGift.setBackground(null);
                ivStaticGift.setVisibility(View.GONE);
            }
        };
    }

    @Override
    public void showCallTip(String tip, String msg) {
        // Only this tip code opens the lack-coin dialog; every other tip is ignored.
        if ("100301".equals(tip)) {
            showLackCoinDialog();

        }
    }

    @Override
    public void buyProduct(com.android.billingclient.api.SkuDetails purchase) {
        mPresenter.consumePurchase(purchase);

    }

    /**
     * Whatever the flag, the activity finishes; only a false flag shows the ended-call toast
     * first.
     */
    @Override
    public void setButtonsEnabled(boolean enabled) {
        if (!enabled) {
            ToastUtils.showShort(R.string.you_have_ended_the_call);
        }
        finish();
    }

    @Override
    public void showProducts(List<Product> products) {
        // Requires rechargeDialog to exist; loadProducts is only requested after that dialog is
        // created.
        rechargeDialog.setProducts(products);
    }

    @Override
    public void onTip(String tip) {

    }

    @Override
    public void showPurchases(List<com.android.billingclient.api.SkuDetails> purchases) {
        rechargeDialog.setPurchases(purchases);
    }

    /**
     * Replaces the balance and rebuilds restTime as the leftover seconds of the current minute
     * plus the full minutes the new balance buys.
     */
    @Override
    public void showCoinsLeft(int num) {
        restCoin = num;
        tvRestCoin.setText(String.valueOf(num));
        // Integer division happens before the multiply, so partial minutes are dropped: 95 coins
        // at price 30 gives 95 / 30 = 3, so 180 seconds, not 190.
        int seconds = restCoin / price * 60;
        // Example with 180 bought seconds: restTime 130 keeps 130 % 60 = 10 and becomes 190;
        // restTime 45 is under a minute, is kept whole and becomes 225.
        restTime = (restTime >= 60 ? restTime % 60 : restTime) + seconds;

    }

    /**
     * Splits the gift list into pages of at most eight gifts, one fragment per page, and wires the
     * pager and its dot indicator to the page count. For example, 19 gifts give pages of 8, 8 and
     * 3.
     */
    @Override
    public void showGifts(List<GiftResponse> gifts) {
        List<Fragment> fragments = new ArrayList<>();
        List<GiftResponse> tmp = new ArrayList<>();
        for (GiftResponse gift : gifts) {
            tmp.add(gift);
            // A page is closed as soon as it holds eight gifts, and a fresh list starts the next
            // page, so no fragment shares its list with another.
            if (tmp.size() >= 8) {
                fragments.add(GiftFragmentFragment.newInstance(tmp, this));
                tmp = new ArrayList<>();
            }
        }
        // Adds the last, partly filled page; when the count is an exact multiple of eight, tmp is
        // empty here and no empty page is added.
        if (tmp.size() > 0) {
            fragments.add(GiftFragmentFragment.newInstance(tmp, this));
        }
        VideoGiftViewPagerAdapter adapter = new VideoGiftViewPagerAdapter(
                fragments, getSupportFragmentManager());
        // Keeping as many offscreen pages as there are pages stops the pager from destroying and
        // recreating gift pages while the user swipes.
        giftViewPager.setOffscreenPageLimit(fragments.size());
        giftViewPager.setAdapter(adapter);
        giftViewPager.addOnPageChangeListener(new PageIndicator(this, dotHorizontal, fragments.size()));


    }

    @Override
    public void showCountdown(int status) {

    }

    /**
     * Panel flags let the show and hide methods change visibility only when the state actually
     * changes.
     */
    private boolean giftPanelShown;
    private boolean textPanelShown;
    /**
     * Set to 180 in initData; updateCountDown shows the banner once restTime is at or below it.
     */
    private int countdownThreshold;
    /**
     * Counted up on each showDuration tick and overwritten with the server's duration on every
     * heartbeat.
     */
    private int durationElapsed;
    /**
     * restCoin and restTime are the shared balance: heartbeats overwrite them, gifts and balance
     * updates recompute them, and each tick takes one second off restTime.
     */
    private int restCoin = 0;
    private int restTime = 0;
    /**
     * Set by the first-frame callbacks; checkVideoStart acts only when both are true.
     */
    private boolean localFrameReady = false;
    private boolean remoteFrameReady = false;


    /**
     * Engine callbacks; those that touch views post their work with runOnUiThread, while the frame
     * flags are written directly.
     */
    private final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            // The flag is set before checking, so whichever first frame arrives second, local or
            // remote, triggers the start.
            localFrameReady = true;
            LogUtils.eTag(TAG, "onFirstLocalVideoFrame width : " + width + ", height:" + height + ", slapsed : " + elapsed);
            checkVideoStart();

        }

        @Override
        public void onRemoteVideoStateChanged(final int uid, int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            LogUtils.eTag(TAG, "onRemoteVideoStateChanged current state : " + state + ",  uid : " + uid + ", elapsed:" + elapsed);

            // The remote view is set up for any state change; setupRemoteView skips uids that
            // already have a view, so repeated changes do not stack surfaces.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setupRemoteView(uid);
                }
            });
        }

        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
            remoteFrameReady = true;
            LogUtils.eTag(TAG, "onFirstRemoteVideoFrame width : " + width + ", height:" + height + ", slapsed : " + elapsed + ", uid:" + uid + ", restTime:" + restTime);
            checkVideoStart();

        }


        @Override
        public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
            LogUtils.eTag(TAG, "onJoinChannelSuccess current currentThread name : " + Thread.currentThread().getName());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The mask prints the uid as an unsigned 32-bit value, so -1 is logged as
                    // 4294967295.
                    Log.d("VideoChatActivity", "Runnable, uid: " + (uid & 0xFFFFFFFFL));
                }
            });
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            LogUtils.eTag(TAG, "onUserOffline current currentThread name : " + Thread.currentThread().getName() + ",  uid : " + uid);

            // Runs on the UI thread because it shows a toast; the true flag passed here differs
            // from the close button, zero-time and onFinish paths, which pass false.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(R.string.other_side_end_call);
                    if (mPresenter != null) {
                        mPresenter.setFavorite(videoId, true);
                    }
                }
            });
        }


    };


    /**
     * Creates the message channel named after videoId with RtmListener for incoming messages. The
     * channel object is stored at creation, before the join reports back, and both join outcomes
     * are left empty.
     */
    private void joinRtmChannel() {

        RtmChannelListener listener = new RtmListener();
        rtmChannel = RtmManager.getInstance().getClient().createChannel(String.valueOf(videoId), listener);

        rtmChannel.join(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
            }
        });

    }


    /**
     * Called from onDestroy before RtcEngine.destroy, so the engine still exists when the channel
     * is left.
     */
    private void cleanUp() {
        removeLocalView();
        removeRemoteView();
        leaveRtcChannel();
    }

    /**
     * Order matters: the engine must exist before video is enabled and configured, the local
     * canvas needs that configuration, and both channel joins come last.
     */
    private void startCall() {
        createRtcEngine();
        setupVideoConfig();
        setupLocalVideo();
        joinRtcChannel();//进入通话
        joinRtmChannel();

    }


    private void setupRecyclerView() {


        recyclerView.setAdapter(chatAdapter);
        ArmsUtils.configRecyclerView(recyclerView, layoutManager);


    }

    /**
     * Any creation failure is turned into a RuntimeException carrying the stack trace, so setup
     * stops here instead of going on with a null rtcEngine that every later step dereferences.
     */
    private void createRtcEngine() {
        try {
            // Creates the RtcEngine instance.
            rtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), rtcEventHandler);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }


    private void joinRtcChannel() {
        // The RTC uid is the user_id stored in preferences, and the channel name is the same
        // videoId string used for the RTM channel.
        rtcEngine.joinChannel(videoToken, String.valueOf(videoId), "Extra Optional Data", SPStaticUtils.getInt("user_id"));
        channelJoined = true;
    }


    private void leaveRtmChannel() {
        // The null check and the reset after release make repeat calls no-ops.
        if (rtmChannel != null) {
            rtmChannel.leave(null);
            rtmChannel.release();
            rtmChannel = null;
        }
    }

    private void leaveRtcChannel() {
        // Skips the leave when joinRtcChannel never ran, for example when setup stopped before the
        // join.
        if (channelJoined) {
            rtcEngine.leaveChannel();
        }
    }

    //    移除小屏view
    private void removeLocalView() {
        if (localView != null) {
            localVideoViewContainer.removeView(localView);
        }
        localView = null;
    }

    /**
     * Only the surface held in remoteView is removed; that field holds just the most recently
     * created remote surface.
     */
    private void removeRemoteView() {
        if (remoteView != null) {
            remoteVideoViewContainer.removeView(remoteView);
        }
        remoteView = null;
    }


    //设置小屏视频的布局
    private void setupLocalVideo() {
        //配置小屏视频
        localView = RtcEngine.CreateRendererView(getBaseContext());
        // Puts the local surface above the remote video surface in the window so the small preview
        // shows over the full-screen view.
        localView.setZOrderMediaOverlay(true);
        localVideoViewContainer.addView(localView);
        // uid 0 in the canvas selects the local user.
        rtcEngine.setupLocalVideo(new VideoCanvas(localView, VideoCanvas.RENDER_MODE_HIDDEN, 0));//设置视频显示的格式
        // For user_type 0 the local cover image is shown over the preview; the blur switch in
        // initData later hides or restores it.
        if (SPStaticUtils.getInt("user_type", 0) == 0) {
            ivLocationBg.setVisibility(View.VISIBLE);

        }
    }


    private void setupVideoConfig() {
        // In simple use cases, we only need to enable video capturing and rendering once at the initialization step.
        rtcEngine.enableVideo();

        //设置视频格式
        rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
    }

    /**
     * Each panel is closed on its own, and the button row comes back whenever either one was open.
     */
    private void hidePanels() {
        if (giftPanelShown) {
            llGift.setVisibility(View.GONE);
            btnList.setVisibility(View.VISIBLE);
            giftPanelShown = false;
        }
        if (textPanelShown) {
            rlText.setVisibility(View.GONE);
            btnList.setVisibility(View.VISIBLE);
            textPanelShown = false;
        }
    }

    /**
     * Refreshes the countdown banner from restTime; it does nothing for user_type 1.
     */
    private void updateCountDown() {
        if (SPStaticUtils.getInt("user_type", 0) == 1) {
            return;

        }

        // Out of time: the presenter is told to end the call with a false flag, and the banner is
        // left untouched.
        if (restTime <= 0) {
            LogUtils.eTag(TAG, "showCountDown restTime : " + restTime);
            if (mPresenter != null) {
                mPresenter.setFavorite(videoId, false);
            }

            return;
        }


        // With the threshold of 180, restTime 200 hides the banner and clears its text, while 180
        // or less shows it with the seconds filled into the remaining_time string.
        if (restTime > countdownThreshold) {
            llCountDown.setVisibility(View.GONE);
            tvCountdown.setText("");


        } else {
            llCountDown.setVisibility(View.VISIBLE);
            tvCountdown.setText(String.format(getString(R.string.remaining_time), restTime));
        }
    }




    private void showGiftPanel() {
        if (!giftPanelShown) {
            llGift.setVisibility(View.VISIBLE);
            btnList.setVisibility(View.GONE);
            giftPanelShown = true;
        }
    }

    /**
     * The lack-coin dialog is built once and reused. Its button opens the recharge dialog,
     * creating it and loading products on the first press only, the same lazy pattern the recharge
     * buttons use.
     */
    private void showLackCoinDialog() {
        if (lackCoinDialog == null) {
            lackCoinDialog = new LackCoinDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rechargeDialog == null) {
                        rechargeDialog = new RechargeDialog(VideoChatReceiverActivity.this, VideoChatReceiverActivity.this);
                        rechargeDialog.show();
                        if (mPresenter != null) {
                            mPresenter.loadProducts();
                        }
                    } else {
                        rechargeDialog.show();
                    }
                }
            });
        }
        lackCoinDialog.showDialog();
    }

    private void showTextPanel() {
        if (!textPanelShown) {
            rlText.setVisibility(View.VISIBLE);
            btnList.setVisibility(View.GONE);
            textPanelShown = true;
        }
    }


    /**
     * Called from both first-frame callbacks and acts only once both frames have arrived. It then
     * cancels the timeout timer started in initData and reports the start for this videoId on the
     * UI thread.
     */
    private void checkVideoStart() {
        if (localFrameReady && remoteFrameReady) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.eTag(TAG, "onVideoStart restTime : " + restTime + ", uid : " + remoteUserId);
                    if (mPresenter != null) {
                        mPresenter.cancelTimeoutTimer();
                        mPresenter.requestShowOnce(videoId);
                    }
                }
            });
        }
    }

    /**
     * The extra keys must match the ones initData reads; there a missing id defaults to 0, and a
     * missing or non-positive price becomes 30.
     */
    public static Intent newIntent(Context context, int remoteUserId, int videoId, String videoToken, int price) {
        Intent intent = new Intent(context, VideoChatReceiverActivity.class);
        intent.putExtra("remote_user_id", remoteUserId);
        intent.putExtra("videoID", videoId);
        intent.putExtra("videoToken", videoToken);
        intent.putExtra("price", price);
        return intent;


    }

    /**
     * Adds a renderer surface for a remote uid unless the container already holds a child tagged
     * with that uid. Children whose tag is not an Integer, such as other layout views, are skipped
     * by the instanceof check.
     */
    private void setupRemoteView(int uid) {
        if (remoteVideoViewContainer == null) {
            return;
        }
        int childCount = remoteVideoViewContainer.getChildCount();
        boolean doNotAddView = false;
        View surfaceView = null;
        for (int i = 0; i < childCount; i++) {
            View child = remoteVideoViewContainer.getChildAt(i);
            if (child.getTag() instanceof Integer && ((int) child.getTag()) == uid) {
                doNotAddView = true;
                surfaceView = child;
            }
        }
        if (doNotAddView) {
            return;
        }
        remoteView = RtcEngine.CreateRendererView(getBaseContext());
        remoteVideoViewContainer.addView(remoteView);
        rtcEngine.setupRemoteVideo(new VideoCanvas(remoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        // The uid tag is what the scan above matches on later calls.
        remoteView.setTag(uid);

        // For user_type 1 the remote cover image is shown at once; incoming IMAGE messages later
        // show or hide it.
        if (SPStaticUtils.getInt("user_type", 0) == 1) {
            ivRemoteBg.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Handlers for the three local invitation outcomes (canceled, failure, refused): each resets
     * the call state and finishes. They receive events only between the register call in initData
     * and the unregister call in onDestroy.
     */
    @Subscriber(tag = "local_invitation_canceled")
    private void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        CallStateManager.getInstance().reset();
        finish();
    }

    @Subscriber(tag = "local_invitation_failure")
    private void onLocalInvitationFailure(LocalInvitation localInvitation) {
        CallStateManager.getInstance().reset();
        finish();
    }

    @Subscriber(tag = "local_invitation_refused")
    private void onLocalInvitationRefused(LocalInvitation localInvitation) {
        CallStateManager.getInstance().reset();
        finish();
    }

    /**
     * The remote invitation outcomes do the same as the local ones, with a toast first; canceled
     * and failure share the same message.
     */
    @Subscriber(tag = "remote_invitation_canceled")
    private void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
        Toast.makeText(this, R.string.remote_cancel_the_video_call, Toast.LENGTH_SHORT).show();
        CallStateManager.getInstance().reset();
        finish();
    }

    @Subscriber(tag = "remote_invitation_failure")
    private void onRemoteInvitationFailure(RemoteInvitation remoteInvitation) {
        Toast.makeText(this, R.string.remote_cancel_the_video_call, Toast.LENGTH_SHORT).show();
        CallStateManager.getInstance().reset();
        finish();
    }

    @Subscriber(tag = "remote_invitation_refused")
    private void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
        Toast.makeText(this, R.string.remote_refuse_the_video_call, Toast.LENGTH_SHORT).show();
        CallStateManager.getInstance().reset();
        finish();
    }

    /**
     * Only gifts of type 1 animate: the file is downloaded through Glide and handed to SvgaTarget,
     * which plays it in svgGift. Unknown ids and other types show nothing.
     */
    private void showGiftAnimation(int giftId) {

        GiftResponse giftResponse = GiftCache.getInstance().getGiftById(giftId);
        if (giftResponse != null && giftResponse.getType() == 1) {
            Glide.with(this).asFile().load(giftResponse.getRaw_src()).into(new SvgaTarget(this,
                    svgGift));

        }


    }



    /**
     * 本地礼物发送成功
     */
    @Override
    public void showGiftSent(int giftId, int remainCoins) {

        // The gift must be in the cache here, since its worth and weight are read below without a
        // null check.
        GiftResponse giftResponse = GiftCache.getInstance().getGiftById(giftId);

        restCoin = remainCoins;
        tvRestCoin.setText(String.valueOf(remainCoins));
        // Price 30, balance 25 after a gift worth 10: both are under a minute's price, so restTime
        // 130 becomes 70. With a balance of 95, the else branch gives 130 % 60 + 95 / 30 * 60 = 10
        // + 180 = 190.
        if (giftResponse.getWorth() < price && remainCoins < price) {

            if (restTime >= 60) {
                restTime = restTime - 60;
            }

        } else {
            int seconds = restCoin / price * 60;
            restTime = restTime % 60 + seconds;
        }
        showGiftAnimation(giftId);
        if (mPresenter != null) {
            // Announces the gift on the RTM channel as the GIFT prefix followed by the id, the
            // format RtmListener.onMessageReceived parses.
            mPresenter.sendChannelMessage(rtmChannel, ConstantClassField.ChatTextType.GIFT.getPrefix() + giftId);
        }
        Bundle params = new Bundle();
        params.putInt("gift_id", giftId);
        // The app-events value is the gift's worth, while the Branch event's gift_price property
        // is taken from getWeight.
        appEventsLogger.logEvent("send_gift", giftResponse.getWorth(), params);
        BranchEvent branchEvent = new BranchEvent("send_gift");
        branchEvent.addCustomDataProperty("gift_id", String.valueOf(giftId));
        branchEvent.addCustomDataProperty("gift_price", String.valueOf(giftResponse.getWeight()));
        branchEvent.logEvent(this);
    }

    /**
     * Each call takes one second off restTime, shows the formatted duration from the presenter and
     * refreshes the banner, which is also where running out of time is detected.
     */
    @Override
    public void showDuration(long duration) {
        durationElapsed++;
        restTime = restTime - 1;
        LogUtils.eTag(TAG, "onTimeInterval restTime :" + restTime);
        String format = DurationUtils.format(duration);
        tvTimeCountDown.setText(String.valueOf(format));
        updateCountDown();
    }

    @Override
    public void onItemClick(@NonNull View view, int viewType, @NonNull GiftResponse data, int position) {

        // Sending goes through the presenter; the local balance and time are adjusted only in
        // showGiftSent.
        mPresenter.sendGift(remoteUserId, data.getId());

        AnalyticsManager.getInstance().trackEvent("call_send_gift_event" + data.getId());
    }

    /**
     * Offers a resubmit action that runs the given retry. The dialog can be cancelled, and it is
     * shown under a tag built from the current time, so each call gets its own tag.
     */
    @Override
    public void showOrderSelection(final RetryAction retryAction) {
        QMUIDialogBuilder<QMUIDialog.MessageDialogBuilder> builder =
                new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle(R.string.tips);
        ((QMUIDialog.MessageDialogBuilder) builder).setMessage(R.string.order_failed_plz_check_network);
        ((QMUIDialog.MessageDialogBuilder) builder).addAction(R.string.resubmit, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                retryAction.execute();
            }
        });
        builder.setCancelable(true);
        DialogHelper.showDialog(this, ((QMUIDialog.MessageDialogBuilder) builder).create(R.style.DialogTheme2), true,
                String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Takes the server's duration, balance and remaining seconds as they are, then starts the
     * presenter's countdown and heartbeat for this videoId before refreshing the banner.
     */
    @Override
    public void showHeartbeat(HeartBeatEntity entity) {
        LogUtils.eTag(TAG, "onVideoStart restTime : " + restTime);
        durationElapsed = entity.getDuration();
        restCoin = entity.getRemain_coins();
        tvRestCoin.setText(String.valueOf(restCoin));
        restTime = entity.getRemain_seconds();

        if (mPresenter != null) {
            mPresenter.startCountdown();
            mPresenter.startHeartbeat(videoId);
        }

        updateCountDown();
    }

    /**
     * Later heartbeats always overwrite the duration and the balance, then post the balance on the
     * EventBus under coin_update.
     */
    @Override
    public void showHeartbeatDelay(HeartBeatEntity entity, int callInterval) {
        timber.log.Timber.tag("onHeartbeat coin" + entity.getRemain_coins() + ",duration:" + entity.getDuration() + ",cost:" + entity.getCost() + ",restTime:" + entity.getRemain_seconds() + ",callInterval:" + callInterval);
        durationElapsed = entity.getDuration();
        restCoin = entity.getRemain_coins();
        tvRestCoin.setText(String.valueOf(restCoin));

        // Only resync the remaining time when it is off by about a minute or more
        if (entity.getRemain_seconds() - restTime >= 59 || restTime - entity.getRemain_seconds() >= 59) {
            restTime = entity.getRemain_seconds();
        }
        EventBus.getDefault().post(restCoin, "coin_update");

    }


    /**
     * The peer's nickname and portrait are kept for labelling incoming chat lines, and a positive
     * price from the profile replaces the current one.
     */
    @Override
    public void showUserInfo(UserInfo entity) {
        //获得接口的对方昵称和头像
        remoteNickName = entity.getNick_name();
        remotePortrait = entity.getPortrait();
        if (entity.getPrice() > 0) {
            price = entity.getPrice();
        }
        imageLoader.loadImage(this,
                ImageConfigImpl.builder()
                        .url(entity.getPortrait())
                        .placeholder(R.drawable.me_img_default_portrait)
                        .imageView(ivPortrait)
                        .build());


    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // The dialog is kept so hideLoading can dismiss it.
        loadingDialog = DialogHelper.showLoading(this);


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
    protected int getStatusBarColor() {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Registered first so invitation events posted during the rest of setup already reach the
        // subscriber methods.
        EventBus.getDefault().register(this);
        appEventsLogger = AppEventsLogger.newLogger(this);
        Intent intent = getIntent();
        remoteUserId = intent.getIntExtra("remote_user_id", 0);
        videoId = intent.getIntExtra("videoID", 0);
        videoToken = intent.getStringExtra("videoToken");
        price = intent.getIntExtra("price", 30);
        // A zero or negative price falls back to 30, which keeps every coins / price division away
        // from zero.
        if (price <= 0) {
            price = 30;
        }
        if (SPStaticUtils.getInt("user_type", 0) == 1) {
            tvBlur.setVisibility(View.GONE);
            switchBlur.setVisibility(View.GONE);
        } else {
            tvBlur.setVisibility(View.VISIBLE);
            switchBlur.setVisibility(View.VISIBLE);

            // Turning the switch on hides the local cover and sends IMAGE with "1", and turning it
            // off sends "0" and restores the cover; the receiver shows its remote cover only for
            // "0".
            switchBlur.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    ivLocationBg.setVisibility(View.GONE);
                    mPresenter.sendChannelMessage(rtmChannel, ConstantClassField.ChatTextType.IMAGE.
                            getPrefix() + "1");
                } else {
                    mPresenter.sendChannelMessage(rtmChannel, ConstantClassField.ChatTextType.IMAGE.
                            getPrefix() + "0");
                    ivLocationBg.setVisibility(View.VISIBLE);

                }

                AnalyticsManager.getInstance().trackEvent(isChecked ?
                        "call_showmyself_on_click_event" : "call_showmyself_off_click_event");
            });
        }


        // The presenter requests and startCall follow the view setup; startCall creates rtcEngine,
        // which the camera switch and the remote view setup later rely on.
        setupRecyclerView();
        mPresenter.loadGiftList();
        mPresenter.loadUserInfo(remoteUserId);
        startCall();

        // The banner appears once 180 or fewer seconds remain.
        countdownThreshold = 180;

        // Cancelled by checkVideoStart once both first frames have arrived.
        mPresenter.startTimeoutTimer();
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        if (pm != null) {
            // A full wake lock with ACQUIRE_CAUSES_WAKEUP keeps the screen on and turns it on when
            // acquired; it is tagged with the class name.
            wakeLock = pm.newWakeLock(
                    PowerManager.FULL_WAKE_LOCK |
                            PowerManager.ACQUIRE_CAUSES_WAKEUP,
                    VideoChatReceiverActivity.class.getName());
        }

        // The gift button is hidden for user_type 1, and the click handler checks the same
        // preference again.
        findViewById(R.id.iv_gift).setVisibility(SPStaticUtils.getInt("user_type", 0) != 1
                ? View.VISIBLE : View.GONE);
        LogUtils.eTag(TAG, "restTime = " + restTime);


    }

    @OnClick({2131296552, 2131296593, 2131296551, 2131296587, 2131296561, 2131296336, 2131296629, 2131296747,
            2131296778, 2131296340})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Closing only tells the presenter with a false flag; the activity itself is not
                // finished here.
                if (mPresenter != null) {
                    mPresenter.setFavorite(videoId, false);
                }
                break;
            // Both recharge controls share the lazy dialog: products are loaded only when the
            // dialog is first created, and later clicks just show it again.
            case R.id.btn_recharge:
            case R.id.iv_recharge:
                if (rechargeDialog == null) {
                    rechargeDialog = new RechargeDialog(this, this);
                    rechargeDialog.show();
                    if (mPresenter != null) {
                        mPresenter.loadProducts();
                    }
                } else {
                    rechargeDialog.show();
                }

                AnalyticsManager.getInstance().trackEvent("call_rechage_click_event");


                break;
            case R.id.remote_video_view_container:
                hidePanels();
                break;
            case R.id.iv_gift:
                if (SPStaticUtils.getInt("user_type", 0) == 1) {
                    return;
                }
                showGiftPanel();


                break;
            case R.id.iv_chat:
                showTextPanel();
                break;
            case R.id.rl_text_chat_send:
                String msg = edtText.getText().toString();
                // Empty input is ignored. Sent text gets the TEXT prefix on the channel and is
                // added to the local list with type 1 and the user's own stored name and portrait,
                // while incoming text uses type 0 and the peer's details.
                if (msg.isEmpty()) return;
                edtText.setText("");
                mPresenter.sendChannelMessage(rtmChannel, ConstantClassField.ChatTextType.TEXT.
                        getPrefix() + msg);
                mPresenter.appendMessage(recyclerView, msg, 1, SPStaticUtils.getString("user_name"),
                        SPStaticUtils.getString("user_portrait"));
                AnalyticsManager.getInstance().trackEvent("call_send_message_click_event");

                break;

            case R.id.iv_switch:
                rtcEngine.switchCamera();
                break;


        }
    }


    @Override
    public void onFinish() {
        LogUtils.eTag(TAG, "onFinish");
        if (mPresenter != null) {
            mPresenter.setFavorite(videoId, false);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE is set before super.onCreate, so the window content is kept out of
        // screenshots and non-secure displays from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_chat_receiver;
    }

    @Override
    protected void onDestroy() {
        // Views are removed and the RTC channel is left before the engine is destroyed, since
        // leaving needs the engine; the RTM channel is released last.
        cleanUp();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        RtcEngine.destroy();
        CallStateManager.getInstance().reset();
        leaveRtmChannel();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed, so back never closes the call screen; the close button is the
        // way out.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        VideoChatReceiverComponent.Builder builder = VideoChatReceiverComponentImpl.builder();
        builder.setComponent(appComponent);
        builder.setModule(this);
        builder.build().inject(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (wakeLock != null) {
            // Each acquire here is paired with the release in onPause.
            wakeLock.acquire();
        }
    }

    @Override
    protected void onPause() {

        super.onPause();
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    /**
     * RTM channel listener; only onMessageReceived acts, and the member join and leave callbacks
     * post empty tasks.
     */
    class RtmListener implements RtmChannelListener {
        @Override
        public void onMemberCountUpdated(int i) {

        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> list) {
        }

        @Override
        public void onMessageReceived(final RtmMessage message, final RtmChannelMember member) {
            // Posted to the UI thread because every branch updates views or the chat list.
            runOnUiThread(() -> {

                String uid = member.getUserId();
                String msg = message.getText();

                // Messages are a two-character type prefix followed by content, so two characters
                // or fewer carry no content and are dropped; a 5-character message splits into a
                // 2-character prefix and 3 characters of content.
                if (msg.length() <= 2) return;


                String preStr = msg.substring(0, 2);

                String strContent = msg.substring(2);

                if (ConstantClassField.ChatTextType.TEXT.getPrefix().equals(preStr)) {
                    if (mPresenter != null) {
                        mPresenter.appendMessage(recyclerView, strContent, 0, remoteNickName, remotePortrait);
                    }
                } else if (ConstantClassField.ChatTextType.IMAGE.getPrefix().equals(preStr)) {

                    // Only "0" shows the remote cover; any other content hides it, matching the
                    // "1" and "0" sent by the blur switch.
                    if ("0".equals(strContent)) {
                        ivRemoteBg.setVisibility(View.VISIBLE);
                    } else {
                        ivRemoteBg.setVisibility(View.GONE);
                    }

                } else if (ConstantClassField.ChatTextType.GIFT.getPrefix().equals(preStr)) {

                    LogUtils.eTag(TAG, "onMessageReceived preStr : " + preStr);

                    int giftId;
                    // A gift id that does not parse, or one missing from the cache, drops the
                    // message without any update.
                    try {
                        giftId = Integer.parseInt(strContent);
                    } catch (NumberFormatException e) {
                        return;
                    }

                    GiftResponse giftResponse = GiftCache.getInstance().getGiftById(giftId);
                    if (giftResponse == null) {
                        return;
                    }

                    // A received gift adds its worth to the displayed balance, so 100 coins plus a
                    // gift worth 20 shows 120; restTime is not changed here.
                    restCoin = restCoin + giftResponse.getWorth();
                    tvRestCoin.setText(String.valueOf(restCoin));


                    showGiftAnimation(giftId);


                }
            });
        }

        @Override
        public void onMemberJoined(RtmChannelMember member) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

        @Override
        public void onMemberLeft(RtmChannelMember member) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }

            });
        }
    }
}
