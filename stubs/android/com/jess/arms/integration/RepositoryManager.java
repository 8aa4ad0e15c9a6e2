// Stand-in for MVPArms: Retrofit (Gson, RxJava 2) on the configured base URL and in-memory
// RxCache providers, one instance per service / cache interface.
package com.jess.arms.integration;

import com.google.gson.Gson;

import io.rx_cache2.CacheProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> mCaches = new ConcurrentHashMap<>();

    public RepositoryManager(String baseUrl, Gson gson) {
        // Only a base URL, Gson and the RxJava 2 adapter; MVPArms also gives Retrofit the OkHttp
        // client built from its configuration.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T obtainRetrofitService(Class<T> service) {
        return (T) mServices.computeIfAbsent(service, mRetrofit::create);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T obtainCacheService(Class<T> cache) {
        return (T) mCaches.computeIfAbsent(cache, CacheProvider::create);
    }
}
