// Stand-in for RxCache: implements a cache interface whose methods look like
//   Observable<Reply<T>> name(Observable<T> loader, DynamicKey key, EvictDynamicKey evict)
// with replies kept in memory per method name and dynamic key.
package io.rx_cache2;

import io.reactivex.Observable;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheProvider {
    private CacheProvider() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> cacheInterface) {
        Map<List<Object>, Reply<Object>> replies = new ConcurrentHashMap<>();
        return (T) Proxy.newProxyInstance(cacheInterface.getClassLoader(), new Class<?>[]{cacheInterface},
                (proxy, method, args) -> {
                    Observable<Object> loader = (Observable<Object>) args[0];
                    List<Object> key = Arrays.asList(method.getName(), ((DynamicKey) args[1]).getDynamicKey());
                    boolean evict = ((EvictDynamicKey) args[2]).evict();
                    // Decided on subscription: a kept reply answers without subscribing the loader;
                    // a loader error passes on and keeps nothing.
                    return Observable.defer(() -> {
                        if (evict) {
                            replies.remove(key);
                        }
                        Reply<Object> kept = replies.get(key);
                        if (kept != null) {
                            return Observable.just(kept);
                        }
                        return loader.map(data -> {
                            Reply<Object> reply = new Reply<>(data);
                            replies.put(key, reply);
                            return reply;
                        });
                    });
                });
    }
}
