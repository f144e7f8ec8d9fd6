package com.valtabex.android.main.mvp.presenter;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

/**
 * Handles the consumeAsync result for "inapp" purchases. When it succeeds, the purchase is
 * reported to the server; otherwise the user is offered a retry.
 */
class ConsumeCallback implements ConsumeResponseListener {

    final UnlockAlbumsPresenter presenter;

    final Purchase purchase;
    final String skuType;

    ConsumeCallback(UnlockAlbumsPresenter presenter, Purchase purchase, String skuType) {
        this.presenter = presenter;
        this.purchase = purchase;
        this.skuType = skuType;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String s) {
        if (billingResult.getResponseCode() == 0) {
            presenter.reportPurchase(purchase.getOriginalJson(), purchase.getPurchaseToken(), purchase.getSku());
        } else {
            // The view is used without a null check, so this assumes the view is still attached.
            presenter.mRootView.hideLoading();
            presenter.mRootView.showOrderSelection(new ConsumeRetryAction(this));
        }
    }
}
