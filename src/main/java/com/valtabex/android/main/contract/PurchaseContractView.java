/*
 * Declares the callbacks the purchase view gets: products, the coin balance, billing SkuDetails,
 * the created order, and pay options paired with a Product. Errors arrive carrying a RetryAction,
 * and separate hooks start and stop loading states.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IView;
import com.valtabex.android.main.app.billing.RetryAction;
import com.valtabex.android.main.mvp.model.entity.CreateOrderResponse;
import com.valtabex.android.main.mvp.model.entity.PaySelectResponse;
import com.valtabex.android.main.mvp.model.entity.Product;

import java.util.List;

public interface PurchaseContractView extends IView {

    void showProducts(List<Product> products);
    void showCoinBalance(int coins);
    void onPurchasesUpdated(List<com.android.billingclient.api.SkuDetails> purchases);
    void onOrderCreated(CreateOrderResponse response);
    void showPaySelect(PaySelectResponse paySelects, Product product);
    void showPurchaseError(RetryAction retryAction);
    void stopLoading();
    /**
     * Shown while an order for the chosen pay option is being created.
     */
    void showOrderLoading();

}
