/*
 * Shows one media item of another user and drives unlocking and coin buying through the presenter.
 * initData copies the intent extras into fields, and showMediaState renders them. The unlock
 * dialog asks the presenter to unlock, and the presenter answers through showMedia, either with
 * the opened item, which replaces the stored fields and redraws, or with the offer dialog. That
 * offer leads either to loadProducts, answered by showProducts, or to the VIP dialog plus
 * queryProducts, answered by showProductDetails. Coin taps need the store details already
 * delivered through showPurchases.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.valtabex.android.R;
import com.valtabex.android.main.app.billing.RetryAction;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.PurchaseView;
import com.valtabex.android.main.di.UnlockAlbumsComponentImpl;
import com.valtabex.android.main.mvp.model.entity.MediaEntity;
import com.valtabex.android.main.mvp.model.entity.PrivateVideo;
import com.valtabex.android.main.mvp.model.entity.Product;
import com.valtabex.android.main.mvp.presenter.UnlockAlbumsPresenter;
import com.valtabex.android.main.mvp.ui.adapter.GetCoinAdapter;
import com.valtabex.android.main.mvp.ui.dailog.DialogHelper;
import com.valtabex.android.main.mvp.ui.dailog.UnlockPhotoDailog;
import com.valtabex.android.main.mvp.ui.dailog.UnlockPhotoVideoDailog;
import com.valtabex.android.main.mvp.ui.dailog.VIPDailog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One private photo or video of another user. While it is locked the screen shows a blurred cover
 * and its price; unlocking spends coins on the server (unlockMedia). Too few coins (100301) offer
 * the coin packs, bought through the store, or a VIP subscription.
 */
public class UnlockAlbumsActivity extends BaseV2Activity<UnlockAlbumsPresenter> implements PurchaseView {
    @BindView(R.id.preview_image)
    ImageView previewImage;
    @BindView(R.id.iv_play_icon)
    ImageView playIcon;
    @BindView(R.id.view_unlock_albums_price_bg)
    View priceBar;
    @BindView(R.id.tv_private_video_price)
    TextView priceTxt;

    /**
     * The owner of the album, sent with the media id so the server can check the two belong
     * together.
     */
    private int userId;
    private int mediaId;
    /**
     * 1 marks a video: the thumbnail becomes the preview and the play button shows. Any other
     * value is drawn as a photo.
     */
    private int type;
    /**
     * For a video, the address handed to the external player. It may be null, and the play click
     * then does nothing.
     */
    private String src;
    private String thumb;
    /**
     * Starts from the intent, true when the extra is absent, and only showMedia sets it to false.
     * Nothing sets it back to true.
     */
    private boolean locked;
    private int price;

    /**
     * Holds the dialog from the most recent showLoading call.
     */
    private DialogFragment loadingDialog;
    /**
     * Each dialog is created on first use and then reused, so its listeners are bound once.
     */
    private UnlockPhotoDailog unlockPhotoDailog;
    private UnlockPhotoVideoDailog unlockPhotoVideoDailog;
    private VIPDailog vipDailog;
    private AlertDialog coinsDialog;
    /**
     * Created together with coinsDialog; its items are replaced on every showProducts.
     */
    private GetCoinAdapter coinAdapter;
    /**
     * Store details of the coin packs, matched to a tapped pack by its product id.
     */
    private List<SkuDetails> purchases = new ArrayList<>();

    /**
     * These keys must match the ones read back in initData.
     */
    public static Intent newIntent(Context context, int id, PrivateVideo video) {
        Intent intent = new Intent(context, UnlockAlbumsActivity.class);
        // "id" is the album owner's user id, separate from "medias_id", the item's own id.
        intent.putExtra("id", id);
        intent.putExtra("medias_id", video.getId());
        intent.putExtra("type", video.getType());
        intent.putExtra("src", video.getSrc());
        intent.putExtra("thumb", video.getThumb());
        intent.putExtra("locked", video.isLocked());
        intent.putExtra("price", video.getPrice());
        return intent;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        UnlockAlbumsComponentImpl
                .builder()
                .withAppComponent(appComponent)
                .withModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_unlock_albums;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Missing extras fall back to 0, null or locked, so a bare intent shows a locked item
        // priced 0.
        userId = intent.getIntExtra("id", 0);
        mediaId = intent.getIntExtra("medias_id", 0);
        type = intent.getIntExtra("type", 0);
        src = intent.getStringExtra("src");
        thumb = intent.getStringExtra("thumb");
        locked = intent.getBooleanExtra("locked", true);
        price = intent.getIntExtra("price", 0);
        // Must come after all the fields are read, since the view depends on locked, type, src,
        // thumb and price.
        showMediaState();
    }

    @Override
    protected void centerTitle() {
        super.centerTitle();
        // Written after super.centerTitle, so this is the last title text set.
        titleView.setText(getString(R.string.unlock_private_and));
    }

