package com.valtabex.android.main.mvp.presenter;

import com.valtabex.android.main.app.billing.RetryAction;

/**
 * Retries by running onPurchaseSuccessed again with the same purchase and type.
 */
class RetrySubsPurchaseAction implements RetryAction {
    final SubsPurchaseCallback callback;

    RetrySubsPurchaseAction(SubsPurchaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void execute() {
        callback.receiverPresenter.onPurchaseSuccessed(callback.purchase, callback.type);
    }
}
