package com.valtabex.android.main.mvp.presenter;

import com.valtabex.android.main.app.billing.RetryAction;

/**
 * Retries a failed ConsumeCallback by running handlePurchase again with the same purchase and
 * type.
 */
class ConsumeRetryAction implements RetryAction {

    final ConsumeCallback consumeCallback;

    ConsumeRetryAction(ConsumeCallback consumeCallback) {
        this.consumeCallback = consumeCallback;
    }

    @Override
    public void execute() {
        this.consumeCallback.presenter.handlePurchase(consumeCallback.purchase, consumeCallback.skuType);
    }
}
