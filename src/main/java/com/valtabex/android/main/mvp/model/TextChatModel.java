/*
 * Activity-scoped model serving a screen that combines messaging, gifts and purchases: it checks
 * and sends messages, lists and gives gifts, consumes purchases, uploads files, lists products and
 * reads the coin balance. Each method wraps its arguments in a request object where one is needed
 * and returns the matching Retrofit Observable from MessageApi, GiftApi, PaymentApi or UserApi. No
 * response is cached or transformed here.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.GiftContractDataModel;
import com.valtabex.android.main.mvp.model.api.GiftApi;
import com.valtabex.android.main.mvp.model.api.MessageApi;
import com.valtabex.android.main.mvp.model.api.PaymentApi;
import com.valtabex.android.main.mvp.model.api.UserApi;
import com.valtabex.android.main.mvp.model.entity.AcknowledgePurchaseEntity;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.CheckMsgResponse;
import com.valtabex.android.main.mvp.model.entity.ConsumeRes;
import com.valtabex.android.main.mvp.model.entity.GiftGiveReq;
import com.valtabex.android.main.mvp.model.entity.GiftResponse;
import com.valtabex.android.main.mvp.model.entity.MessageCheckReq;
import com.valtabex.android.main.mvp.model.entity.MyCoinEntity;
import com.valtabex.android.main.mvp.model.entity.Product;
import com.valtabex.android.main.mvp.model.entity.UploadFileReq;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class TextChatModel extends BaseModel implements GiftContractDataModel {
    Gson gson;
    Application application;

    public TextChatModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<MyCoinEntity>> fetchMyCoin(int to_user_id) {
        // to_user_id is wrapped in a MessageCheckReq and sent through sendMessage, whose reply is
        // read as a MyCoinEntity; fetchCheckMessage builds the same request type but calls
        // checkMessage instead.
        MessageCheckReq req = new MessageCheckReq(to_user_id);
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).sendMessage(req);
    }

    @Override
    public Observable<BaseResponse<List<GiftResponse>>> fetchGiftList() {
        GiftApi giftApi = mRepositoryManager.obtainRetrofitService(GiftApi.class);
        return giftApi.getAllGifts();
    }

    @Override
    public Observable<BaseResponse<MyCoinEntity>> fetchGiftRes(int to_uid, int gift_id) {
        // The gift request is filled through setters, so both to_uid and gift_id are set before
        // giveGift is called; the reply is read as a MyCoinEntity.
        GiftGiveReq req = new GiftGiveReq();
        req.setTo_uid(to_uid);
        req.setGift_id(gift_id);
        GiftApi giftApi = mRepositoryManager.obtainRetrofitService(GiftApi.class);
        return giftApi.giveGift(req);
    }

    @Override
    public Observable<BaseResponse<ConsumeRes>> acknowledgeGift(AcknowledgePurchaseEntity ent) {
        // Purchase consumption goes to PaymentApi's consumePurchase, the same call that
        // UnlockAlbumsModel and VIPModel make.
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).consumePurchase(ent);
    }

    @Override
    public Observable<BaseResponse<UploadFileReq>> uploadFile(File file) {
        // Same one-part upload as ProfileModel.uploadFile: the form has a single "file" part, so
        // index 0 is the only valid index, and both its body and the part itself are passed to
        // uploadMessageFile.
        MultipartBody.Builder builder = (new MultipartBody.Builder()).setType(MultipartBody.FORM);
        RequestBody fileBody;
        fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), fileBody);
        List<MultipartBody.Part> data = builder.build().parts();
        return mRepositoryManager.obtainRetrofitService(UserApi.class).uploadMessageFile(data.get(0).body(), data.get(0));
    }

    @Override
    public Observable<BaseResponse<List<Product>>> fetchProductList(boolean upToRefresh, int type) {
        // Only type reaches getProducts, so the list is requested from the network on every call
        // and nothing is cached in this model.
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).getProducts(type);
    }

    @Override
    public Observable<BaseResponse<Integer>> fetchCoinBalance() {
        // The balance comes back as a bare Integer inside BaseResponse, unlike fetchMyCoin, which
        // yields a MyCoinEntity.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getMyCoin();
    }

    @Override
    public Observable<BaseResponse<CheckMsgResponse>> fetchCheckMessage(int user_id) {
        MessageCheckReq req = new MessageCheckReq(user_id);
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).checkMessage(req);
    }
}
