/** Stand-in for MVPArms' IRepositoryManager: where models get their Retrofit and RxCache services. */
package com.jess.arms.integration;

import android.support.annotation.NonNull;

public interface IRepositoryManager {

    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);

    @NonNull
    <T> T obtainCacheService(@NonNull Class<T> cache);
}
