package com.valtabex.android.main.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.contract.FeedListModel;
import com.valtabex.android.main.contract.FeedView;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.FeedEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Explore
 */
@FragmentScope
public class ExplorePresenter extends BasePresenter<FeedListModel, FeedView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    List<FeedEntity> feeds;
    @Inject
    RecyclerView.Adapter adapter;

    /**
     * One-based page number for loadFeed, 10 items per page; it advances only on a successful
     * response.
     */
    private int page = 1;
    private int insertPosition;
    /**
     * Lets the first refresh read cached data; every later refresh forces a fresh fetch.
     */
    private boolean firstLoad = true;

    @Inject
    public ExplorePresenter(FeedListModel model, FeedView view) {
        super(model, view);
    }

    /**
     * Loads one page of feeds into the injected shared list and notifies the adapter that shares
     * it.
     */
    private void requestFeeds(final boolean pullToRefresh) {
        if (pullToRefresh) {
            page = 1;
        }
        boolean isEvictCache = pullToRefresh;
        // The first refresh does not evict the cache
        if (pullToRefresh && firstLoad) {
            isEvictCache = false;
            firstLoad = false;
        }

        mModel.loadFeed(page, 10, isEvictCache)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) {
                        mRootView.showLoading();// Show pull to refresh diagram
                    } else {
                        mRootView.showPermissionRationale();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread()) // Specifies the behavior in the observer chain specified above, executed in the main thread
                .observeOn(AndroidSchedulers.mainThread())//Specifies that the resulting display in the observer chain below is executed in the main thread
                .doFinally(() -> {
                    if (pullToRefresh) {
                        mRootView.hideLoading();// Hide pull to refresh animation
                    } else {
                        mRootView.showPermissionDenied();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))// Bind the request life cycle and UI life cycle together
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<FeedEntity>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<FeedEntity>> baseResponse) {
                        String code = baseResponse.getCode();
                        if ("0".equals(code)) {
                            List<FeedEntity> feedList = baseResponse.getData();
                            // Incremented before the list is changed; a refresh has already set
                            // page back to 1, so it becomes 2.
                            page++;
                            if (pullToRefresh) {// Pull down to refresh retrieval data
                                feeds.clear(); // Clear the data
                            }
                            // The insert position must be read before addAll; afterwards it would
                            // point past the new rows.
                            insertPosition = feeds.size(); //The location
                            // Assumes data is not null on code "0"; null data would throw here.
                            feeds.addAll(feedList);//Add data to the list

                            if (pullToRefresh) {
                                // A refresh replaces everything, so a full notify is used;
                                // load-more reports only the added range.
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.notifyItemRangeInserted(insertPosition, feedList.size());//局部刷新Adapter side effect: Will not be scrolled to the top after refresh
                            }
                        }
                    }
                });
    }

    /**
     * Sends a like and, on code "0", tells the view to show the feed as liked; the view is not
     * changed on failure.
     */
    public void likeFeed(int feedId, FeedEntity feed) {
        mModel.likeFeed(feedId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // Logged once per subscription, and again each time retryWhen resubscribes.
                    Log.i(TAG, "requestLikeFeed: retry");
                })
                .subscribeOn(AndroidSchedulers.mainThread()) // Specifies the behavior in the observer chain specified above, executed in the main thread
                .observeOn(AndroidSchedulers.mainThread())//Specifies that the resulting display in the observer chain below is executed in the main thread
                .doFinally(() -> {
                    Log.i(TAG, "requestLikeFeed: done");
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))// Bind the request life cycle and UI life cycle together
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        Log.i(TAG, "requestLikeFeed: res:" + baseResponse.toString());
                        String code = baseResponse.getCode();
                        if ("0".equals(code)) {
                            mRootView.showFeed(true, feed);
                        }
                    }
                });
    }

    /**
     * Unlike counterpart of likeFeed; the view shows the feed as not liked only after the server
     * confirms.
     */
    public void unlikeFeed(int feedId, FeedEntity feed) {
        mModel.unlikeFeed(feedId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    Log.i(TAG, "requestUnlikeFeed: retry");
                })
                .subscribeOn(AndroidSchedulers.mainThread()) // Specifies the behavior in the observer chain specified above, executed in the main thread
                .observeOn(AndroidSchedulers.mainThread())//Specifies that the results generated subsequently in the observer chain are executed in the main thread
                .doFinally(() -> {
                    Log.i(TAG, "requestUnlikeFeed: done");
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))// Bind the request life cycle and UI life cycle together
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        Log.i(TAG, "requestUnlikeFeed: res:" + baseResponse.toString());
                        String code = baseResponse.getCode();
                        if ("0".equals(code)) {
                            mRootView.showFeed(false, feed);
                        }
                    }
                });
    }

    /**
     * Feeds are requested only once external storage permission is granted; both denial paths hide
     * loading so the refresh indicator stops.
     */
    public void requestFeedsWithPermission(final boolean pullToRefresh) {
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                //request SUCCESS ,request data
                requestFeeds(pullToRefresh);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage("Request permissions failure");
                mRootView.hideLoading();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage("Need to go to the settings");
                mRootView.hideLoading();
            }
        }, mRootView.getRxPermissions(), errorHandler);
    }

    /**
     * Bound to ON_START despite the method name, so a full refresh runs every time the owner
     * starts again, not just once.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onCreate() {
        this.requestFeedsWithPermission(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
