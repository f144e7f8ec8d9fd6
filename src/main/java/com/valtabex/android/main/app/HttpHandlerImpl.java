/*
 * A global hook on the app's HTTP client. Before each request it rebuilds the request with three
 * headers taken from stored preferences and the app version. After each response it checks the
 * body text for the server's token-invalid code and, if it finds it, posts an event. The response
 * object is always returned unchanged, so this hook never alters what callers receive.
 */
package com.valtabex.android.main.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.jess.arms.http.GlobalHttpHandler;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the signed-in user's token and the client headers to every request, and posts
 * "token_Expired" when the server answers that the token is no longer valid.
 */
public class HttpHandlerImpl implements GlobalHttpHandler {

    /** The code the server answers with for a missing or unknown token. */
    private static final String CODE_TOKEN_INVALID = "100002";

    private final Context context;

    public HttpHandlerImpl(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        // header() replaces any value already set under the same name, so a token header set by a
        // caller is overwritten by the stored one.
        return request.newBuilder()
                .header("token", SPStaticUtils.getString("user_token"))
                .header("Client-Version", String.valueOf(AppUtils.getAppVersionCode()))
                .header("Client-Source", "1")
                .build();
    }

    @NonNull
    @Override
    public Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response) {
        // Only text starting with "{" is parsed, so a null body, arrays and plain text skip the
        // JSON work.
        if (httpResult != null && httpResult.startsWith("{")) {
            try {
                JSONObject body = new JSONObject(httpResult);
                // The event is posted only while a token is stored, so requests from a signed-out
                // user that are answered with this code post nothing. A body without a code never
                // matches.
                if (CODE_TOKEN_INVALID.equals(body.optString("code"))
                        && !SPStaticUtils.getString("user_token").isEmpty()) {
                    // The server's msg text is the event payload, and "token_Expired" is the tag
                    // that subscribers register for.
                    EventBus.getDefault().post(body.optString("msg"), "token_Expired");
                }
            } catch (JSONException ignored) {
                // Not a JSON answer of the app's server.
            }
        }
        return response;
    }
}
