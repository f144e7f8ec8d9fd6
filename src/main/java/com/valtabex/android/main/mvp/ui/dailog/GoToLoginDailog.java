/*
 * Shows a dialog over the top activity that offers to go to login. The layout is inflated, bound
 * through ViewHolder and shown at once. The close icon only dismisses the dialog. The go-to-login
 * area dismisses it and then calls AppCacheCleaner.clearCache. Each call to show builds a new
 * dialog and keeps no reference to it.
 */
package com.valtabex.android.main.mvp.ui.dailog;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.AppCacheCleaner;

public class GoToLoginDailog {

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityUtils.getTopActivity(), R.style.NoBlackDialog);
        View view = LayoutInflater.from(ActivityUtils.getTopActivity()).inflate(R.layout.layout_dialog_go_to_login, null, false);
        builder.setView(view);
        ViewHolder viewHolder = new ViewHolder(view);
        final AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        // Removing the decor padding lets the content reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        viewHolder.ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        viewHolder.rlGoToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before clearCache runs, so it is already closing
                // whatever clearCache does next.
                dialog.dismiss();
                AppCacheCleaner.clearCache();
            }
        });
    }


    /**
     * Fields filled by GoToLoginDailog$ViewHolder_ViewBinding from the ids in the go-to-login
     * layout.
     */
    static class ViewHolder {
        @BindView(R.id.iv_close_dialog)
        ImageView ivCloseDialog;
        @BindView(R.id.rl_go_to_login)
        RelativeLayout rlGoToLogin;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
