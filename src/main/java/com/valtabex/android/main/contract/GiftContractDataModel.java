/*
 * Declares the data calls behind gifts and coins, each returning an RxJava Observable of a
 * BaseResponse. They cover reading the gift list and the product list, requesting a gift result
 * for a gift id and total, and acknowledging a purchase. They also cover uploading a file, reading
 * the coin balance as an Integer, fetching a check message for a user id and reading coin info by
 * type.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.AcknowledgePurchaseEntity;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.CheckMsgResponse;
import com.valtabex.android.main.mvp.model.entity.ConsumeRes;
import com.valtabex.android.main.mvp.model.entity.GiftResponse;
import com.valtabex.android.main.mvp.model.entity.MyCoinEntity;
import com.valtabex.android.main.mvp.model.entity.Product;
import com.valtabex.android.main.mvp.model.entity.UploadFileReq;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface GiftContractDataModel extends IModel {

    Observable<BaseResponse<List<GiftResponse>>> fetchGiftList();

    Observable<BaseResponse<MyCoinEntity>> fetchGiftRes(int giftId, int totals);

    Observable<BaseResponse<ConsumeRes>> acknowledgeGift(AcknowledgePurchaseEntity request);

    Observable<BaseResponse<UploadFileReq>> uploadFile(File file);

    Observable<BaseResponse<List<Product>>> fetchProductList(boolean dataExists, int type);

    Observable<BaseResponse<Integer>> fetchCoinBalance();

    Observable<BaseResponse<CheckMsgResponse>> fetchCheckMessage(int uid);

    Observable<BaseResponse<MyCoinEntity>> fetchMyCoin(int type);

}
