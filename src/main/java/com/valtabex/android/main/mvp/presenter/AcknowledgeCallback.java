/*
 * Turns the billing client's acknowledgement answer into the next step: code 0 passes the
 * purchase's JSON, token and SKU to the presenter's reportPurchase, and any other code hides
 * loading and shows order selection with a retry bound to this callback.
 */
package com.valtabex.android.main.mvp.presenter;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/**
 * Handles the acknowledgePurchase result for "subs" purchases; success reports to the server and failure
 * offers a retry.
 */
class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {

    final UnlockAlbumsPresenter presenter;

    final Purchase purchase;
    /**
     * Kept only to hand back to onPurchaseSuccessed on retry, which switches on it.
     */
    final String skuType;

    AcknowledgeCallback(UnlockAlbumsPresenter presenter, Purchase purchase, String skuType) {
        this.presenter = presenter;
        this.purchase = purchase;
        this.skuType = skuType;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            presenter.reportPurchase(purchase.getOriginalJson(), purchase.getPurchaseToken(), purchase.getSku());
        } else {
            presenter.mRootView.hideLoading();
            presenter.mRootView.showOrderSelection(new AcknowledgeRetryAction(this));
        }
    }
}
