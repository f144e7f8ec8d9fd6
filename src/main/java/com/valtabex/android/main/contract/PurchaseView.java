package com.valtabex.android.main.contract;

import com.android.billingclient.api.SkuDetails;
import com.jess.arms.mvp.IView;
import com.valtabex.android.main.app.billing.RetryAction;
import com.valtabex.android.main.mvp.model.entity.MediaEntity;
import com.valtabex.android.main.mvp.model.entity.Product;

import java.util.HashMap;
import java.util.List;

/**
 * Purchase view; purchases and details use the billing library type SkuDetails as it stands.
 */
public interface PurchaseView extends IView {
    void showProducts(List<Product> products);
    void showPurchases(List<SkuDetails> purchases);
    /**
     * Details arrive as a map keyed by string, each value of type SkuDetails.
     */
    void showProductDetails(HashMap<String, SkuDetails> skuDetails);
    void showMedia(boolean refresh, MediaEntity mediaEntity);
    /**
     * Shown with a RetryAction so the chosen step can be rerun.
     */
    void showOrderSelection(RetryAction retryAction);
}
