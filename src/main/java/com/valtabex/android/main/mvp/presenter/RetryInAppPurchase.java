package com.valtabex.android.main.mvp.presenter;

import com.valtabex.android.main.app.billing.RetryAction;

/**
 * Retry action shown after a failed in-app consume. It restarts onPurchaseSuccessed with the same
 * purchase and type.
 */
class RetryInAppPurchase implements RetryAction {
	final PurchaseResultCallback callback;

	RetryInAppPurchase(PurchaseResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void execute() {
		callback.presenter.getHomeView().showLoading();
		callback.presenter.onPurchaseSuccessed(callback.purchase, callback.productType);
	}
}
