package com.valtabex.android.main.mvp.presenter;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

/**
 * Callback for BillingManager.consumeAsync. On success it forwards the purchase to the
 * server; on failure it offers a retry of the whole consume step.
 */
class ConsumeListener implements ConsumeResponseListener {
    final GetCoinsPresenter presenter;
    final Purchase purchase;
    final String type;

    ConsumeListener(GetCoinsPresenter presenter, Purchase purchase, String type) {
        this.presenter = presenter;
        this.purchase = purchase;
        this.type = type;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (billingResult.getResponseCode() == 0) {
            presenter.consumePurchase(purchase.getOriginalJson(), purchase.getPurchaseToken(), purchase.getSku());
        } else {
            presenter.getRootView().hideLoading();
            // The retry re-enters onPurchaseSuccessed with the same purchase and type.
            presenter.getRootView().showPurchaseError(new PurchaseRetryAction(this));
        }
    }
}
