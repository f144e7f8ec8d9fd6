/*
 * View contract that can dismiss a dialog, reset its state and expose its Activity.
 */
package com.valtabex.android.main.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

public interface VideoCallView extends IView {
    void dismissDialog();
    void resetState();
    Activity getActivity();
}
