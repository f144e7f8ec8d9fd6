/*
 * Wraps an AppCompat AlertDialog for the lack-of-coins prompt, built from a Context the caller
 * supplies. The constructor inflates and binds the layout and wires the buttons. The dialog itself
 * is created only on the first showDialog and is reused after that.
 */
package com.valtabex.android.main.mvp.ui.dailog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.android.R;

public class LackCoinDialog {

    /**
     * Null until the first showDialog; dismiss and isShowing treat null as not showing.
     */
    private AlertDialog dialog;
    private AlertDialog.Builder dialogBuilder;

    private ViewHolder viewHolder;

    public LackCoinDialog(Context context, View.OnClickListener onClickListener) {
        dialogBuilder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_lack_coin, null,false);
        dialogBuilder.setView(view);

        viewHolder = new ViewHolder(view);
        viewHolder.btnOk.setOnClickListener(onClickListener);
        // Cancel only dismisses. OK runs the caller's listener and does not dismiss by itself.
        viewHolder.btnCancel.setOnClickListener(v -> dismiss());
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
     * builder.show() runs only once; later calls reshow the same dialog, and a dialog that is
     * already showing is left alone.
     */
    public void showDialog() {
        if (!isShowing()) {
            if (dialog == null) {
                dialog = dialogBuilder.show();
            } else {
                dialog.show();
            }
        }
    }

    static class ViewHolder {
        @BindView(R.id.btn_ok)
        Button btnOk;
        @BindView(R.id.btn_cancel)
        Button btnCancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
