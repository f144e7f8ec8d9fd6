/*
 * Shows the VIP purchase screen: a rotating banner whose page drives a highlighted indicator list,
 * the user's portrait, name and VIP status from stored preferences, and the prices of the
 * one-month and lifetime products. Taps on a plan ask the presenter for payment methods.
 * showPaySelection then either opens a pay-method sheet or, when there is no method to pick,
 * starts the store billing flow directly. Picking a method builds an order from the stored
 * product, and showOrder closes the sheet and opens a web payment screen when the order carries a
 * URL. The activity registers with the default EventBus in initData and unregisters in onDestroy.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.valtabex.android.R;
import com.valtabex.android.main.app.billing.RetryAction;
import com.valtabex.android.main.app.billing.BillingManager;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.OrderView;
import com.valtabex.android.main.di.VIPComponentImpl;
import com.valtabex.android.main.mvp.model.entity.CreateOrderRequest;
import com.valtabex.android.main.mvp.model.entity.CreateOrderResponse;
import com.valtabex.android.main.mvp.model.entity.IndicatorEntity;
import com.valtabex.android.main.mvp.model.entity.PaySelectResponse;
import com.valtabex.android.main.mvp.presenter.VIPPresenter;
import com.valtabex.android.main.mvp.ui.adapter.IndicatorListAdapter;
import com.valtabex.android.main.mvp.ui.dailog.DialogHelper;
import com.valtabex.android.main.mvp.ui.dailog.PaySelectDialog;
import com.valtabex.android.main.mvp.ui.listener.PaySelectListener;
import com.valtabex.android.main.mvp.ui.loader.BannerGlideImageLoader;
import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

public class VIPActivity extends BaseV2Activity<VIPPresenter> implements OrderView {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.img_vip_head)
    ImageView headImg;
    @BindView(R.id.txt_vip_name)
    TextView nameTxt;
    @BindView(R.id.txt_vip_lefttime)
    TextView lefttimeTxt;

    @BindView(R.id.rec_list_indicator)
    RecyclerView recListIndicator;
    @BindView(R.id.tv_one_month_price)
    TextView tvOneMonthPrice;
    @BindView(R.id.tv_life_time_price)
    TextView tvLifeTimePrice;


    /**
     * These three are read by initIndicatorList and the banner page listener, and are handed out
     * through getIndicators and getListAdapter. Nothing in this class assigns them, so they must
     * be set before initData runs.
     */
    RecyclerView.LayoutManager layoutManager;
    List<IndicatorEntity> indicatorEntities;
    IndicatorListAdapter indicatorAdapter;
    /**
     * Filled in initData with three drawables in a fixed order; that array becomes the banner's
     * image list.
     */
    Drawable[] bannerDrawables;

    /**
     * Attaches the adapter, then lets configRecyclerView apply the layout manager; called once
     * from initData.
     */
    private void initIndicatorList(){
        recListIndicator.setAdapter(indicatorAdapter);
        ArmsUtils.configRecyclerView(recListIndicator,layoutManager);
    }

    @Override
    public void showPurchase(SkuDetails sku) {
        // The SKU argument is not used: the status line is chosen only from the stored
        // "user_is_vip" flag, the same choice onResume makes.
        lefttimeTxt.setText(SPStaticUtils.getBoolean("user_is_vip")?R.string.expired_at_x_will_renewed:R.string.you_are_not_vip);
    }

    @Override
    public void showOrderSelection(RetryAction retryAction) {
        // Each call shows a new cancelable message dialog whose resubmit action runs the given
        // retry action. Dismissing it any other way drops the retry.
        DialogHelper.showDialog(this,
                new QMUIDialog.MessageDialogBuilder(this).setTitle(R.string.tips)
                        .setMessage(R.string.order_failed_plz_check_network)
                        .addAction(R.string.resubmit, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                retryAction.execute();
                            }
                        })
                        .setCancelable(true)
                        .create(R.style.DialogTheme2),
                true, String.valueOf(System.currentTimeMillis()));
    }


    private String orderId;
    @Override
    public void showOrder(CreateOrderResponse createOrderResponse) {
        // The pay-method sheet is closed first, whether or not the order has a URL.
        if(paySelectDialog != null){
            paySelectDialog.dismiss();
        }
        // The order id replaces any earlier one in the field; this class only logs it.
        this.orderId = createOrderResponse.getOrder_id();
        LogUtils.eTag(TAG,"order_id : " + orderId);
        // With an empty or null request URL no screen opens and the user stays here with the sheet
        // closed. Otherwise the web screen gets the URL and pay_vip set to true.
        if(!TextUtils.isEmpty(createOrderResponse.getRequest_url())){
            Intent intent = new Intent(this,PaytmWebActivity.class);
            intent.putExtra("url",createOrderResponse.getRequest_url());
            intent.putExtra("pay_vip",true);
            startActivity(intent);
        }
    }

    private PaySelectDialog paySelectDialog;
    /** The product of the pay-method sheet on screen, which a web order is for. */
    private SkuDetails payDetails;
    @Override
    public void showPaySelection(PaySelectResponse paySelectResponse, SkuDetails productDetails) {
        // A null or empty pay list means there is no method to pick, so the else branch goes
        // straight to the store billing flow.
        if(paySelectResponse.getPay_list() != null && !paySelectResponse.getPay_list().isEmpty()) {
            if(paySelectDialog == null){
                // The dialog and its listener are built only once, so the listener reads the
                // product of the latest call from payDetails: a later tap on the other plan orders
                // that plan at its price.
                paySelectDialog = new PaySelectDialog(this, new PaySelectListener() {
                    @Override
                    public void onPaySelected(String paymentType) {
                        // The regex removes every character other than digits, '.' and '|', so a
                        // store price of "$4.99" becomes "4.99", which is sent as the order total.
                        Pattern priceP = Pattern.compile("[^0-9|.]");
                        String priceS = priceP.matcher(payDetails.getPrice()).replaceAll("").trim();
                        LogUtils.eTag(TAG,"price:" + priceS);

                        CreateOrderRequest createOrderRequest = new CreateOrderRequest();
                        createOrderRequest.setPayment_type(paymentType);
                        createOrderRequest.setProduct_id(payDetails.getSku());
                        createOrderRequest.setTotal_amount(priceS);
                        // Without a presenter the tap builds the request but sends nothing.
                        if(mPresenter != null) {
                            mPresenter.createOrder(createOrderRequest);
                        }
                    }
                });
            }
            // Assigned on every call, not only when the dialog is first built, before the sheet is
            // shown.
            payDetails = productDetails;
            // A subscription product gets the month title; any other product type gets the
            // lifetime title.
            paySelectDialog.show(paySelectResponse.getPay_list(), productDetails, true, "",
                    getString(productDetails.getType().equals(BillingClient.SkuType.SUBS)?R.string.month_vip:R.string.life_time_vip));
        }else {
            // An empty method list skips the sheet, and the store handles the purchase of this
            // product.
            BillingManager.getInstance().launchBillingFlow(productDetails);
        }
    }

    @Override
    public void showProductDetails(HashMap<String, SkuDetails> skuDetailsList) {
        // Only the map's values are read. Each SKU id is matched against the two product ids and
        // any other product is skipped. A map lacking one of them leaves that price label
        // unchanged.
        for (SkuDetails skuDetails : skuDetailsList.values()) {
            switch (skuDetails.getSku()) {
                case "com.valtabex.android_one_month":
                    tvOneMonthPrice.setText(skuDetails.getPrice());
                    break;
                case "com.valtabex.android_lifetime":
                    tvLifeTimePrice.setText(skuDetails.getPrice());
                    break;

            }
        }
    }


    @Override
    public List<IndicatorEntity> getIndicators() {
        return indicatorEntities;
    }

    @Override
    public RecyclerView.Adapter getListAdapter() {
        return indicatorAdapter;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Switches the open sheet to its loading state without closing it. With no sheet built yet, it
     * does nothing.
     */
    @Override
    public void finishPayment() {
        if(paySelectDialog != null){
            paySelectDialog.showLoading();
        }
    }


    /**
     * Holds only the latest loading dialog. A second showLoading before hideLoading replaces the
     * reference, so only the newer dialog gets dismissed.
     */
    private DialogFragment loadingDialog;

    @Override
    public void showLoading() {
        loadingDialog = com.valtabex.android.main.mvp.ui.dailog.DialogHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        // The field is not cleared after dismissing, so a repeated call dismisses the same dialog
        // again.
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching MessageUtils.
        Preconditions.checkNotNull(message);
        MessageUtils.showMessage(this,message);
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


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        bannerDrawables = new Drawable[]{getDrawable(R.drawable.banner_vip_01),getDrawable(R.drawable.banner_vip_02),getDrawable(R.drawable.banner_vip_03)};
        initIndicatorList();
        banner.setImageLoader(new BannerGlideImageLoader());
        banner.setImages(Arrays.asList(bannerDrawables));
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                timber.log.Timber.i("onPageSelected page "+i);
                // Marks only the entity whose index equals the selected page. With three entities
                // and page 1 selected, entities 0 and 2 are cleared and entity 1 is set. A page
                // index past the end of the list leaves every entity cleared.
                for(int j=0;j<indicatorEntities.size();j++){
                    IndicatorEntity entity = indicatorEntities.get(j);
                    if(j==i){
                        entity.setSelected(true);
                    }else {
                        entity.setSelected(false);
                    }
                }
                // One full refresh after the loop redraws every indicator at once.
                indicatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Started only after the loader, images and page listener are in place.
        banner.start();
        // The portrait comes from a stored URL and is cropped to a circle; the name comes from the
        // same preferences.
        Glide.with(this).load(SPStaticUtils.getString("user_portrait")).circleCrop().into(headImg);
        nameTxt.setText(SPStaticUtils.getString("user_name"));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vip2;
    }

    @Override
    protected void centerTitle() {
        super.centerTitle();
        // Color 0 is fully transparent in ARGB, so the toolbar has no background of its own.
        toolbar.setBackgroundColor(0);
        toolbar.setNavigationIcon(R.drawable.ic_common_tb_whiteback);
        titleView.setText("VIP");
        titleView.setTextColor(Color.parseColor("#EEC771"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a VIP flag changed while another screen was on top shows
        // when the user returns.
        lefttimeTxt.setText(SPStaticUtils.getBoolean("user_is_vip")?R.string.expired_at_x_will_renewed:R.string.you_are_not_vip);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component from the app component with this activity as its module,
        // then injects into this activity.
        VIPComponentImpl
                .builder()
                .withAppComponent(appComponent)
                .withModule(this)
                .build()
                .inject(this);
    }

    @OnClick({R.id.ll_one_month_vip,R.id.ll_life_time_vip})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.ll_one_month_vip:
                // Without a presenter, a tap on either row is ignored.
                if(mPresenter == null) return;
                // The one-month row passes 1 and the lifetime row passes 0 to requestPaySelect.
                mPresenter.requestPaySelect(1);
                break;
            case R.id.ll_life_time_vip:
                if(mPresenter == null) return;
                mPresenter.requestPaySelect(0);
                break;
        }
    }
}
