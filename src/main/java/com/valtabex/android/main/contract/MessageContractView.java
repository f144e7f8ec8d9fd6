/*
 * Declares the callbacks a message screen receives: a loading state by type, and chat history as
 * TextMessageEntity items with a dataExists flag. It also gets product and SkuDetails lists tagged
 * with a cid, SkuDetails keyed by String, and retry prompts. The rest are the gift list, the coin
 * balance, an upload result with a time and source, and the raw BaseResponse results of the check
 * and gift calls.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IView;
import com.valtabex.android.main.app.billing.RetryAction;
import com.valtabex.android.main.app.greendao.TextMessageEntity;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.CheckMsgResponse;
import com.valtabex.android.main.mvp.model.entity.MyCoinEntity;
import com.valtabex.android.main.mvp.model.entity.GiftResponse;
import com.valtabex.android.main.mvp.model.entity.Product;

import java.util.HashMap;
import java.util.List;

public interface MessageContractView extends IView {
    void showLoading(int type);

    void showChatHistory(boolean dataExists, List<TextMessageEntity> textMessages);

    void showProducts(List<Product> products, int cid);

    void showSkuDetails(List<com.android.billingclient.api.SkuDetails> purchases, int cid);

    void showSkuDetailsMap(HashMap<String, com.android.billingclient.api.SkuDetails> map);

    void showRetry(RetryAction retryAction);

    void showGifts(List<GiftResponse> gifts);

    void updateCoinBalance(int coins);

    void showFileUploaded(long time, String src);
    void showCheckResult(long data, BaseResponse<CheckMsgResponse> castBody);
    void showGiftResult(int cid, BaseResponse<MyCoinEntity> castBody);
}
