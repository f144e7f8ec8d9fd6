/*
 * Loads a locally stored history of OfficialEntity records and hands them to the view. loadHistory
 * reads the string set "official_history" from the "official" preferences file and parses each
 * string as JSON into an entity. It keeps the entities whose user_id matches the stored "user_id",
 * collects them back into one list, and sorts that list with sortByStartTime on the main thread
 * just before showOfficials. needCount is passed to the view untouched. A failure anywhere in the
 * chain ends in the empty error consumer, and the view is not called.
 */
package com.valtabex.android.main.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.valtabex.android.main.app.utils.JsonUtils;
import com.valtabex.android.main.contract.GiftContractModel;
import com.valtabex.android.main.contract.OfficialContractListView;
import com.valtabex.android.main.mvp.model.entity.OfficialEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class OfficialPresenter extends BasePresenter<GiftContractModel, OfficialContractListView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public OfficialPresenter(GiftContractModel model, OfficialContractListView rootView) {
        super(model, rootView);
    }

    /**
     * Sorts the given list in place and returns that same list, not a copy. Each s_time goes
     * through Double.valueOf, so values compare numerically. Comparing o2 to o1 puts larger values
     * first: start times 5, 9, 7 come out as 9, 7, 5.
     */
    private List<OfficialEntity> sortByStartTime(List<OfficialEntity> officialList) {
        Collections.sort(officialList, new Comparator<OfficialEntity>() {
            @Override
            public int compare(OfficialEntity o1, OfficialEntity o2) {
                return Double.valueOf(o2.getS_time()).compareTo(Double.valueOf(o1.getS_time()));
            }
        });
        return officialList;
    }

    // Reads the cached history, keeps the current user's entries and shows them newest first.
    @SuppressLint("CheckResult")
    public void loadHistory(boolean needCount) {
        // There is no subscribeOn, so this block and its preferences read run on the thread that
        // calls loadHistory; observeOn(io) only moves the later steps. On an empty set no list is
        // emitted, only completion, so toList still yields an empty list and the view is shown
        // nothing.
        Observable.create(new ObservableOnSubscribe<List<OfficialEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OfficialEntity>> emitter) throws Exception {
                Set<String> stringSet = SPStaticUtils.getStringSet("official_history", SPUtils.getInstance("official"));
                LogUtils.eTag(TAG, "set size : " + stringSet.size());
                if (!stringSet.isEmpty()) {
                    List<OfficialEntity> localList = new ArrayList<>();
                    for (String os : stringSet) {
                        OfficialEntity official = JsonUtils.fromJson(os, OfficialEntity.class);
                        localList.add(official);
                    }
                    emitter.onNext(localList);
                }
                emitter.onComplete();
            }
        }).observeOn(Schedulers.io()).flatMap(new Function<List<OfficialEntity>, ObservableSource<OfficialEntity>>() {
            @Override
            public ObservableSource<OfficialEntity> apply(List<OfficialEntity> localList) throws Exception {
                return Observable.fromIterable(localList).filter(new Predicate<OfficialEntity>() {
                    @Override
                    public boolean test(OfficialEntity officialEntity) throws Exception {
                        // user_id is read again for every entity from the preferences
                        // SPStaticUtils uses by default. Entries saved under any other user id are
                        // dropped.
                        return officialEntity.getUser_id() == SPStaticUtils.getInt("user_id");
                    }
                });
            }
        }).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<OfficialEntity>>() {
            @Override
            public void accept(List<OfficialEntity> localEntityList) throws Exception {
                // The result lands on the main thread; the null check covers a view that is no
                // longer attached by then.
                if (mRootView != null)
                    mRootView.showOfficials(needCount, sortByStartTime(localEntityList));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
