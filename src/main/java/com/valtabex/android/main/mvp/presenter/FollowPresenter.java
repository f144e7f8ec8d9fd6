/*
 * Loads two paged user lists into one injected list and adapter, and sends follow and unfollow
 * requests. loadByType picks the source. Type 0 goes straight to requestFollowers, which uses
 * fetchFollowList, and any other type first asks for storage permission and then runs
 * requestFollowList, which uses fetchFollowerList. Both loaders share pageIndex, previousSize and
 * the list. A pull-to-refresh restarts at page 1 and replaces the contents, while a load-more
 * appends and reports only the inserted range. Follow and unfollow tell the view through
 * onFollowChanged once the server answers "0".
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.contract.FollowContractModel;
import com.valtabex.android.main.contract.FollowContractView;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.FollowEntity;
import com.valtabex.android.main.mvp.ui.adapter.FollowListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class FollowPresenter extends BasePresenter<FollowContractModel, FollowContractView> {
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * This is the list both loaders fill. Each change to it is announced through followAdapter
     * right after it is made.
     */
    @Inject
    List<FollowEntity> followList;

    @Inject
    FollowListAdapter followAdapter;

    /**
     * Next page to request, starting at 1. A pull-to-refresh resets it, and it advances after
     * every "0" answer, even an empty one. Both loaders share it.
     */
    private int pageIndex = 1;

    /**
     * List size before the latest append, used as the start position for notifyItemRangeInserted.
     */
    private int previousSize;

    @Inject
    public FollowPresenter(FollowContractModel model, FollowContractView rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onCreate() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void loadByType(int type, boolean pullToRefresh) {
        LogUtils.eTag(TAG, "type:" + type + ", pullToRefresh = " + pullToRefresh);
        // Type 0 loads directly. Every other value goes through the external storage permission
        // request first.
        if (type == 0) {
            reloadFollowers(pullToRefresh);
        } else {
            loadWithPermission(pullToRefresh);
        }
    }

    private void requestFollowList(final boolean pullToRefresh) {
        if (pullToRefresh) {
            this.pageIndex = 1;
        }
        // Requests page pageIndex with 10 entries per page. RetryWithDelay(3, 2) resubscribes up
        // to 3 times, 2 seconds apart, before an error reaches the subscriber.
        mModel.fetchFollowerList(pageIndex, 10, true)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) {
                        mRootView.showLoading();
                    } else {
                        mRootView.startLoadMore();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (pullToRefresh) {
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    } else {
                        mRootView.endLoadMore();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<FollowEntity>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<FollowEntity>> listBaseResponse) {
                        //填充列表
                        if ("0".equals(listBaseResponse.getCode())) {
                            List<FollowEntity> entityList = new ArrayList<>();
                            if (listBaseResponse.getData() != null) {
                                entityList.addAll(listBaseResponse.getData());
                            }
                            pageIndex++;

                            if (pullToRefresh) {
                                followList.clear();//如果是下拉刷新则清空列表
                            }
                            // Example: a refresh returning 10 items clears the list, sets
                            // previousSize to 0, adds 10 and calls notifyDataSetChanged, leaving
                            // pageIndex at 2. A following load-more returning 4 sets previousSize
                            // to 10 and calls notifyItemRangeInserted(10, 4).
                            previousSize = followList.size();
                            followList.addAll(entityList);
                            if (pullToRefresh) {
                                // An empty result after a refresh shows the follow error state
                                // instead.
                                if (followList.isEmpty()) {
                                    mRootView.showFollowError();
                                }
                                followAdapter.notifyDataSetChanged();
                            } else {
                                followAdapter.notifyItemRangeInserted(previousSize, entityList.size());
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as requestFollowList but through fetchFollowList, writing into the same list and
     * page counter.
     */
    private void requestFollowers(final boolean pullToRefresh) {
        if (pullToRefresh) {
            this.pageIndex = 1;
        }
        mModel.fetchFollowList(pageIndex, 10, true)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) {
                        mRootView.showLoading();
                    } else {
                        mRootView.startLoadMore();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (pullToRefresh) {
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    } else {
                        mRootView.endLoadMore();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<FollowEntity>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<FollowEntity>> listBaseResponse) {
                        //填充列表
                        if ("0".equals(listBaseResponse.getCode())) {
                            List<FollowEntity> entityList = new ArrayList<>();
                            if (listBaseResponse.getData() != null) {
                                entityList.addAll(listBaseResponse.getData());
                            }
                            pageIndex++;

                            if (pullToRefresh) {
                                followList.clear();//如果是下拉刷新则清空列表
                            }
                            previousSize = followList.size();
                            followList.addAll(entityList);
                            if (pullToRefresh) {
                                if (followList.isEmpty()) {
                                    mRootView.showFollowError();
                                }
                                followAdapter.notifyDataSetChanged();
                            } else {
                                followAdapter.notifyItemRangeInserted(previousSize, entityList.size());
                            }
                        }
                    }
                });
    }


    /**
     * This calls mModel.unfollowUser and reports onFollowChanged(false) on success.
     */
    public void requestCancelFollow(final String userId, final FollowEntity entity) {
        mModel.unfollowUser(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> Log.i(TAG, "requestCancelFollow: retry"))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> Log.i(TAG, "requestCancelFollow: done"))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> listBaseResponse) {
                        Log.i(TAG, "requestCancelFollow: res:" + listBaseResponse.toString());
                        // Any other code is ignored and the view is not told.
                        if ("0".equals(listBaseResponse.getCode())) {
                            mRootView.onFollowChanged(false, entity);
                        }
                    }
                });
    }

    /**
     * This calls mModel.followUser and reports onFollowChanged(true) on success.
     */
    public void requestConfirmFollow(final String userId, final FollowEntity entity) {
        mModel.followUser(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> Log.i(TAG, "requestConfirmFollow: retry"))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> Log.i(TAG, "requestConfirmFollow: done"))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> listBaseResponse) {
                        Log.i(TAG, "requestConfirmFollow: res:" + listBaseResponse.toString());
                        // As with unfollowing, only code "0" reaches the view.
                        if ("0".equals(listBaseResponse.getCode())) {
                            mRootView.onFollowChanged(true, entity);
                        }
                    }
                });
    }

    public void loadWithPermission(final boolean pullToRefresh) {
        // Asks for external storage permission through the view's RxPermissions. Only a grant
        // starts requestFollowList; either kind of denial shows a message and hides the loading
        // indicator.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                requestFollowList(pullToRefresh);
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
     * Public entry for the type 0 list, passing the refresh flag through unchanged.
     */
    public void reloadFollowers(boolean pullToRefresh) {
        requestFollowers(pullToRefresh);
    }

}
