/**
 * Stand-in for RxCache's RxCache: turns a providers interface into an in-memory cache. Each method
 * takes (Observable loader, key, evict flag) and answers Observable<Reply<T>>; results are kept
 * per method, key and group for the method's @LifeCache time, an evict flag or an expired entry
 * calls the loader again, and when the loader fails an expired value is served if the builder
 * allowed it. Time is read from SystemClock.elapsedRealtime().
 */
package io.rx_cache2.internal;

import android.os.SystemClock;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.EvictProvider;

public final class RxCache {

    private final boolean useExpiredDataIfLoaderNotAvailable;
    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    private RxCache(Builder builder) {
        this.useExpiredDataIfLoaderNotAvailable = builder.useExpiredDataIfLoaderNotAvailable;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return "RxCache provider for " + providers.getName();
                }
            }
            return provide(method, args);
        });
    }

    private Observable<Reply<Object>> provide(Method method, Object[] args) {
        Observable<?> loader = null;
        Object key = "";
        Object group = "";
        EvictProvider evictProvider = null;
        for (Object arg : args) {
            if (arg instanceof Observable) {
                loader = (Observable<?>) arg;
            } else if (arg instanceof DynamicKey) {
                key = ((DynamicKey) arg).getDynamicKey();
            } else if (arg instanceof DynamicKeyGroup) {
                key = ((DynamicKeyGroup) arg).getDynamicKey();
                group = ((DynamicKeyGroup) arg).getGroup();
            } else if (arg instanceof EvictProvider) {
                evictProvider = (EvictProvider) arg;
            }
        }
        if (loader == null) {
            throw new IllegalArgumentException(method + " must take the loader Observable");
        }
        String provider = method.getDeclaringClass().getName() + "#" + method.getName();
        String dynamicKey = String.valueOf(key);
        String entryKey = provider + '\u0000' + dynamicKey + '\u0000' + group;
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        long lifeMillis = lifeCache == null ? Long.MAX_VALUE : lifeCache.timeUnit().toMillis(lifeCache.duration());
        Observable<?> source = loader;
        EvictProvider evict = evictProvider;

        return Observable.defer(() -> {
            if (evict != null && evict.evict()) {
                expire(provider, evict instanceof EvictDynamicKey ? dynamicKey : null);
            }
            Entry cached = entries.get(entryKey);
            if (cached != null && cached.expiresAt > SystemClock.elapsedRealtime()) {
                return Observable.just(new Reply<>(cached.data));
            }
            return source
                    .map(data -> {
                        long now = SystemClock.elapsedRealtime();
                        long expiresAt = lifeMillis > Long.MAX_VALUE - now ? Long.MAX_VALUE : now + lifeMillis;
                        entries.put(entryKey, new Entry(provider, dynamicKey, data, expiresAt));
                        return new Reply<Object>(data);
                    })
                    .onErrorResumeNext((Throwable error) -> {
                        Entry stale = entries.get(entryKey);
                        if (useExpiredDataIfLoaderNotAvailable && stale != null) {
                            return Observable.just(new Reply<>(stale.data));
                        }
                        return Observable.error(error);
                    });
        });
    }

    /**
     * Marks the provider's entries (only those under dynamicKey, when it is given) as expired;
     * they stay available as expired data.
     */
    private void expire(String provider, String dynamicKey) {
        for (Map.Entry<String, Entry> item : entries.entrySet()) {
            Entry entry = item.getValue();
            if (entry.provider.equals(provider) && (dynamicKey == null || entry.dynamicKey.equals(dynamicKey))) {
                entries.replace(item.getKey(), entry, new Entry(entry.provider, entry.dynamicKey, entry.data, Long.MIN_VALUE));
            }
        }
    }

    private static final class Entry {
        final String provider;
        final String dynamicKey;
        final Object data;
        final long expiresAt;

        Entry(String provider, String dynamicKey, Object data, long expiresAt) {
            this.provider = provider;
            this.dynamicKey = dynamicKey;
            this.data = data;
            this.expiresAt = expiresAt;
        }
    }

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        /**
         * Whether an expired value is served when the loader fails.
         */
        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }

        public RxCache build() {
            return new RxCache(this);
        }
    }
}
