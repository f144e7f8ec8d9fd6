/*
 * Shows the coin products loaded by the presenter along with the user's balance, and buys the
 * product the user taps. Store details arrive separately through onPurchasesUpdated and are kept
 * by product id, and a tap goes ahead only once its product has details. The presenter's
 * pay-select answer then takes one of two paths. It either opens a payment-method dialog, whose
 * choice becomes a server order and then a web payment page, or it starts the store billing flow
 * directly. Loading, errors and order creation all come back through the view callbacks below.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.valtabex.android.R;
import com.valtabex.android.main.app.billing.BillingManager;
import com.valtabex.android.main.app.billing.RetryAction;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.PurchaseContractView;
import com.valtabex.android.main.di.GetCoinsComponentImpl;
import com.valtabex.android.main.mvp.model.entity.CreateOrderRequest;
import com.valtabex.android.main.mvp.model.entity.CreateOrderResponse;
import com.valtabex.android.main.mvp.model.entity.PaySelectResponse;
import com.valtabex.android.main.mvp.model.entity.Product;
import com.valtabex.android.main.mvp.presenter.GetCoinsPresenter;
import com.valtabex.android.main.mvp.ui.adapter.GetCoinAdapter;
import com.valtabex.android.main.mvp.ui.dailog.DialogHelper;
import com.valtabex.android.main.mvp.ui.dailog.PaySelectDialog;
import com.valtabex.android.main.mvp.ui.widget.adapter.RecyclerArrayAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Screen for buying coins: the server's coin products with their store prices and the user's
 * balance. A product is bought either through a server order paid on the web page (when payment
 * methods are returned) or straight through the store billing flow.
 */
