/*
 * Turns a failed network call into one user-facing text shown over the current top activity.
 * GlobalConfiguration installs it as the framework's response error listener. The throwable's type
 * picks the message, and getHttpErrorMessage resolves HTTP status codes.
 */
package com.valtabex.android.main.app;

import android.content.Context;
import android.net.ParseException;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;

import timber.log.Timber;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

public class ResponseErrorHandler implements ResponseErrorListener {

    /**
     * Known codes map to fixed Chinese messages, so 404 yields the not-found text. Any other code,
     * such as 502, falls back to the exception's own message.
     */
    private String getHttpErrorMessage(HttpException httpException) {
        if (httpException.code() == 500) {
            return "服务器发生错误";
        } else if (httpException.code() == 404) {
            return "请求地址不存在";
        } else if (httpException.code() == 403) {
            return "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            return "请求被重定向到其他页面";
        } else {
            return httpException.message();
        }
    }

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").d(t.getMessage());
        // With no activity on top there is nothing to show the message in.
        if (ActivityUtils.getTopActivity() == null) {
            return;
        }
        // Starts from the no_net string, which stays the result for any throwable not matched
        // below, such as an IllegalStateException.
        String errorMessage = ActivityUtils.getTopActivity().getString(R.string.no_net);
        if (t instanceof UnknownHostException) {
            errorMessage = ActivityUtils.getTopActivity().getString(R.string.no_net);
        } else if (t instanceof SSLHandshakeException) {
            errorMessage = ActivityUtils.getTopActivity().getString(R.string.no_net);
        } else if(t instanceof SocketTimeoutException) {
            errorMessage = ActivityUtils.getTopActivity().getString(R.string.no_net);
        } else if (t instanceof HttpException) {
            errorMessage = getHttpErrorMessage((HttpException) t);
        } else if (t instanceof JsonParseException || t instanceof ParseException || t instanceof JSONException
                || t instanceof JsonIOException) {
            // Gson, org.json and Android parse failures all share one fixed parsing-error text.
            errorMessage = "数据解析错误";
        }
        // The message goes to whichever activity is on top at this point.
        MessageUtils.show(ActivityUtils.getTopActivity(), errorMessage);

    }

}
