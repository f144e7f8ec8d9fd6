package com.valtabex.android.main.mvp.presenter;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/**
 * Result handler for a subscription acknowledge. Code 0 continues to the server acknowledgement;
 * anything else hides loading and offers a retry.
 */
class SubsPurchaseCallback implements AcknowledgePurchaseResponseListener {
	final HomePresenter presenter;
	final Purchase purchase;
	final String productType;
	// Set instead of presenter when the callback serves the video chat screen.
	final VideoChatReceiverPresenter receiverPresenter;
	final String type;

	SubsPurchaseCallback(HomePresenter presenter, Purchase purchase, String productType) {
		this.presenter = presenter;
		this.purchase = purchase;
		this.productType = productType;
		this.receiverPresenter = null;
		this.type = productType;
	}

	/**
	 * Result of acknowledging a "subs" purchase on the video chat screen. Code 0 forwards the purchase
	 * to the server; any other code hides loading and offers a retry.
	 */
	SubsPurchaseCallback(VideoChatReceiverPresenter presenter, Purchase purchase, String type) {
		this.presenter = null;
		this.receiverPresenter = presenter;
		this.purchase = purchase;
		this.type = type;
		this.productType = type;
	}

	@Override
	public void onAcknowledgePurchaseResponse(BillingResult result) {
		if (receiverPresenter != null) {
			if (result.getResponseCode() == 0) {
				// Same server step as the in-app path, fed from the purchase object's own fields.
				receiverPresenter.processPurchase(purchase.getOriginalJson(), purchase.getPurchaseToken(), purchase.getSku());
			} else {
				receiverPresenter.getRootView().hideLoading();
				receiverPresenter.getRootView().showOrderSelection(new RetrySubsPurchaseAction(SubsPurchaseCallback.this));
			}
			return;
		}
		// 0：成功
		if (result.getResponseCode() == 0) {
			presenter.acknowledgePurchase(purchase.getOriginalJson(),
				purchase.getPurchaseToken(),
				purchase.getSku());
		} else {
			presenter.getHomeView().hideLoading();
			presenter.getHomeView().showPaySomething(
				new RetrySubsPurchase(this));
		}
	}
}
