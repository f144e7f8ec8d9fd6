/**
 * Stand-in for RxErrorHandler's RxErrorHandler: holds the ErrorHandlerFactory that passes errors to
 * the app's ResponseErrorListener.
 */
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.support.annotation.Nullable;

import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class RxErrorHandler {

    private final ErrorHandlerFactory mHandlerFactory;

    /**
     * The library's RxErrorHandler is built through RxErrorHandler.builder(), not through a public
     * constructor.
     */
    public RxErrorHandler(Context context, @Nullable ResponseErrorListener responseErrorListener) {
        this.mHandlerFactory = new ErrorHandlerFactory(context, responseErrorListener);
    }

    public ErrorHandlerFactory getHandlerFactory() {
        return mHandlerFactory;
    }
}
