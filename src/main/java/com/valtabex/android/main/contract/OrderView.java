/*
 * View contract for a payment screen. A presenter pushes to it the created order, a single
 * purchase, the pay choices paired with a purchase, and a map of product details keyed by string;
 * it can also offer a retry through RetryAction and end the flow with finishPayment. In return the
 * view exposes its list of IndicatorEntity, the RecyclerView adapter that shows it, and its
 * Activity.
 */
package com.valtabex.android.main.contract;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.jess.arms.mvp.IView;
import com.valtabex.android.main.app.billing.RetryAction;
import com.valtabex.android.main.mvp.model.entity.CreateOrderResponse;
import com.valtabex.android.main.mvp.model.entity.IndicatorEntity;
import com.valtabex.android.main.mvp.model.entity.PaySelectResponse;

import java.util.HashMap;
import java.util.List;

/**
 * Order view; billing purchases and details use the library type SkuDetails.
 */
public interface OrderView extends IView {
    void showOrder(CreateOrderResponse orderResponse);
    void showPurchase(SkuDetails purchase);
    void showOrderSelection(RetryAction retryAction);
    void showPaySelection(PaySelectResponse paySelectResponse, SkuDetails purchase);
    void showProductDetails(HashMap<String, SkuDetails> productDetails);
    void finishPayment();

    List<IndicatorEntity> getIndicators();
    RecyclerView.Adapter getListAdapter();
    Activity getActivity();
}
