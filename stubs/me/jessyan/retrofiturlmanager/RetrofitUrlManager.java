/**
 * Stand-in for RetrofitUrlManager: points requests at another server at run time. When the system
 * property valtabex.api.url is set (e.g. http://127.0.0.1:45678/), each request's scheme, host
 * and port are replaced by it and its path, if any, is put in front of the request's path; when
 * it is unset, requests go out unchanged. The property is read for every request.
 */
package me.jessyan.retrofiturlmanager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RetrofitUrlManager {

    private static final String URL_PROPERTY = "valtabex.api.url";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Interceptor mInterceptor = chain -> {
        Request request = chain.request();
        return chain.proceed(request.newBuilder().url(redirect(request.url())).build());
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /**
     * The library's interceptor chooses the new host from a Domain-Name request header or a global
     * domain set in code; this one looks only at the system property.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    private static HttpUrl redirect(HttpUrl url) {
        String property = System.getProperty(URL_PROPERTY);
        if (property == null || property.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(property);
        HttpUrl.Builder builder = url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port());
        String prefix = target.encodedPath();
        if (prefix.endsWith("/")) {
            prefix = prefix.substring(0, prefix.length() - 1);
        }
        if (!prefix.isEmpty()) {
            builder.encodedPath(prefix + url.encodedPath());
        }
        return builder.build();
    }
}