    /**
     * A locked item shows the blurred cover and the price bar; an open photo shows its source, an
     * open video its preview picture under a play button.
     */
    private void showMediaState() {
        if (locked) {
            // While locked, only the local blurred drawable is loaded, never src or thumb.
            Glide.with(this).load(R.drawable.private_blurry_bg).into(previewImage);
            playIcon.setVisibility(View.GONE);
            priceBar.setVisibility(View.VISIBLE);
            // The price is formatted into the unlock_coins string; a price of 30 puts 30 into that
            // text.
            priceTxt.setText(getString(R.string.unlock_coins, price));
        } else {
            // A video (type 1) shows its thumbnail and anything else shows its source. The
            // placeholder covers the time the network load takes.
            Glide.with(this).load(type == 1 ? thumb : src)
                    .placeholder(R.drawable.private_video_photo_loading)
                    .into(previewImage);
            playIcon.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            priceBar.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_unlock, R.id.iv_play_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_unlock:
                if (unlockPhotoDailog == null) {
                    // The lambda reads userId and mediaId when the user confirms, not when the
                    // dialog is built.
                    unlockPhotoDailog = new UnlockPhotoDailog(this, v -> mPresenter.unlockMedia(userId, mediaId));
                }
                // Set before every show because the same dialog instance is reused.
                unlockPhotoDailog.setPrice(price);
                unlockPhotoDailog.show();
                break;
            case R.id.iv_play_icon:
                // The video goes to any external player, as on the own private media screen.
                if (src == null) return;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(src), "video/*");
                startActivity(intent);
                break;
        }
    }

    /**
     * true: the item is unlocked and its source arrived; false: the coins were too few.
     */
    @Override
    public void showMedia(boolean refresh, MediaEntity mediaEntity) {
        // On success the server's values replace the ones from the intent, so the redraw uses what
        // the unlock returned.
        if (refresh) {
            locked = false;
            type = mediaEntity.getType();
            src = mediaEntity.getSrc();
            thumb = mediaEntity.getThumb();
            showMediaState();
        } else {
            if (unlockPhotoVideoDailog == null) {
                // Built once. The first action asks for the coin packs. The second opens the VIP
                // offer and asks the store for its product details, which arrive in
                // showProductDetails.
                unlockPhotoVideoDailog = new UnlockPhotoVideoDailog(this,
                        v -> mPresenter.loadProducts(),
                        v -> {
                            if (vipDailog == null) {
                                vipDailog = new VIPDailog(this, this::onVipBoardClicked);
                            }
                            vipDailog.show();
                            mPresenter.queryProducts();
                        });
            }
            unlockPhotoVideoDailog.show();
        }
    }

    private void onVipBoardClicked(View board) {
        // Each board maps to a fixed store product id; a board with any other id does nothing.
        switch (board.getId()) {
            case R.id.ll_vip_one_month_board:
                mPresenter.purchaseProduct("com.valtabex.android_one_month");
                break;
            case R.id.rl_vip_life_time_board:
                mPresenter.purchaseProduct("com.valtabex.android_lifetime");
                break;
            case R.id.rl_third_vip_board:
                mPresenter.purchaseProduct("com.valtabex.android_560");
                break;
        }
    }

    /**
     * The coin packs in a list; a tap buys the pack whose store details have arrived.
     */
    @Override
    public void showProducts(List<Product> products) {
        // The dialog, list and adapter are built once and reused; later calls only swap the items.
        if (coinsDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_get_coins, null, false);
            RecyclerView coinList = view.findViewById(R.id.rec_list_coin);
            coinAdapter = new GetCoinAdapter(this);
            coinAdapter.setOnItemClickListener(position -> {
                // A negative position from the adapter is ignored.
                if (position < 0) return;
                Product product = coinAdapter.getItem(position);
                // If no store details match the pack's product id, the tap does nothing and the
                // dialog stays open. This happens, for example, before showPurchases has delivered
                // the list.
                for (SkuDetails sku : purchases) {
                    if (sku.getSku().equals(product.getProduct_id())) {
                        // Dismissed before consumeProduct so the dialog is gone when the store
                        // flow starts.
                        coinsDialog.dismiss();
                        mPresenter.consumeProduct(sku);
                        return;
                    }
                }
            });
            ArmsUtils.configRecyclerView(coinList, new LinearLayoutManager(this));
            coinList.setAdapter(coinAdapter);
            coinsDialog = new AlertDialog.Builder(this, R.style.NoBlackDialog).setView(view).create();
            view.findViewById(R.id.iv_close_dialog).setOnClickListener(v -> coinsDialog.dismiss());
        }
        // Clearing first stops packs from piling up when showProducts is called again.
        coinAdapter.clear();
        coinAdapter.addAll(products);
        coinsDialog.show();
    }

    @Override
    public void showPurchases(List<SkuDetails> purchases) {
        // Replaces the whole list that the coin taps search, rather than merging into it.
        this.purchases = purchases;
    }

    @Override
    public void showProductDetails(HashMap<String, SkuDetails> skuDetails) {
        // Details that arrive before the VIP dialog exists are not kept.
        if (vipDailog != null) {
            vipDailog.setProductDetails(skuDetails);
        }
    }

    @Override
    public void showOrderSelection(RetryAction retryAction) {
        // A new timestamp tag is used on each call, so repeated failures can each show their own
        // dialog, as on the VIP screen.
        DialogHelper.showDialog(this,
                new QMUIDialog.MessageDialogBuilder(this).setTitle(R.string.tips)
                        .setMessage(R.string.order_failed_plz_check_network)
                        .addAction(R.string.resubmit, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Runs whatever retry the presenter handed in with this call.
                                retryAction.execute();
                            }
                        })
                        .setCancelable(true)
                        .create(R.style.DialogTheme2),
                true, String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void showLoading() {
        loadingDialog = DialogHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        // Null before the first showLoading, so an early hideLoading does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Uses MessageUtils.showMessage, while the other screens here call MessageUtils.show.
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
