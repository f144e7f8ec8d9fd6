/**
 * Stand-in for MVPArms' RequestInterceptor: passes each request and response through the
 * GlobalHttpHandler and logs them (with Timber) as far as the configured Level says.
 */
package com.jess.arms.http.log;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import timber.log.Timber;

public class RequestInterceptor implements Interceptor {

    private static final String LOG_TAG = "RequestInterceptor";

    private final GlobalHttpHandler mHandler;
    private final Level mLevel;

    public RequestInterceptor(@Nullable GlobalHttpHandler handler, @NonNull Level level) {
        this.mHandler = handler;
        this.mLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        if (mLevel == Level.REQUEST || mLevel == Level.ALL) {
            Timber.tag(LOG_TAG).d("--> %s %s", request.method(), request.url());
        }
        Response response = chain.proceed(request);
        boolean logResponse = mLevel == Level.RESPONSE || mLevel == Level.ALL;
        // The body is read as it arrives, with no gzip or zlib decompression, whereas MVPArms'
        // RequestInterceptor decompresses such bodies before logging them or passing them to the
        // handler.
        String body = mHandler != null || logResponse ? readTextBody(response) : null;
        if (logResponse) {
            Timber.tag(LOG_TAG).d("<-- %d %s %s", response.code(), response.request().url(), body);
        }
        if (mHandler != null) {
            response = mHandler.onHttpResultResponse(body, chain, response);
        }
        return response;
    }

    /**
     * The body as text when it is text, JSON or XML (read from a copy, so the caller can still
     * read it); null otherwise.
     */
    @Nullable
    private static String readTextBody(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        MediaType type = body.contentType();
        if (type != null && !"text".equals(type.type()) && !type.subtype().contains("json")
                && !type.subtype().contains("xml")) {
            return null;
        }
        return response.peekBody(Long.MAX_VALUE).string();
    }

    public enum Level {
        NONE,
        REQUEST,
        RESPONSE,
        ALL
    }
}
