/*
 * Loads a paged list of users into a shared list and adapter once external-storage permission is
 * granted. requestPermissionAndLoad asks for permission and then calls loadUsers. With update
 * true, loadUsers restarts from the first page; otherwise it appends the page after lastUserId.
 * Results change users and notify adapter, so both must be set before a load delivers; onDestroy
 * sets them to null.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.contract.PermissionView;
import com.valtabex.android.main.contract.UserListModel;
import com.valtabex.android.main.mvp.model.entity.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class UserPresenter extends BasePresenter<UserListModel, PermissionView> {

    RxErrorHandler errorHandler;
    AppManager appManager;
    Application application;
    List<User> users;
    RecyclerView.Adapter adapter;

    /**
     * Paging cursor: the id of the last user received. A refresh resets it to 1.
     */
    private int lastUserId = 1;
    /**
     * Size of users before the latest append, used as the insert position for
     * notifyItemRangeInserted.
     */
    private int previousCount;
    private boolean firstLoad = true;

    public UserPresenter(UserListModel model, PermissionView rootView) {
        super(model, rootView);
    }

    private void loadUsers(boolean update) {
        // The first refresh reaches the model with pullToRefresh false, and later refreshes with
        // true. For example, the call from onCreate passes false and a later swipe passes true.
        // Paging loads always pass false and keep the current cursor.
        if (update) lastUserId = 1;
        boolean pullToRefresh;
        if (update && firstLoad) {
            firstLoad = false;
            pullToRefresh = false;
        } else {
            pullToRefresh = update;
        }

        mModel.loadUsers(lastUserId, pullToRefresh)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // A refresh shows the spinner and hides it in doFinally. A paging load instead
                    // calls requestPermissions at subscribe and showPermissionDenied in doFinally.
                    if (update) {
                        mRootView.showLoading(); //显示下拉刷新的进度条
                    } else {
                        mRootView.requestPermissions();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (update)
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    else mRootView.showPermissionDenied();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<User>>(errorHandler) {
                    @Override
                    public void onNext(List<User> userList) {
                        // An empty page leaves the paging cursor where it was.
                        if (!userList.isEmpty()) lastUserId = userList.get(userList.size()-1).getId();
                        // A refresh clears the list and redraws everything. For paging, 20
                        // existing users plus 10 new ones gives notifyItemRangeInserted(20, 10).
                        if (update) users.clear();
                        previousCount = users.size();
                        users.addAll(userList);
                        if (update)
                            adapter.notifyDataSetChanged();
                        else
                            adapter.notifyItemRangeInserted(previousCount, userList.size());
                    }
                });
    }

    /**
     * 使 {@code Presenter} 可以与 Activity 和 Fragment 的部分生命周期绑定
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // Loads the first page as a refresh when the bound lifecycle reaches ON_CREATE.
        requestPermissionAndLoad(true);
    }


    public void requestPermissionAndLoad(boolean pullToRefresh) {
        // Permission uses the view's RxPermissions and the shared error handler. Both failure
        // paths only show a message and hide loading, so no load is started.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {//request permission success, do something.
                loadUsers(pullToRefresh);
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
        }, mRootView.getRxPermissions(), this.errorHandler);
    }

    @Override
    public void onDestroy() {
        // Releases the adapter, list and error handler after BasePresenter's teardown.
        super.onDestroy();
        this.adapter = null;
        this.users = null;
        this.errorHandler = null;
    }
}
