/*
 * Wraps an AlertDialog built from the gold-lack layout. The constructor inflates the view, binds
 * the holder and wires the recharge button. setPrice fills the price text. show creates the dialog
 * on first use and reuses it afterwards.
 */
package com.valtabex.android.main.mvp.ui.dailog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtabex.android.R;
import com.valtabex.android.main.mvp.ui.activity.GetCoinsActivity;

public class VideoInvitationDialog {

    private AlertDialog dialog;
    private AlertDialog.Builder builder;
    private Context context;

    private ViewHolder holder;

    public VideoInvitationDialog(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
        // Inflated without a parent and bound through ViewHolder, so the holder fields are ready
        // before any dialog exists.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_gold_lack, null, false);
        builder.setView(dialogView);
        holder = new ViewHolder(dialogView);
        holder.btnRecharge.setOnClickListener(view -> context.startActivity(GetCoinsActivity.newIntent(context, 1)));
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setPrice(int price) {
        // setPrice only touches the holder's view, so it can be called before or after show.
        String temp = String.format(context.getResources().getString(R.string.video_golds_one_minite), price);
        holder.tvPrice.setText(temp);
    }

    public void show(@Nullable DialogInterface.OnDismissListener listener) {
        if (!isShowing()) {
            if (dialog == null) {
                // The first show builds, displays and stores the dialog and registers the
                // listener. Later calls reuse that dialog, so a listener passed on a later call is
                // not registered.
                dialog = builder.show();
                dialog.setOnDismissListener(listener);
            } else {
                dialog.show();
            }
        }
    }

    public boolean isShowing() {
        // False until show has created the dialog.
        return dialog == null ? false : dialog.isShowing();
    }

    static class ViewHolder {
        @BindView(R.id.btn_recharge)
        Button btnRecharge;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
