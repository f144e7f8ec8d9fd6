/**
 * Stand-in for MVPArms' RxLifecycleUtils: ends a stream when the view's screen is destroyed; a
 * view that reports no lifecycle leaves the stream alone.
 */
package com.jess.arms.utils;

import android.arch.lifecycle.Lifecycle;

import com.jess.arms.integration.lifecycle.LifecycleSubjectOwner;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;

public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        if (view instanceof LifecycleSubjectOwner) {
            return RxLifecycle.bindUntilEvent(((LifecycleSubjectOwner) view).provideLifecycleSubject(),
                    Lifecycle.Event.ON_DESTROY);
        }
        // MVPArms instead throws IllegalArgumentException when the view is not Lifecycleable.
        return RxLifecycle.bind(Observable.never());
    }
}
