/*
 * Declares data calls, each an Observable of BaseResponse. They acknowledge an order with an
 * AcknowledgePurchaseEntity, read products by type with a dataExists flag, send and read a string
 * value, and check for an update. They also list gifts and fetch an AgoraLoginRes.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.AcknowledgePurchaseEntity;
import com.valtabex.android.main.mvp.model.entity.AgoraLoginRes;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.CheckUpdateEntity;
import com.valtabex.android.main.mvp.model.entity.ConsumeRes;
import com.valtabex.android.main.mvp.model.entity.GiftResponse;
import com.valtabex.android.main.mvp.model.entity.Product;

import io.reactivex.Observable;

import java.util.List;

public interface SettingsContractModel extends IModel {

    Observable<BaseResponse<ConsumeRes>> acknowledgeOrder(AcknowledgePurchaseEntity request);

    Observable<BaseResponse<List<Product>>> fetchProducts(boolean dataExists, int type);

    /**
     * uploadText and fetchVersion send and read a single string value on the server.
     */
    Observable<BaseResponse<String>> uploadText(String value);

    Observable<BaseResponse<String>> fetchVersion();

    Observable<BaseResponse<CheckUpdateEntity>> checkUpdate();

    Observable<BaseResponse<List<GiftResponse>>> fetchGifts();

    Observable<BaseResponse<AgoraLoginRes>> fetchAgoraLogin();
}
