/*
 * View contract that exposes its Activity and lets a presenter hide progress.
 */
package com.valtabex.android.main.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

public interface ChatView extends IView {
    Activity getActivity();
    void hideProgress();
}
