/*
 * The constructor inflates the layout and wires its buttons once. The AlertDialog is built only on
 * the first show, from the builder that already holds the view, and later shows reuse that same
 * dialog. setPrice writes into the inflated view, so it works before or after the first show.
 * dismiss and isShowing treat a dialog that was never shown as hidden.
 */
package com.valtabex.android.main.mvp.ui.dailog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.valtabex.android.R;

/**
 * Asks whether to spend coins on unlocking a private photo or video. Its views are held by
 * UnlockPhotoDailog$ViewHolder; unlock closes the dialog and runs the caller's listener, cancel and
 * the close icon only close it.
 */
public class UnlockPhotoDailog {

    /**
     * Null until the first show, and every method checks for that.
     */
    private AlertDialog dialog;
    private AlertDialog.Builder dialogBuilder;

    private UnlockPhotoDailog$ViewHolder viewHolder;

    public UnlockPhotoDailog(Context context, View.OnClickListener onUnlockListener) {
        dialogBuilder = new AlertDialog.Builder(context, R.style.NoBlackDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_unlock_photo, null, false);
        dialogBuilder.setView(view);

        viewHolder = new UnlockPhotoDailog$ViewHolder();
        ButterKnife.bind(viewHolder, view);
        viewHolder.rlUnlockUnlock.setOnClickListener(v -> {
            // The dialog closes before the listener runs, so a listener that opens another screen
            // or dialog finds this one already gone.
            dismiss();
            onUnlockListener.onClick(v);
        });
        viewHolder.rlUnlockCancel.setOnClickListener(v -> dismiss());
        // The close icon only dismisses; the unlock listener is not called.
        viewHolder.ivCloseDialog.setOnClickListener(v -> dismiss());
    }

    /**
     * The price in coins of the photo or video, e.g. 50 shows "50 coins".
     */
    public void setPrice(int price) {
        // The number goes in as the format argument of unlock_coins and is resolved through the
        // price view's own context.
        viewHolder.tvUnlockPrice.setText(viewHolder.tvUnlockPrice.getContext().getString(R.string.unlock_coins, price));
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (dialog == null) return false;
        return dialog.isShowing();
    }

    /**
     * Calling show while the dialog is visible does nothing; the first call creates the dialog
     * through the builder.
     */
    public void show() {
        if (!isShowing()) {
            if (dialog == null) {
                dialog = dialogBuilder.show();
            } else {
                dialog.show();
            }
        }
    }
}
