package com.valtabex.android.main.mvp.presenter;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

/**
 * Result handler for an in-app consume. Code 0 continues to the server acknowledgement;
 * anything else hides loading and offers a retry.
 */
class PurchaseResultCallback implements ConsumeResponseListener {
	final HomePresenter presenter;
	final Purchase purchase;
	final String productType;

	PurchaseResultCallback(HomePresenter presenter, Purchase purchase, String productType) {
		this.presenter = presenter;
		this.purchase = purchase;
		this.productType = productType;
	}

	@Override
	public void onConsumeResponse(BillingResult result, String token) {
		// 0：成功
		if (result.getResponseCode() == 0) {
			presenter.acknowledgePurchase(purchase.getOriginalJson(),
				purchase.getPurchaseToken(),
				purchase.getSku());
		} else {
			presenter.getHomeView().hideLoading();
			presenter.getHomeView().showPaySomething(
				new RetryInAppPurchase(this));
		}
	}
}
