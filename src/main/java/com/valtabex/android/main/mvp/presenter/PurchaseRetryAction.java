package com.valtabex.android.main.mvp.presenter;

import com.valtabex.android.main.app.billing.RetryAction;

/**
 * Retries from the billing acknowledge step by replaying onPurchaseUpdated.
 */
class PurchaseRetryAction implements RetryAction {
    final ConsumeListener listener;

    PurchaseRetryAction(ConsumeListener listener) {
        this.listener = listener;
    }

    @Override
    public void execute() {
        listener.presenter.onPurchaseUpdated(listener.purchase, listener.type);
    }
}
