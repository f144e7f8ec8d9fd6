/*
 * Retry created by ConsumeListener after a failed billing consume. Executing it shows loading
 * again and reruns consumeAsync with the stored purchase and type.
 */
package com.valtabex.android.main.mvp.presenter;

import com.valtabex.android.main.app.billing.RetryAction;

/**
 * Retries from the billing consume step by replaying onPurchaseSuccessed.
 */
class PurchaseRetryAction implements RetryAction {
    final ConsumeListener listener;

    PurchaseRetryAction(ConsumeListener listener) {
        this.listener = listener;
    }

    @Override
    public void execute() {
        listener.presenter.onPurchaseSuccessed(listener.purchase, listener.type);
    }
}
