/*
 * The constructor inflates the view and sends all three board clicks through one listener that
 * dismisses first. It then starts the banner, whose page changes move the selection in the
 * indicator row through a shared list of IndicatorEntity objects. setProductDetails writes store
 * prices into the boards at any time after construction, before or after the first show. As in the
 * other dialogs, the AlertDialog is built from the builder on the first show and reused afterward.
 */
package com.valtabex.android.main.mvp.ui.dailog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.android.billingclient.api.SkuDetails;
import com.jess.arms.utils.ArmsUtils;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.model.entity.IndicatorEntity;
import com.valtabex.android.main.mvp.ui.adapter.IndicatorListAdapter;
import com.valtabex.android.main.mvp.ui.loader.BannerGlideImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * VIP offer in a dialog: the banner of VIP perks with its page indicator, and three boards (one
 * month, lifetime and the 560 coins pack) showing the store prices. A tap on a board closes the
 * dialog and hands the board to the caller's listener, which tells them apart by view id. Its views
 * are held by VIPDailog$ViewHolder.
 */
public class VIPDailog {

    private AlertDialog dialog;
    private AlertDialog.Builder dialogBuilder;

    private VIPDailog$ViewHolder viewHolder;
    /**
     * The same list object is handed to indicatorAdapter. onPageSelected edits its entries in
     * place before each notifyDataSetChanged.
     */
    private List<IndicatorEntity> indicatorEntities = new ArrayList<>();
    private IndicatorListAdapter indicatorAdapter;

    public VIPDailog(Context context, View.OnClickListener onBoardClickListener) {
        dialogBuilder = new AlertDialog.Builder(context, R.style.NoBlackDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_vip, null, false);
        dialogBuilder.setView(view);

        viewHolder = new VIPDailog$ViewHolder();
        ButterKnife.bind(viewHolder, view);
        // Shared by the three boards, so each one dismisses first and then forwards its own view.
        View.OnClickListener boardListener = v -> {
            dismiss();
            onBoardClickListener.onClick(v);
        };
        viewHolder.llVipOneMonthBoard.setOnClickListener(boardListener);
        viewHolder.rlVipLifeTimeBoard.setOnClickListener(boardListener);
        viewHolder.rlThirdVipBoard.setOnClickListener(boardListener);
        viewHolder.ivCloseDialog.setOnClickListener(v -> dismiss());
        // Runs last, after the view holder is bound, because initBanner uses its recycler and
        // banner views.
        initBanner(context);
    }

    /**
     * One indicator per banner picture; the first is selected until the banner turns a page.
     */
    private void initBanner(Context context) {
        Drawable[] bannerDrawables = new Drawable[]{ContextCompat.getDrawable(context, R.drawable.banner_vip_01),
                ContextCompat.getDrawable(context, R.drawable.banner_vip_02), ContextCompat.getDrawable(context, R.drawable.banner_vip_03)};
        // Entity ids run 0 to 2 and match their positions in the list.
        for (int i = 0; i < bannerDrawables.length; i++) {
            IndicatorEntity entity = new IndicatorEntity();
            entity.setId(i);
            entity.setSelected(i == 0);
            indicatorEntities.add(entity);
        }
        indicatorAdapter = new IndicatorListAdapter(indicatorEntities);
        // Lays the indicators out in a single horizontal row.
        ArmsUtils.configRecyclerView(viewHolder.recListIndicator, new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        viewHolder.recListIndicator.setAdapter(indicatorAdapter);
        viewHolder.banner.setImageLoader(new BannerGlideImageLoader());
        // The pictures are given in the same order as the indicators, so position i in both lists
        // refers to the same picture.
        viewHolder.banner.setImages(Arrays.asList(bannerDrawables));
        viewHolder.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Exactly one entry ends up selected. For example, page 2 sets entries 0 and 1 to
                // false and entry 2 to true.
                for (int j = 0; j < indicatorEntities.size(); j++) {
                    indicatorEntities.get(j).setSelected(j == i);
                }
                // The whole row is redrawn because two entries change on each turn: the old
                // selection and the new one.
                indicatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewHolder.banner.start();
    }

    /**
     * Only these three SKU ids update a price; any other SKU is ignored.
     */
    public void setProductDetails(HashMap<String, SkuDetails> skuDetails) {
        // Only the values are read and the map keys are not consulted, so each price is routed by
        // the SkuDetails object's own sku.
        for (SkuDetails sku : skuDetails.values()) {
            String price = sku.getPrice();
            // A board whose SKU is missing from the map keeps the text it already had.
            switch (sku.getSku()) {
                case "com.valtabex.android_one_month":
                    viewHolder.tvVipOneMonthValue.setText(price);
                    break;
                case "com.valtabex.android_lifetime":
                    viewHolder.tvVipLifeTimeValue.setText(price);
                    break;
                case "com.valtabex.android_560":
                    viewHolder.tvThirdVipValue.setText(price);
                    break;
            }
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        // False before the first show, when no dialog exists yet.
        if (dialog == null) return false;
        return dialog.isShowing();
    }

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
