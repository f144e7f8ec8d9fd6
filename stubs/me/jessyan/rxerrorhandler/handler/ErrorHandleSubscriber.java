/**
 * Stand-in for RxErrorHandler's ErrorHandleSubscriber: an Observer whose errors go to the app's
 * ResponseErrorListener; subclasses handle the items.
 */
package me.jessyan.rxerrorhandler.handler;

import android.support.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class ErrorHandleSubscriber<T> implements Observer<T> {

    private final RxErrorHandler mRxErrorHandler;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.mRxErrorHandler = rxErrorHandler;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NonNull Throwable t) {
        mRxErrorHandler.getHandlerFactory().handleError(t);
    }
}
