/*
 * Connects VideoChatReceiverActivity to its layout. The constructor fills twenty-one view fields
 * by id and sets click listeners on ten views, all of which call the activity's single
 * onViewClicked with the tapped view. Three views, the remote video container, btnList and llGift,
 * are both fields and click targets, so each is looked up once with findRequiredView and then
 * cast. The other seven click targets get no field. unbind clears every field and listener and may
 * run only once per binding.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.valtabex.android.R;

public class VideoChatReceiverActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private VideoChatReceiverActivity target;

    /**
     * These ten hold the clickable views so unbind can detach their listeners, including the seven
     * that have no field on the activity.
     */
    private View viewRemoteVideoViewContainer;

    private View viewBtnList;

    private View viewLlGift;

    private View viewIvClose;

    private View viewIvSwitch;

    private View viewIvChat;

    private View viewIvRecharge;

    private View viewIvGift;

    private View viewRlTextChatSend;

    private View viewBtnRecharge;

    @UiThread
    public VideoChatReceiverActivity_ViewBinding(final VideoChatReceiverActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and its message names both the field and
        // the method because this view serves both. castView then checks that it is a
        // RelativeLayout.
        view = Utils.findRequiredView(source, R.id.remote_video_view_container, "field 'remoteVideoViewContainer' and method 'onViewClicked'");
        target.remoteVideoViewContainer = Utils.castView(view, R.id.remote_video_view_container, "field 'remoteVideoViewContainer'", RelativeLayout.class);
        viewRemoteVideoViewContainer = view;
        // Each listener forwards the view it receives, so onViewClicked gets the very object that
        // was tapped. Quick repeat taps are dropped by the debouncing base class.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain field lookups: each throws if the id is missing or the view is not of the given
        // class, such as SVGAImageView for svgGift or Switch for switchBlur.
        target.localVideoViewContainer = Utils.findRequiredViewAsType(source, R.id.local_video_view_container, "field 'localVideoViewContainer'", FrameLayout.class);
        target.svgGift = Utils.findRequiredViewAsType(source, R.id.svg_gift, "field 'svgGift'", SVGAImageView.class);
        // Same two-step lookup as the remote container, here checked as a LinearLayout.
        view = Utils.findRequiredView(source, R.id.btn_list, "field 'btnList' and method 'onViewClicked'");
        target.btnList = Utils.castView(view, R.id.btn_list, "field 'btnList'", LinearLayout.class);
        viewBtnList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The gift row gets the same lookup, cast and listener as btnList.
        view = Utils.findRequiredView(source, R.id.ll_gift, "field 'llGift' and method 'onViewClicked'");
        target.llGift = Utils.castView(view, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
        viewLlGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining fields are bound without listeners; their order here has no effect, since
        // each lookup is independent.
        target.giftViewPager = Utils.findRequiredViewAsType(source, R.id.gift_view_pager, "field 'giftViewPager'", ViewPager.class);
        target.dotHorizontal = Utils.findRequiredViewAsType(source, R.id.dot_horizontal, "field 'dotHorizontal'", LinearLayout.class);
        target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", RoundedImageView.class);
        target.switchBlur = Utils.findRequiredViewAsType(source, R.id.switch_blur, "field 'switchBlur'", Switch.class);
        target.tvBlur = Utils.findRequiredViewAsType(source, R.id.tv_blur, "field 'tvBlur'", TextView.class);
        target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
        target.rlText = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'rlText'", RelativeLayout.class);
        target.edtText = Utils.findRequiredViewAsType(source, R.id.edt_text, "field 'edtText'", EditText.class);
        target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
        target.tvTimeCountDown = Utils.findRequiredViewAsType(source, R.id.tv_time_count_down, "field 'tvTimeCountDown'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivRemoteBg = Utils.findRequiredViewAsType(source, R.id.iv_remote_bg, "field 'ivRemoteBg'", ImageView.class);
        target.ivLocationBg = Utils.findRequiredViewAsType(source, R.id.iv_location_bg, "field 'ivLocationBg'", ImageView.class);
        target.llCountDown = Utils.findRequiredViewAsType(source, R.id.ll_count_down, "field 'llCountDown'", LinearLayout.class);
        target.tvRestCoin = Utils.findRequiredViewAsType(source, R.id.tv_rest_coin, "field 'tvRestCoin'", TextView.class);
        target.ivStaticGift = Utils.findRequiredViewAsType(source, R.id.iv_static_gift, "field 'ivStaticGift'", ImageView.class);
        // From here on the views only take clicks: a missing id still throws, but no cast is done
        // and no field is set.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_switch, "method 'onViewClicked'");
        viewIvSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chat, "method 'onViewClicked'");
        viewIvChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_recharge and btn_recharge are separate views with separate listeners, though both
        // reach the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_recharge, "method 'onViewClicked'");
        viewIvRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gift, "method 'onViewClicked'");
        viewIvGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_text_chat_send, "method 'onViewClicked'");
        viewRlTextChatSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last of the ten listeners; like the others, it passes its view straight to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
        viewBtnRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target null and throws IllegalStateException.
        VideoChatReceiverActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty-one fields are nulled, so the activity holds none of these views after
        // unbinding.
        target.remoteVideoViewContainer = null;
        target.localVideoViewContainer = null;
        target.svgGift = null;
        target.btnList = null;
        target.llGift = null;
        target.giftViewPager = null;
        target.dotHorizontal = null;
        target.ivPortrait = null;
        target.switchBlur = null;
        target.tvBlur = null;
        target.tvCountdown = null;
        target.rlText = null;
        target.edtText = null;
        target.tvTest = null;
        target.tvTimeCountDown = null;
        target.recyclerView = null;
        target.ivRemoteBg = null;
        target.ivLocationBg = null;
        target.llCountDown = null;
        target.tvRestCoin = null;
        target.ivStaticGift = null;

        // Listeners are removed through the saved views, not the activity fields, which are
        // already null here. This also covers the seven views that never had a field.
        viewRemoteVideoViewContainer.setOnClickListener(null);
        viewRemoteVideoViewContainer = null;
        viewBtnList.setOnClickListener(null);
        viewBtnList = null;
        viewLlGift.setOnClickListener(null);
        viewLlGift = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewIvSwitch.setOnClickListener(null);
        viewIvSwitch = null;
        viewIvChat.setOnClickListener(null);
        viewIvChat = null;
        viewIvRecharge.setOnClickListener(null);
        viewIvRecharge = null;
        viewIvGift.setOnClickListener(null);
        viewIvGift = null;
        viewRlTextChatSend.setOnClickListener(null);
        viewRlTextChatSend = null;
        viewBtnRecharge.setOnClickListener(null);
        viewBtnRecharge = null;
    }
}
