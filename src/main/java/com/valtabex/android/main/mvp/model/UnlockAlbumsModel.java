/*
 * Activity-scoped model for a purchase flow. It consumes purchases and lists products through
 * PaymentApi, and unlocks a media item through PrivateVideoApi. Each call returns the Retrofit
 * Observable directly, with no caching.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.PurchaseModel;
import com.valtabex.android.main.mvp.model.api.PaymentApi;
import com.valtabex.android.main.mvp.model.api.PrivateVideoApi;
import com.valtabex.android.main.mvp.model.entity.AcknowledgePurchaseEntity;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.ConsumeRes;
import com.valtabex.android.main.mvp.model.entity.MediaEntity;
import com.valtabex.android.main.mvp.model.entity.Product;
import com.valtabex.android.main.mvp.model.entity.UnlockMediaReq;

import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class UnlockAlbumsModel extends BaseModel implements PurchaseModel {
    Gson gson;
    Application application;

    public UnlockAlbumsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<ConsumeRes>> consumePurchase(AcknowledgePurchaseEntity entity) {
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).consumePurchase(entity);
    }

    @Override
    public Observable<BaseResponse<List<Product>>> loadProducts(boolean upToRefresh, int type) {
        // The product list is fetched fresh on each call: only type is sent to getProducts, and
        // nothing in this path caches the reply.
        PaymentApi paymentApi = mRepositoryManager.obtainRetrofitService(PaymentApi.class);
        return paymentApi.getProducts(type);
    }

    @Override
    public Observable<BaseResponse<MediaEntity>> loadMedia(int id, int medias_id) {
        // The two ids are passed to UnlockMediaReq's constructor in the order they arrive, and the
        // reply is read as a MediaEntity.
        UnlockMediaReq req = new UnlockMediaReq(id, medias_id);
        return mRepositoryManager.obtainRetrofitService(PrivateVideoApi.class).unlockMedia(req);
    }
}
