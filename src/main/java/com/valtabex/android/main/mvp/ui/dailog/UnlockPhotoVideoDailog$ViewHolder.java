/*
 * Holds the close icon, the get-coins area and the subscribe tip text of the unlock dialog;
 * UnlockPhotoVideoDailog$ViewHolder_ViewBinding fills these fields.
 */
package com.valtabex.android.main.mvp.ui.dailog;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valtabex.android.R;

class UnlockPhotoVideoDailog$ViewHolder {
    @BindView(R.id.iv_close_dialog)
    ImageView ivCloseDialog;
    @BindView(R.id.rl_get_coins)
    RelativeLayout rlGetCoins;
    @BindView(R.id.tv_tips_subscribe_vip)
    TextView tvTipsSubscribeVip;
}
