/*
 * Gathers the network calls the home activity uses: purchase consumption and product lists, push
 * token upload, a heartbeat, an update check, the gift catalogue and an Agora login. Each method
 * builds a request when one is needed and returns an uncached Retrofit Observable from one of
 * several API interfaces. The injected Application supplies the app id string for fetchAgoraLogin
 * and is cleared in onDestroy, so that call has to be made before teardown.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.R;
import com.valtabex.android.main.contract.SettingsContractModel;
import com.valtabex.android.main.mvp.model.api.AppUpdateApi;
import com.valtabex.android.main.mvp.model.api.GiftApi;
import com.valtabex.android.main.mvp.model.api.MessageApi;
import com.valtabex.android.main.mvp.model.api.PaymentApi;
import com.valtabex.android.main.mvp.model.api.UserApi;
import com.valtabex.android.main.mvp.model.api.UserService;
import com.valtabex.android.main.mvp.model.entity.AcknowledgePurchaseEntity;
import com.valtabex.android.main.mvp.model.entity.AgoraLoginReq;
import com.valtabex.android.main.mvp.model.entity.AgoraLoginRes;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.CheckUpdateEntity;
import com.valtabex.android.main.mvp.model.entity.ConsumeRes;
import com.valtabex.android.main.mvp.model.entity.FirebaseMessageToken;
import com.valtabex.android.main.mvp.model.entity.GiftResponse;
import com.valtabex.android.main.mvp.model.entity.Product;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope

public class HomeModel extends BaseModel implements SettingsContractModel {
    /**
     * Uses the same consume endpoint as the coin purchase screen and returns ConsumeRes.
     */
    @Override
    public Observable<BaseResponse<ConsumeRes>> acknowledgeOrder(AcknowledgePurchaseEntity req) {
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).consumePurchase(req);
    }

    /**
     * type is the only value sent to getProducts; the call is not cached.
     */
    @Override
    public Observable<BaseResponse<List<Product>>> fetchProducts(boolean forceRefresh, int type) {
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).getProducts(type);

    }


    /**
     * The content string becomes the token field of a FirebaseMessageToken and is posted through
     * UserService, not UserApi.
     */
    @Override
    public Observable<BaseResponse<String>> uploadText(String content) {

        FirebaseMessageToken req = new FirebaseMessageToken();
        req.setToken(content);
        return  mRepositoryManager.obtainRetrofitService(UserService.class)
                .uploadFirebaseToken(req);
    }

    /**
     * Sends the heartbeat request on UserApi; the String in the response is passed through
     * unchanged.
     */
    @Override
    public Observable<BaseResponse<String>> fetchVersion() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .sendHeartbeat();
    }

    /**
     * Takes no arguments and returns the server's CheckUpdateEntity as-is.
     */
    @Override
    public Observable<BaseResponse<CheckUpdateEntity>> checkUpdate() {
        return mRepositoryManager.obtainRetrofitService(AppUpdateApi.class)
                .checkUpdate();
    }

    /**
     * Fetches the full gift list in one request with no paging or cache.
     */
    @Override
    public Observable<BaseResponse<List<GiftResponse>>> fetchGifts() {
        return mRepositoryManager.obtainRetrofitService(GiftApi.class)
                .getAllGifts();
    }


    @Override
    public Observable<BaseResponse<AgoraLoginRes>> fetchAgoraLogin() {
        AgoraLoginReq req = new AgoraLoginReq();
        // Reads agora_app_id from resources through the injected Application, so this must run
        // before onDestroy sets application to null.
        req.setApp_id(application.getString(R.string.agora_app_id));
        return  mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .agoraLogin(req);
    }

    /**
     * Field-injected after the constructor runs.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject

    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the Application reference here makes fetchAgoraLogin unusable after teardown;
        // the other calls do not read it.
        application = null;
    }
}
