package com.valtabex.android.main.mvp.presenter;

import com.valtabex.android.main.app.billing.RetryAction;

/**
 * Retries a failed AcknowledgeCallback by running onPurchaseSuccessed again with the same purchase and
 * type.
 */
class AcknowledgeRetryAction implements RetryAction {

    final AcknowledgeCallback acknowledgeCallback;

    AcknowledgeRetryAction(AcknowledgeCallback acknowledgeCallback) {
        this.acknowledgeCallback = acknowledgeCallback;
    }

    @Override
    public void execute() {
        this.acknowledgeCallback.presenter.onPurchaseSuccessed(acknowledgeCallback.purchase, acknowledgeCallback.skuType);
    }
}
