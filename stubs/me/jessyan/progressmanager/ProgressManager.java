/**
 * Stand-in for ProgressManager: the app never listens for upload or download progress, so with()
 * hands the OkHttp builder back unchanged.
 */
package me.jessyan.progressmanager;

import okhttp3.OkHttpClient;

public final class ProgressManager {

    private static final ProgressManager INSTANCE = new ProgressManager();

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds nothing, unlike the library, which adds a progress-tracking network interceptor.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
