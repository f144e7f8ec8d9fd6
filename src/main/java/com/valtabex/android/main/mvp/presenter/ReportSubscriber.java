/*
 * Receives the server's answer to a reported purchase and decides what happens next. A code of "0"
 * hands the product id, token and response data to BillingManager's handlePurchaseResult. Any
 * other code, or a stream error, shows order selection with a retry that reports the same three
 * stored values again. Loading is hidden only in onComplete, and every view step is skipped once
 * the presenter's view is null.
 */
package com.valtabex.android.main.mvp.presenter;

import com.valtabex.android.main.app.analytics.AnalyticsManager;
import com.valtabex.android.main.app.billing.BillingManager;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.ConsumeRes;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class ReportSubscriber extends ErrorHandleSubscriber<BaseResponse<ConsumeRes>> {

    final UnlockAlbumsPresenter presenter;
    final String productId;
    final String purchaseToken;
    final String purchaseJson;

    ReportSubscriber(UnlockAlbumsPresenter presenter, RxErrorHandler rxErrorHandler, String productId, String token, String purchaseJsonStr) {

        super(rxErrorHandler);
        this.presenter = presenter;
        this.productId = productId;
        this.purchaseToken = token;
        this.purchaseJson = purchaseJsonStr;
    }

    @Override
    public void onNext(BaseResponse<ConsumeRes> consumeResBaseResponse) {
        if (presenter.mRootView != null && "0".equals(consumeResBaseResponse.getCode())) {
            if (consumeResBaseResponse.getData() != null) {
                // The analytics event fires only when data is present, but handlePurchaseResult
                // below runs either way and may receive null data.
                AnalyticsManager.getInstance().trackEvent("unlockvideo_" + productId);
            }
            BillingManager.Companion.getInstance().handlePurchaseResult(productId, purchaseToken, consumeResBaseResponse.getData());
        } else if (presenter.mRootView != null) {
            presenter.mRootView.showOrderSelection(new ReportRetryAction(this));
        }
    }

    @Override
    public void onComplete() {
        if (presenter.mRootView != null) {
            presenter.mRootView.hideLoading();
        }
    }

    @Override
    public void onError(Throwable t) {
        // The base class passes the throwable to the shared RxErrorHandler before the retry prompt
        // is shown.
        super.onError(t);

        if (presenter.mRootView != null) {
            presenter.mRootView.showOrderSelection(new ReportErrorRetryAction(this));
        }
    }
}