public class GetCoinsActivity extends BaseV2Activity<GetCoinsPresenter> implements PurchaseContractView,
        RecyclerArrayAdapter.OnItemClickListener {

    private TextView tvCoinValue;
    private GetCoinAdapter adapter;
    /** Store details of the shown products, by product id, as the sku query returned them. */
    private final HashMap<String, SkuDetails> skuDetailsMap = new HashMap<>();
    /**
     * Set on each accepted tap and read when a payment method is chosen, because the reused
     * dialog's listener cannot see the product of a later tap.
     */
    private Product selectedProduct;
    /**
     * Built the first time it is needed and reused for every later product.
     */
    private PaySelectDialog paySelectDialog;
    private DialogFragment loadingDialog;

    /**
     * @param from where the screen is opened from (1: the low-coin dialog of a video call)
     */
    public static Intent newIntent(Context context, int from) {
        Intent intent = new Intent(context, GetCoinsActivity.class);
        intent.putExtra("from", from);
        return intent;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        GetCoinsComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_get_coins;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleView.setText(R.string.get_coins);
        tvCoinValue = findViewById(R.id.tv_coin_value);
        RecyclerView recList = findViewById(R.id.rec_list_coin);
        adapter = new GetCoinAdapter(this);
        adapter.setOnItemClickListener(this);
        recList.setAdapter(adapter);
        ArmsUtils.configRecyclerView(recList, new LinearLayoutManager(this));
        // Products and balance are requested together, and each answer arrives on its own through
        // showProducts or showCoinBalance.
        if (mPresenter != null) {
            mPresenter.loadProducts();
            mPresenter.requestMyCoins();
        }
    }

    @Override
    public void showProducts(List<Product> products) {
        // The list is replaced rather than appended to, so a second load shows no duplicates.
        adapter.clear();
        adapter.addAll(products);
    }

    @Override
    public void showCoinBalance(int coins) {
        tvCoinValue.setText(String.valueOf(coins));
    }

    @Override
    public void onPurchasesUpdated(List<SkuDetails> purchases) {
        for (SkuDetails skuDetails : purchases) {
            // A sku reported twice keeps its later details. Entries are never removed, so details
            // from an earlier answer stay usable.
            skuDetailsMap.put(skuDetails.getSku(), skuDetails);
        }
    }

    /**
     * A tap on a product whose store details have not arrived is dropped, as the VIP screen does.
     */
    @Override
    public void onItemClick(int position) {
        Product product = adapter.getItem(position);
        // Returning here leaves selectedProduct at the previous accepted tap's product.
        if (mPresenter == null || skuDetailsMap.get(product.getProduct_id()) == null) return;
        selectedProduct = product;
        mPresenter.loadPaySelect(product);
    }

    @Override
    public void showPaySelect(PaySelectResponse paySelects, Product product) {
        SkuDetails skuDetails = skuDetailsMap.get(product.getProduct_id());
        // The lookup is repeated because this method is called by the presenter, not by
        // onItemClick.
        if (skuDetails == null) return;
        // A null response, a null list and an empty list all take the billing branch.
        if (paySelects != null && paySelects.getPay_list() != null && !paySelects.getPay_list().isEmpty()) {
            if (paySelectDialog == null) {
                // The listener is created only once, so it reads selectedProduct instead of this
                // call's product, which would stay fixed at the first product shown.
                paySelectDialog = new PaySelectDialog(this, paymentType -> {
                    // The order is for the product chosen last; its price is the store price
                    // with currency symbols and separators removed, e.g. "$4.99" becomes "4.99".
                    SkuDetails selected = skuDetailsMap.get(selectedProduct.getProduct_id());
                    String price = Pattern.compile("[^0-9|.]").matcher(selected.getPrice()).replaceAll("").trim();
                    LogUtils.eTag(TAG, "price:" + price);
                    CreateOrderRequest request = new CreateOrderRequest();
                    request.setPayment_type(paymentType);
                    // The order carries the store sku, which is the same value the map is keyed by
                    // and looked up with as the product id.
                    request.setProduct_id(selected.getSku());
                    request.setTotal_amount(price);
                    if (mPresenter != null) {
                        mPresenter.createOrder(request);
                    }
                });
            }
            // Later calls show the same dialog again with this call's pay list, its store details
            // and the product's coin count as text.
            paySelectDialog.show(paySelects.getPay_list(), skuDetails, false, "", String.valueOf(product.getCoin()));
        } else {
            // Without payment methods the store billing flow starts straight away.
            BillingManager.Companion.getInstance().launchBillingFlow(skuDetails);
        }
    }

    @Override
    public void showOrderLoading() {
        // Only the payment dialog shows order progress. Without it, no indicator appears.
        if (paySelectDialog != null) {
            paySelectDialog.showLoading();
        }
    }

    @Override
    public void onOrderCreated(CreateOrderResponse response) {
        // The dialog is closed whether or not a payment page follows.
        if (paySelectDialog != null) {
            paySelectDialog.dismiss();
        }
        LogUtils.eTag(TAG, "order_id : " + response.getOrder_id());
        // With no request URL, the order ends here and no other screen opens.
        if (!TextUtils.isEmpty(response.getRequest_url())) {
            Intent intent = new Intent(this, PaytmWebActivity.class);
            intent.putExtra("url", response.getRequest_url());
            intent.putExtra("pay_vip", false);
            startActivity(intent);
        }
    }

    @Override
    public void showPurchaseError(RetryAction retryAction) {
        // The resubmit action closes the dialog and reruns the failed step through the RetryAction
        // the presenter supplied, while cancelling just closes it. The last argument is built from
        // the current time, so successive calls pass different strings.
        DialogHelper.showDialog(this,
                new QMUIDialog.MessageDialogBuilder(this).setTitle(R.string.tips)
                        .setMessage(R.string.order_failed_plz_check_network)
                        .addAction(R.string.resubmit, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                retryAction.execute();
                            }
                        })
                        .setCancelable(true)
                        .create(R.style.DialogTheme2),
                true, String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void stopLoading() {
        // The presenter's stop signal is handled the same way as hideLoading.
        hideLoading();
    }

    @Override
    public void showLoading() {
        // Each call replaces the stored dialog, so hideLoading closes only the one shown last.
        loadingDialog = DialogHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before anything is shown.
        Preconditions.checkNotNull(message);
        MessageUtils.showMessage(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
