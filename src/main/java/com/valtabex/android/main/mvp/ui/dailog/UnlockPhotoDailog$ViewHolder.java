/*
 * Holds the views of the unlock-photo dialog: a close icon, cancel and unlock areas, and text
 * views for the title, the price and two content lines. UnlockPhotoDailog$ViewHolder_ViewBinding
 * fills these fields.
 */
package com.valtabex.android.main.mvp.ui.dailog;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valtabex.android.R;

class UnlockPhotoDailog$ViewHolder {
    @BindView(R.id.iv_close_dialog)
    ImageView ivCloseDialog;
    @BindView(R.id.rl_unlock_cancel)
    RelativeLayout rlUnlockCancel;
    @BindView(R.id.rl_unlock_unlock)
    RelativeLayout rlUnlockUnlock;
    @BindView(R.id.tv_unlock_title)
    TextView tvUnlockTitle;
    @BindView(R.id.tv_unlock_price)
    TextView tvUnlockPrice;
    @BindView(R.id.tv_unlock_content)
    TextView tvUnlockContent;
    @BindView(R.id.tv_unlock_content_two)
    TextView tvUnlockContentTwo;
}
