/*
 * Groups the view and model contracts for a gift screen in one place. The model loads user info,
 * products, gifts, room info and live status, sends gifts and heartbeats, and reports a consumed
 * purchase; each result comes as an Observable of BaseResponse. The view receives those results,
 * can offer a retry choice through RetryAction, can switch its buttons on and off, and exposes its
 * Activity to the presenter.
 */
package com.valtabex.android.main.contract;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.valtabex.android.main.app.billing.RetryAction;
import com.valtabex.android.main.mvp.model.entity.AcknowledgePurchaseEntity;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.ConsumeRes;
import com.valtabex.android.main.mvp.model.entity.MyCoinEntity;
import com.valtabex.android.main.mvp.model.entity.GiftResponse;
import com.valtabex.android.main.mvp.model.entity.HeartBeatEntity;
import com.valtabex.android.main.mvp.model.entity.Product;
import com.valtabex.android.main.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

import java.util.List;

public interface GiftContract{

    /**
     * Callbacks a presenter uses to push GiftModel results and timing values to the screen.
     */
    interface GiftView extends IView {
        void showUserInfo(UserInfo userInfo);
        void showCallTip(String tip, String message);
        void showCountdown(int countdown);
        void onFinish();
        void showOrderSelection(RetryAction retryAction);
        void showProducts(List<Product> products);
        /**
         * Purchases use the billing library type SkuDetails as it stands.
         */
        void showPurchases(List<SkuDetails> purchases);
        void showGifts(List<GiftResponse> giftResponses);
        /**
         * Gets the count and the gift id, so the screen can tell which gift was sent and how many
         * of it.
         */
        void showGiftSent(int count, int giftId);
        void showCoinsLeft(int coins);
        void setButtonsEnabled(boolean enabled);
        void showDuration(long seconds);
        void showHeartbeat(HeartBeatEntity heartBeatEntity);
        /**
         * Like showHeartbeat, but it also passes an int delay along with the HeartBeatEntity.
         */
        void showHeartbeatDelay(HeartBeatEntity heartBeatEntity, int delay);
        Activity getActivity();
    }

    interface GiftModel extends IModel {
        Observable<BaseResponse<UserInfo>> loadUserInfo(int userId);
        Observable<BaseResponse<List<Product>>> loadProducts(boolean isRefresh, int type);
        Observable<BaseResponse<List<GiftResponse>>> loadGifts();
        /**
         * Sends one gift to toUserId and returns the coins the sender has left.
         */
        Observable<BaseResponse<MyCoinEntity>> sendGift(int giftId, int toUserId);
        /**
         * Takes an AcknowledgePurchaseEntity and returns a ConsumeRes; OrderModel and
         * PurchaseModel declare the same signature.
         */
        Observable<BaseResponse<ConsumeRes>> consumePurchase(AcknowledgePurchaseEntity request);
        /**
         * Sends a heartbeat for toUserId and returns a HeartBeatEntity, the type that
         * showHeartbeat and showHeartbeatDelay take.
         */
        Observable<BaseResponse<HeartBeatEntity>> sendHeartbeat(int toUserId);
        Observable<BaseResponse<String>> loadRoomInfo(int toUserId);
        Observable<BaseResponse<HeartBeatEntity>> loadLiveStatus(int userId);
    }
}
