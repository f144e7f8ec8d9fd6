package com.valtabex.android.main.mvp.presenter;

import com.valtabex.android.main.app.billing.RetryAction;

/**
 * Retries a failed ConsumeCallback by running onPurchaseSuccessed again with the same purchase and
 * type.
 */
class ConsumeRetryAction implements RetryAction {

    final ConsumeCallback consumeCallback;

    ConsumeRetryAction(ConsumeCallback consumeCallback) {
        this.consumeCallback = consumeCallback;
    }

    @Override
    public void execute() {
        this.consumeCallback.presenter.onPurchaseSuccessed(consumeCallback.purchase, consumeCallback.skuType);
    }
}
