package com.valtabex.android.main.mvp.presenter;

import com.valtabex.android.main.app.analytics.AnalyticsManager;
import com.valtabex.android.main.app.billing.BillingManager;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.ConsumeRes;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * Handles the server's reply to a purchase. It keeps the request arguments so that either retry
 * action can resend exactly the same call.
 */
class ConsumeSubscriber extends ErrorHandleSubscriber<BaseResponse<ConsumeRes>> {
    final GetCoinsPresenter presenter;
    final String productId;
    final String token;
    final String purchaseData;


    ConsumeSubscriber(GetCoinsPresenter presenter, RxErrorHandler rxErrorHandler, String productId, String token, String realData) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.productId = productId;
        this.token = token;
        this.purchaseData = realData;
    }

    @Override
    public void onNext(BaseResponse<ConsumeRes> baseResponse) {
        // A null view is treated like a failed response and shows no error. handlePurchaseResult
        // is still called when the data is null.
        if (presenter.getRootView() != null && "0".equals(baseResponse.getCode())) {
            if (baseResponse.getData() != null) {
                AnalyticsManager.getInstance().trackEvent("get_coin_" + productId);
            }
            ConsumeRes consumeRes = baseResponse.getData();
            if (consumeRes != null) {
                int coin = consumeRes.getCurrent_coin();
                presenter.getRootView().showCoinBalance(coin);
                // The new balance is broadcast under the "coin_update" tag so other screens can
                // refresh.
                EventBus.getDefault().post(coin, "coin_update");
            }
            BillingManager.Companion.getInstance().handlePurchaseResult(productId, token, consumeRes);
        } else {
            if (presenter.getRootView() != null) {
                presenter.getRootView().showPurchaseError(new ConsumeSuccessRetryAction(this));
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        if (presenter.getRootView() != null) {
            presenter.getRootView().showPurchaseError(new ConsumeErrorRetryAction(this));
        }
    }

    @Override
    public void onComplete() {
        if (presenter.getRootView() != null) {
            presenter.getRootView().hideLoading();
        }
    }
}
