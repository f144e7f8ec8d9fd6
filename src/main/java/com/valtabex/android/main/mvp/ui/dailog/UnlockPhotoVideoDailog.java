/*
 * Follows the same lifecycle as the photo unlock dialog. The view and its three click targets are
 * wired in the constructor. The AlertDialog is created from the builder on the first show and
 * reused after that. The view holder is a local of the constructor because nothing changes a view
 * once the wiring is done.
 */
package com.valtabex.android.main.mvp.ui.dailog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.valtabex.android.R;

/**
 * Shown when the coins are too few to unlock a private photo or video: it offers to get coins or
 * to subscribe to VIP, which shows every private photo and video. Its views are held by
 * UnlockPhotoVideoDailog$ViewHolder; either choice closes the dialog before running the caller's
 * listener.
 */
public class UnlockPhotoVideoDailog {

    private AlertDialog dialog;
    private AlertDialog.Builder dialogBuilder;

    public UnlockPhotoVideoDailog(Context context, View.OnClickListener onGetCoinsListener, View.OnClickListener onSubscribeVipListener) {
        dialogBuilder = new AlertDialog.Builder(context, R.style.NoBlackDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_unlock_photo_video, null, false);
        dialogBuilder.setView(view);

        UnlockPhotoVideoDailog$ViewHolder viewHolder = new UnlockPhotoVideoDailog$ViewHolder();
        ButterKnife.bind(viewHolder, view);
        viewHolder.rlGetCoins.setOnClickListener(v -> {
            dismiss();
            onGetCoinsListener.onClick(v);
        });
        viewHolder.tvTipsSubscribeVip.setOnClickListener(v -> {
            dismiss();
            onSubscribeVipListener.onClick(v);
        });
        // The close icon only dismisses, and neither caller listener runs.
        viewHolder.ivCloseDialog.setOnClickListener(v -> dismiss());
    }

    public void dismiss() {
        // Before the first show there is no dialog, so dismiss does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (dialog == null) return false;
        return dialog.isShowing();
    }

    public void show() {
        // Showing an already visible dialog does nothing. A dismissed one is shown again without
        // being rebuilt.
        if (!isShowing()) {
            if (dialog == null) {
                dialog = dialogBuilder.show();
            } else {
                dialog.show();
            }
        }
    }
}
