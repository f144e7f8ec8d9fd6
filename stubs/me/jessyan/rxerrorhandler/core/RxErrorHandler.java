/**
 * Stand-in for RxErrorHandler's RxErrorHandler: holds the application context and the app's
 * ResponseErrorListener, to which subscribers hand their errors.
 */
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.support.annotation.Nullable;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class RxErrorHandler {

    private final Context mContext;
    private final ResponseErrorListener mResponseErrorListener;

    public RxErrorHandler(Context context, @Nullable ResponseErrorListener responseErrorListener) {
        this.mContext = context;
        this.mResponseErrorListener = responseErrorListener;
    }

    /**
     * Passes the error to the ResponseErrorListener, if one was configured.
     */
    public void handleError(Throwable throwable) {
        if (mResponseErrorListener != null) {
            mResponseErrorListener.handleResponseError(mContext, throwable);
        }
    }
}
