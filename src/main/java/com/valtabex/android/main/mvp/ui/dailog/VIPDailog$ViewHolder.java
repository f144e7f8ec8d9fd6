/*
 * Holds the views of the VIP dialog: a close icon, three plan boards with their value texts, a
 * Banner and an indicator RecyclerView. VIPDailog$ViewHolder_ViewBinding fills these fields.
 */
package com.valtabex.android.main.mvp.ui.dailog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valtabex.android.R;
import com.youth.banner.Banner;

class VIPDailog$ViewHolder {
    @BindView(R.id.iv_close_dialog)
    ImageView ivCloseDialog;
    /**
     * The three board fields are plain View, so any view class works for them and their lookups do
     * no type check.
     */
    @BindView(R.id.ll_vip_one_month_board)
    View llVipOneMonthBoard;
    @BindView(R.id.rl_vip_life_time_board)
    View rlVipLifeTimeBoard;
    @BindView(R.id.rl_third_vip_board)
    View rlThirdVipBoard;
    @BindView(R.id.tv_vip_one_month_value)
    TextView tvVipOneMonthValue;
    @BindView(R.id.tv_vip_life_time_value)
    TextView tvVipLifeTimeValue;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rec_list_indicator)
    RecyclerView recListIndicator;
    @BindView(R.id.tv_third_vip_value)
    TextView tvThirdVipValue;
}
