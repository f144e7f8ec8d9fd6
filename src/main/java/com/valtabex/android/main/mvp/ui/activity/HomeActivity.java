/*
 * Runs the home screen and also handles the call signalling for the app. onCreate fills a
 * ViewPager with the pages from HomeFragmentAdapter and links it to the XTabLayout. The activity
 * becomes the RTM call event listener inside hideUpdate. Each invitation callback then updates the
 * shared CallStateManager state and peer id and the Local/RemoteInvitationHolder slots, and starts
 * or stops ringing. It reports results through EventBus tags that other subscribers listen for.
 * EventBus registration happens in initData and is undone in onDestroy, so the tagged subscriber
 * here only receives events between those two calls.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.valtabex.android.R;
import com.valtabex.android.main.app.call.CallController;
import com.valtabex.android.main.app.call.CallStateManager;
import com.valtabex.android.main.app.call.LocalInvitationHolder;
import com.valtabex.android.main.app.call.RemoteInvitationHolder;
import com.valtabex.android.main.app.o.h.RtmManager;
import com.valtabex.android.main.app.analytics.AnalyticsManager;
import com.valtabex.android.main.app.billing.RetryAction;
import com.valtabex.android.main.app.notification.NotificationHelper;
import com.valtabex.android.main.app.utils.AppCacheCleaner;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.SettingsContractView;
import com.valtabex.android.main.di.HomeActivityComponent;
import com.valtabex.android.main.di.HomeActivityComponentImpl;
import com.valtabex.android.main.mvp.model.entity.CheckUpdateEntity;
import com.valtabex.android.main.mvp.model.entity.NotificationInfo;
import com.valtabex.android.main.mvp.presenter.HomePresenter;
import com.valtabex.android.main.mvp.ui.adapter.HomeFragmentAdapter;
import com.valtabex.android.main.mvp.ui.dailog.DialogHelper;
import com.valtabex.android.main.mvp.ui.widget.xtablayout.XTabLayout;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HomeActivity extends BaseV2Activity<HomePresenter> implements SettingsContractView,
        RtmCallEventListener, XTabLayout.OnTabSelectedListener {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.xtab_home)
    XTabLayout xTabLayout;
    Application application;

    private DialogFragment dialogFragment;


    @Override
    protected int getStatusBarColor() {
        return 0;
    }

    /**
     * EventBus subscriber for the "token_Expired" tag. The posted string is ignored, and the
     * method only clears the app cache.
     */
    @Subscriber(tag = "token_Expired")
    private void onTokenExpired(String test) {
        AppCacheCleaner.clear();
    }

    @Override
    public void showUpdate(CheckUpdateEntity checkUpdateEntity) {
        if (checkUpdateEntity != null) {
            if (checkUpdateEntity.getUpdate()) {
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
                builder.setTitle(R.string.find_new_version);
                builder.setMessage(checkUpdateEntity.getMsg());
                builder.setCancelable(false);
                if (checkUpdateEntity.getType() != 2) {
                    builder.addAction(R.string.cancel, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int i) {
                            dialog.dismiss();
                        }
                    });
                }
                builder.addAction(R.string.update, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // With type 2 the dialog stays open after the update click, so the user
                        // cannot get past it. Every other type closes it first.
                        if (checkUpdateEntity.getType() != 2) {
                            dialog.dismiss();
                        }
                        // Only a URL containing "market:" leads to an action. The intent is
                        // limited to one package so that the link opens in that store app.
                        if(checkUpdateEntity.getUrl().contains("market:")) {
                            try {
                                Uri uri = Uri.parse(checkUpdateEntity.getUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                intent.setPackage("com.android.vending");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }catch (Exception e){
                            }
                        }else if(checkUpdateEntity.getUrl().contains("http:")){

                        }else if(checkUpdateEntity.getUrl().contains("https:")){

                        }
                    }
                });
                QMUIDialog customDialog = builder.create(R.style.DialogTheme2);
                // The tag is the current time in milliseconds, so each call gets its own tag
                // rather than reusing an earlier dialog's.
                DialogHelper.showDialog(this, customDialog, false, String.valueOf(System.currentTimeMillis()));

            }
        }
    }

    @Override
    public void hideUpdate() {
        // Registers this activity for call events only once hideUpdate runs. No call callback
        // below fires before that.
        RtmManager.getInstance().getClient().getRtmCallManager().setEventListener(this);
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {
    }

    /**
     * Reselecting a tab jumps the pager straight to that page with no scroll animation.
     */
    @Override
    public void onTabReselected(XTabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition(), false);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        HomeActivityComponent.Builder builder = HomeActivityComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.homeModule(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mPresenter.requestGifts();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeFragmentAdapter homeFragmentAdapter = new HomeFragmentAdapter(getSupportFragmentManager(), this);
        // Setting the offscreen limit to the page count keeps every page alive once created, so
        // switching tabs never destroys one.
        viewPager.setOffscreenPageLimit(homeFragmentAdapter.getCount());
        viewPager.setAdapter(homeFragmentAdapter);
        xTabLayout.setOnTabSelectedListener(this);
        xTabLayout.setTabMode(1);
        xTabLayout.setupWithViewPager(viewPager);
        // This loop relies on setupWithViewPager having already created one tab per adapter page.
        // Each tab's view is then replaced with the one the adapter builds for that index.
        for (int i = 0; i < xTabLayout.getTabCount(); i++) {
            XTabLayout.Tab tab = xTabLayout.getTabAt(i);
            View customView = homeFragmentAdapter.createTabView(i);
            tab.setCustomView(customView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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

    /**
     * Keeps the dialog so hideLoading can dismiss it. hideLoading does nothing if showLoading was
     * never called.
     */
    @Override
    public void showLoading() {
        dialogFragment = DialogHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    @Override
    public void onBackPressed() {

        // Sends the task to the background instead of finishing. The activity stays alive and, as
        // the registered listener, keeps handling incoming calls.
        moveTaskToBack(true);
    }


    @Override
    @SuppressLint("CheckResult")
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
        AnalyticsManager.getInstance().trackEvent("call_invitaion_received_event");
        timber.log.Timber.d("6,%s", remoteInvitation.getContent() + ", current thread name:" +
                Thread.currentThread().getName() + ", top act name:" + ActivityUtils.getTopActivity());
        viewPager.post(() -> {
            switch (CallStateManager.getInstance().getState()) {
                // Only when idle does a new invitation become the active one. Example: state IDLE,
                // caller "A" invites. The peer id becomes "A" and the state becomes receiving.
                // Ringing starts, and then either VideoResponseActivity opens in the foreground or
                // notification 9999 is shown in the background.
                case IDLE:
                    CallStateManager.getInstance().setPeerId(remoteInvitation.getCallerId());
                    RemoteInvitationHolder.setRemoteInvitation(remoteInvitation);
                    CallStateManager.getInstance().markReceivingInvite();
                    CallController.getInstance().startRinging();
                    LogUtils.eTag(TAG, "isAppForeground : " + AppUtils.isAppForeground());
                    if (AppUtils.isAppForeground()) {
                        ActivityUtils.startActivity(VideoResponseActivity.class);
                    } else {
                        NotificationInfo info = new NotificationInfo(9999, getResources().getString(R.string.app_name), getResources().getString(R.string.call_tips));
                        NotificationHelper.getInstance(HomeActivity.this).showInfo(info, true);
                    }
                    break;
                case RECEIVE_INVITE:
                    // A repeat invitation from the same caller only replaces the stored one and
                    // does not ring again.
                    if (TextUtils.equals(remoteInvitation.getCallerId(), CallStateManager.getInstance().getPeerId())) {
                        RemoteInvitationHolder.setRemoteInvitation(remoteInvitation);
                        break;
                    }
                    // a different caller while ringing is refused like a busy line
                case IN_CALL:
                case INVITING:
                    // Any invitation reaching this point is answered with response "1" and
                    // refused. The returned stream is subscribed only to start it.
                    remoteInvitation.setResponse("1");
                    CallController.getInstance().refuseRemoteInvitation(remoteInvitation).subscribe();

                    break;
                default:
                    break;
            }
        });
    }


    /**
     * Stores the sent invitation and records the callee as the peer id. The remote callbacks below
     * compare caller ids against this peer id.
     */
    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
        LocalInvitationHolder.setLocalInvitation(localInvitation);
        CallStateManager.getInstance().setPeerId(localInvitation.getCalleeId());
        timber.log.Timber.d("1");
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String peerId) {
        LocalInvitationHolder.setLocalInvitation(localInvitation);
        timber.log.Timber.d("2,%s", peerId);
        EventBus.getDefault().post(localInvitation, "local_invitation_accepted");
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String errorChannnelId) {
        LocalInvitationHolder.setLocalInvitation(localInvitation);
        timber.log.Timber.d("3,%s", localInvitation.getResponse());
        EventBus.getDefault().post(localInvitation, "local_invitation_refused");
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        EventBus.getDefault().post(localInvitation, "local_invitation_canceled");
        timber.log.Timber.d("4");
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int errorCode) {
        timber.log.Timber.d("5,%s", errorCode);
        // A failure that arrives while already in a call is only logged. It does not replace the
        // holder or notify subscribers.
        if(!CallStateManager.getInstance().isInCall()){
            LocalInvitationHolder.setLocalInvitation(localInvitation);
            EventBus.getDefault().post(localInvitation, "local_invitation_failure");
        }

    }


    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
        timber.log.Timber.d("7");
        // Ignores an acceptance whose caller differs from the invitation currently held. The other
        // remote callbacks below compare against the peer id instead.
        if (!RemoteInvitationHolder.getRemoteInvitation().getCallerId().equals(remoteInvitation.getCallerId())) {
            return;
        }
        RemoteInvitationHolder.setRemoteInvitation(remoteInvitation);
        EventBus.getDefault().post(remoteInvitation, "remote_invitation_accepted");
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
        timber.log.Timber.d("8");
        if (!CallStateManager.getInstance().getPeerId().equals(remoteInvitation.getCallerId())) {
            return;
        }
        RemoteInvitationHolder.setRemoteInvitation(remoteInvitation);
        EventBus.getDefault().post(remoteInvitation, "remote_invitation_refused");
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
        timber.log.Timber.d("9");
        if (!CallStateManager.getInstance().getPeerId().equals(remoteInvitation.getCallerId())) {
            return;
        }
        RemoteInvitationHolder.setRemoteInvitation(remoteInvitation);
        ToastUtils.showShort(R.string.remote_cancel_the_video_call);
        CallStateManager.getInstance().reset();
        NotificationHelper.getInstance(HomeActivity.this).cancelById(9999);
        ActivityUtils.finishActivity(VideoResponseActivity.class);
        CallController.getInstance().stopRinging();
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int errorCode) {
        timber.log.Timber.d("10,"+errorCode);
        if (!CallStateManager.getInstance().getPeerId().equals(remoteInvitation.getCallerId())) {
            return;
        }
        RemoteInvitationHolder.setRemoteInvitation(remoteInvitation);
        ActivityUtils.finishActivity(VideoResponseActivity.class);
        CallController.getInstance().stopRinging();
        CallStateManager.getInstance().reset();
        NotificationHelper.getInstance(HomeActivity.this).cancelById(9999);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.initBilling();
        NotificationHelper.getInstance(this).cancelById(9999);
        if(CallStateManager.getInstance().isReceivingInvite()){
            ActivityUtils.startActivity(VideoResponseActivity.class);
        }else{
            CallStateManager.getInstance().reset();
        }
    }




    @Override
    public void showPaySomething(RetryAction retryAction) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle(R.string.tips);
        builder.setMessage(R.string.order_failed_plz_check_network);
        builder.addAction(R.string.resubmit, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int i) {
                retryAction.execute();
            }
        });
        builder.setCancelable(true);
        QMUIDialog customDialog = builder.create(R.style.DialogTheme2);
        DialogHelper.showDialog(this, customDialog, true, String.valueOf(System.currentTimeMillis()));
    }
}
