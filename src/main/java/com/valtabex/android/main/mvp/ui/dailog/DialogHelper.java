/*
 * Gives the app one set of static ways to show dialogs. Every call ends in the shared
 * DialogFragmentManager, which wraps the dialog in a fragment and shows it under a tag. The
 * loading variants first build a QMUI tip dialog.
 */
package com.valtabex.android.main.mvp.ui.dailog;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.ui.listener.DialogCallback;

/**
 * 统一管理应用中使用的弹框
 */
public class DialogHelper {

    public static DialogFragment showLoading(FragmentActivity activity) {
        // Uses the app's loading string, and the tip dialog does not cancel on an outside touch.
        return showLoading(activity, activity.getString(R.string.loading), false);
    }

    public static DialogFragment showDialog(FragmentActivity activity, Dialog dialog, boolean cancelable, String tag) {
        return showDialogWithListener(activity, dialog, cancelable, tag, null);
    }

    public static DialogFragment showDialogWithListener(FragmentActivity activity, Dialog dialog, boolean cancelable, String tag, DialogCallback dialogCallback) {
        return DialogFragmentManager.getInstance().show(activity, dialogCallback, dialog, cancelable, tag);
    }

    public static DialogFragment showLoading(FragmentActivity activity, String tips, boolean cancelOnTouch) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(activity);
        // 1: 加载中图标
        builder.setIconType(1);
        builder.setTipWord(tips);
        // The tag is the current time in milliseconds, so calls made in different milliseconds
        // pass distinct tags to the manager's duplicate check. The fragment itself is never
        // cancelable, whatever cancelOnTouch says.
        return showDialog(activity, builder.create(cancelOnTouch), false, String.valueOf(System.currentTimeMillis()));
    }

}
