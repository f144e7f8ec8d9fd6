/*
 * Shows a one-off message dialog over the top activity. It inflates the common layout, binds its
 * views through ViewHolder, shows the AlertDialog, then stretches the window to full width and
 * sets the text. Both the close icon and the cancel area only dismiss the dialog. Nothing is
 * returned or kept, so each call builds a new dialog.
 */
package com.valtabex.android.main.mvp.ui.dailog;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.valtabex.android.R;

public class CommonDailog {

    public void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityUtils.getTopActivity(), R.style.NoBlackDialog);
        View view = LayoutInflater.from(ActivityUtils.getTopActivity()).inflate(R.layout.layout_dialog_common, null, false);
        builder.setView(view);
        ViewHolder viewHolder = new ViewHolder(view);
        // The window is adjusted after show, so these settings act on the dialog as it is
        // displayed.
        final AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        // Removing the decor padding lets the content reach the screen edges once the width is
        // MATCH_PARENT.
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The attributes object is changed in place and then passed back through setAttributes.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        viewHolder.textView.setText(message);
        viewHolder.ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        viewHolder.rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Holds the views that ButterKnife finds in the inflated layout;
     * CommonDailog$ViewHolder_ViewBinding fills these fields.
     */
    static class ViewHolder {
        @BindView(R.id.iv_close_dialog)
        ImageView ivCloseDialog;
        @BindView(R.id.rl_cancel)
        RelativeLayout rlCancel;
        @BindView(R.id.tv_content)
        TextView textView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
