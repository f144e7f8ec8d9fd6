package com.valtabex.android.main.mvp.presenter;

import com.valtabex.android.main.app.billing.RetryAction;

/**
 * Retry action shown after a failed subscription acknowledge. It restarts onPurchaseSuccessed with the
 * same purchase and type.
 */
class RetrySubsPurchase implements RetryAction {
	final SubsPurchaseCallback callback;

	RetrySubsPurchase(SubsPurchaseCallback callback) {
		this.callback = callback;
	}

	@Override
	public void execute() {
		callback.presenter.getHomeView().showLoading();
		callback.presenter.onPurchaseSuccessed(callback.purchase, callback.productType);
	}
}
