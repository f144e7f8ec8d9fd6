/*
 * Two inputs fill the sheet independently: setProducts puts the product rows into the adapter, and
 * setPurchases indexes the store's SkuDetails by sku. A tap looks up the tapped row's product_id
 * in that index. A row can therefore buy only after setPurchases has supplied a SkuDetails whose
 * sku equals that product_id. The two lists may arrive in either order.
 */
package com.valtabex.android.main.mvp.ui.dailog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.valtabex.android.R;
import com.valtabex.android.main.app.billing.BillingEventListener;
import com.valtabex.android.main.mvp.model.entity.Product;
import com.valtabex.android.main.mvp.ui.adapter.GetCoinAdapter;
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * In-call top-up sheet: lists the coin products and hands the store details of the one the user
 * taps to the listener, which buys it. The sheet is built once and reused on every show.
 */
public class RechargeDialog implements RecyclerArrayAdapter.OnItemClickListener {

    private final BottomSheetDialog dialog;
    private final GetCoinAdapter adapter;
    private final BillingEventListener listener;
    /** Store details of the listed products, by product id. */
    private final HashMap<String, SkuDetails> purchases = new HashMap<>();

    public RechargeDialog(Context context, BillingEventListener listener) {
        this.listener = listener;
        dialog = new BottomSheetDialog(context);
        View view = View.inflate(context, R.layout.dialog_recharge, null);
        RecyclerView recyclerView = view.findViewById(R.id.rec_list_coin_buy);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new GetCoinAdapter(context);
        // The dialog object is the click target, so onItemClick gets the position of the tapped
        // row in the adapter.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        dialog.setContentView(view);
    }

    public void show() {
        // A show while the sheet is already up does nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setProducts(List<Product> products) {
        // Clearing first makes each call replace the list, so a second call does not add duplicate
        // rows.
        adapter.clear();
        adapter.addAll(products);
    }

    public void setPurchases(List<SkuDetails> skuDetailsList) {
        // Each call replaces the whole index. When two entries share a sku, the later one wins.
        purchases.clear();
        for (SkuDetails skuDetails : skuDetailsList) {
            purchases.put(skuDetails.getSku(), skuDetails);
        }
    }

    /**
     * A product whose store details have not arrived cannot be bought yet, so the tap is dropped.
     */
    @Override
    public void onItemClick(int position) {
        SkuDetails skuDetails = purchases.get(adapter.getItem(position).getProduct_id());
        if (skuDetails == null) return;
        dialog.dismiss();
        listener.buyProduct(skuDetails);
    }
}
