/*
 * Model contract that loads products from a refresh flag and an integer type, loads a MediaEntity
 * by type and count, and reports a consumed purchase with an AcknowledgePurchaseEntity;
 * loadProducts and consumePurchase share their signatures with GiftModel.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.AcknowledgePurchaseEntity;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.ConsumeRes;
import com.valtabex.android.main.mvp.model.entity.MediaEntity;
import com.valtabex.android.main.mvp.model.entity.Product;

import io.reactivex.Observable;

import java.util.List;

public interface PurchaseModel extends IModel {
    Observable<BaseResponse<List<Product>>> loadProducts(boolean refresh, int type);
    Observable<BaseResponse<MediaEntity>> loadMedia(int type, int count);
    Observable<BaseResponse<ConsumeRes>> consumePurchase(AcknowledgePurchaseEntity request);
}
