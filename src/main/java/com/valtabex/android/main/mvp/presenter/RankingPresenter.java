/*
 * Fetches the charm ranking for a daily or weekly period and gives it to the view sorted from
 * highest to lowest value. Both public entry points build the same pipeline: a background fetch,
 * three retries two seconds apart, delivery on the main thread and lifecycle binding. They differ
 * only in which model call supplies the list. Each subscription is added to the presenter's
 * disposables so that it can be cancelled along with the others.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.contract.CharmingModel;
import com.valtabex.android.main.contract.CharmingView;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.Charming;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class RankingPresenter extends BasePresenter<CharmingModel, CharmingView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public RankingPresenter(CharmingModel model, CharmingView rootView) {
        super(model, rootView);
    }

    /**
     * A period of 0 selects "Daily"; any other number, including a negative one, selects "Weekly".
     * This path uses the model's loadCharmingUsers.
     */
    public void loadRankingList(int period) {
        String rankPeriod;
        if (period == 0) {
            rankPeriod = "Daily";
        } else {
            rankPeriod = "Weekly";
        }
        mModel.loadCharmingUsers(rankPeriod, true)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Charming>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Charming>> response) {
                        // Sorts the received list in place, in descending order of value. For
                        // values 5 and 9, compare(5, 9) returns 9 - 5 = 4, so the entry with 9
                        // moves ahead of the one with 5. The response code is not checked before
                        // sorting.
                        Collections.sort(response.getData(),new Comparator<Charming>() {
                            @Override
                            public int compare(Charming o1, Charming o2) {
                                return o2.getValue() - o1.getValue();
                            }
                        });
                        // The view reference may be gone by the time a late response arrives, so
                        // it is checked before use.
                        if (mRootView != null) {
                            mRootView.showCharmingUsers(response.getData());
                        }
                    }

                    // Keeping the subscription in the presenter's disposables lets the base
                    // cleanup cancel the request.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDispose(disposable);
                    }
                });
    }

    /**
     * Uses the same period mapping and sorting as loadRankingList, but the data comes from the
     * model's loadCharmingRanking.
     */
    public void refreshRankingList(int period) {
        String rankPeriod;
        if (period == 0) {
            rankPeriod = "Daily";
        } else {
            rankPeriod = "Weekly";
        }

        mModel.loadCharmingRanking(rankPeriod, true)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Charming>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Charming>> response) {
                        Collections.sort(response.getData(),new Comparator<Charming>() {
                            @Override
                            public int compare(Charming o1, Charming o2) {
                                return o2.getValue() - o1.getValue();
                            }
                        });
                        if (mRootView != null) {

                            mRootView.showCharmingUsers(response.getData());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDispose(disposable);
                    }
                });
    }

    /**
     * Releases the error handler after the base cleanup has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
