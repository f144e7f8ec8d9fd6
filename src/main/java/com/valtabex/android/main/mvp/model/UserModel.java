/*
 * Loads pages of users from UserService and routes them through the UserListCache RxCache
 * provider, keyed by lastUserId. The update flag decides whether that key's cached entry is
 * evicted before loading. A lifecycle callback only logs on pause.
 */
package com.valtabex.android.main.mvp.model;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.UserListModel;
import com.valtabex.android.main.mvp.model.cache.UserListCache;
import com.valtabex.android.main.mvp.model.api.UserService;
import com.valtabex.android.main.mvp.model.entity.User;

import logging.util.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

import java.util.List;

@ActivityScope
public class UserModel extends BaseModel implements UserListModel {

    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<User>> loadUsers(final int lastUserId, boolean update) {

        // Asks for a fixed page size of 10 after lastUserId; the Observable is only built here and
        // runs when the cache provider subscribes to it.
        Observable<List<User>> users = mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .getUsers(lastUserId, 10);

        return Observable.just(users)
                .flatMap(new Function<Observable<List<User>>, ObservableSource<List<User>>>() {
                    @Override
                    public ObservableSource<List<User>> apply(@NonNull Observable<List<User>> observable) throws Exception {
                        // For lastUserId 0 and update false, a stored reply under key 0 may be
                        // returned; update true evicts that key so the network is queried again.
                        return mRepositoryManager.obtainCacheService(UserListCache.class)
                                .loadUserList(observable, new DynamicKey(lastUserId), new EvictDynamicKey(update))
                                .map(listReply -> listReply.getData());
                    }
                });
    }

    /**
     * Runs only when this model observes a lifecycle that reaches ON_PAUSE, and then it only
     * writes a log line.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Logger.log("Release Resource", new Object[0]);
    }
}
