/*
 * Re-sends a purchase report after ReportSubscriber's onError: it shows loading again, then calls
 * reportPurchase with the JSON, token and product id that subscriber held.
 */
package com.valtabex.android.main.mvp.presenter;

import com.valtabex.android.main.app.billing.RetryAction;

class ReportErrorRetryAction implements RetryAction {

    final ReportSubscriber reportSubscriber;

    ReportErrorRetryAction(ReportSubscriber reportSubscriber) {
        this.reportSubscriber = reportSubscriber;
    }

    @Override
    public void execute() {
        this.reportSubscriber.presenter.mRootView.showLoading();
        this.reportSubscriber.presenter.reportPurchase(reportSubscriber.purchaseJson, reportSubscriber.purchaseToken, reportSubscriber.productId);
    }
}
