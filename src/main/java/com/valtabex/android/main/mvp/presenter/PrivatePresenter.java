/*
 * Manages two lists of private videos, keyed by type 0 and 1, through load, upload and delete
 * requests. videoMap is the shared cache. loadVideos fills both keys, loadVideoList with fromNet
 * true replaces one key, and deleteVideo removes a matching entry from one key. loadVideoList with
 * fromNet false shows a key straight from the cache without a request. The cache is written only
 * in callbacks after observeOn(mainThread), so those writes never race each other.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.contract.PrivateVideoModel;
import com.valtabex.android.main.contract.PrivateVideoView;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.PrivateVideo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class PrivatePresenter extends BasePresenter<PrivateVideoModel, PrivateVideoView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    /**
     * The last lists fetched, by type. A key can map to null when a response carried no data,
     * which is why each read checks for null.
     */
    private Map<Integer, List<PrivateVideo>> videoMap = new HashMap<>();

    public PrivatePresenter(PrivateVideoModel model, PrivateVideoView rootView) {
        super(model, rootView);
    }

    /**
     * Deletes on the server first; only code "0" updates the view with position and prunes the
     * cached list for type. Other codes change nothing and show no message. For example, deleting
     * id 42 with type 1 removes the first video with id 42 from videoMap.get(1), if that list is
     * cached.
     */
    public void deleteVideo(int videoId, int type, int position) {
        mModel.deletePrivateVideo(videoId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3,2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> res) {
                        if ("0".equals(res.getCode())) {
                            if (null != mRootView)
                                mRootView.showVideoCount(position);
                            if (null != videoMap.get(type)) {
                                for (PrivateVideo video :
                                        videoMap.get(type)) {
                                    // The break right after remove stops the for-each before its
                                    // iterator advances over the changed list, so no
                                    // ConcurrentModificationException is thrown.
                                    if (video.getId() == videoId) {
                                        videoMap.get(type).remove(video);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Overriding onSubscribe like this leaves the disposable unstored. The
                        // loading indicator hides on completion or on error.
                        mRootView.showLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the failure to errorHandler; the indicator is
                        // hidden afterwards.
                        super.onError(t);
                        if (null != mRootView)
                            mRootView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        if (null != mRootView)
                            mRootView.hideLoading();
                    }
                });
    }

    /**
     * Uploads the file under the given type and, on code "0", asks the view to reload its list
     * rather than editing videoMap, so the cache catches up only on the next network load. Other
     * codes show the message for that code through showError. setPrivateVideoCount(type) runs when
     * the subscription starts, before any response.
     */
    public void uploadFile(int type, File file) {
        mModel.uploadPrivateVideo(type, file)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> res) {
                        Log.i(TAG, "UploadFile: res:" + res.toString());
                        if ("0".equals(res.getCode())) {
                            mRootView.refreshList();
                        } else {
                            mRootView.showError(res.getMsgByCode(appManager.getCurrentActivity(), res.getCode()));
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mRootView.setPrivateVideoCount(type);
                    }

                    @Override
                    public void onComplete() {
                        if (null != mRootView)
                            mRootView.hideLoading();
                    }
                });
    }

    /**
     * Fetches both types in parallel, each subscribed on io, and zip pairs the two responses into
     * one map. The view therefore updates once, after both have arrived, and a failure of either
     * call fails the whole load. type only picks which list is displayed; both lists are cached.
     */
    public void loadVideos(int type, boolean needCount) {
        Observable<BaseResponse<List<PrivateVideo>>> type0 = mModel.loadPrivateVideos(0).subscribeOn(Schedulers.io());
        Observable<BaseResponse<List<PrivateVideo>>> type1 = mModel.loadPrivateVideos(1).subscribeOn(Schedulers.io());
        Observable.zip(
                type0,
                type1,
                new BiFunction<BaseResponse<List<PrivateVideo>>, BaseResponse<List<PrivateVideo>>, HashMap<Integer, List<PrivateVideo>>>() {

                    @Override
                    public HashMap<Integer, List<PrivateVideo>> apply(BaseResponse<List<PrivateVideo>> res0, BaseResponse<List<PrivateVideo>> res1) throws Exception {
                        HashMap<Integer, List<PrivateVideo>> videosByType = new HashMap<>();
                        // Keys 0 and 1 match the arguments given to loadPrivateVideos above, which
                        // is how videoMap.get(type) later finds the right list.
                        videosByType.put(0, res0.getData());
                        videosByType.put(1, res1.getData());
                        return videosByType;
                    }
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HashMap<Integer, List<PrivateVideo>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // addDispose registers the subscription with BasePresenter so the base
                        // cleanup can dispose it, since this chain has no lifecycle binding.
                        addDispose(d);
                        mRootView.showLoading();
                    }

                    @Override
                    public void onNext(HashMap<Integer, List<PrivateVideo>> items) {
                        // putAll overwrites both keys, with null when a response had no data, so
                        // stale lists from an earlier load do not survive.
                        videoMap.putAll(items);
                        if (null != mRootView) {
                            mRootView.showPrivateVideos(videoMap.get(type));
                            if (needCount)
                                mRootView.removeVideo(
                                        (videoMap.get(0) != null ? videoMap.get(0).size() : 0)
                                        + (videoMap.get(1) != null ? videoMap.get(1).size() : 0));
                        }
                    }

                    // Errors go to the error handler. onComplete never runs after an error, so the
                    // loading indicator is hidden here.
                    @Override
                    public void onError(Throwable e) {
                        if (null != mRootView)
                            mRootView.hideLoading();
                        if (null != errorHandler)
                            errorHandler.getHandlerFactory().handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        if (null != mRootView)
                            mRootView.hideLoading();
                    }
                });
    }

    /**
     * With fromNet true it refetches one type, and only code "0" with non-null data updates both
     * the view and that cache entry. With fromNet false it shows the cached list synchronously on
     * the calling thread; that list is null if the type was never loaded.
     */
    public void loadVideoList(int type, boolean fromNet) {
        if (fromNet) {
            mModel.loadPrivateVideos(type)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<List<PrivateVideo>>>(errorHandler) {

                        @Override
                        public void onNext(BaseResponse<List<PrivateVideo>> res) {
                            if ("0".equals(res.getCode()) && null != res.getData()) {
                                mRootView.showPrivateVideos(res.getData());
                                videoMap.put(type, res.getData());
                            }
                        }
                    });
        } else {
            if (null != mRootView) {
                mRootView.showPrivateVideos(videoMap.get(type));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loadVideos' onError checks errorHandler for null, so an error arriving after this point
        // is dropped rather than dereferenced.
        this.errorHandler = null;
        this.appManager = null;
    }
}
