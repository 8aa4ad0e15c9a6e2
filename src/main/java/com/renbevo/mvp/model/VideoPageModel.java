/*
 * Loads pages of videos from three sources, channel, keyword and playlist, all through the same
 * two-stage flow. A request Observable from VideoPagerService is wrapped in Observable.just.
 * flatMap then hands it to VideoPageCache, where RxCache either replies from its store or
 * subscribes to the request. The Reply is unwrapped to plain data. The three methods differ only
 * in the service and cache method they call, and each reads mRepositoryManager from BaseModel.
 */
package com.renbevo.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.renbevo.mvp.contract.VideoPageContract;
import com.renbevo.mvp.model.api.cache.VideoPageCache;
import com.renbevo.mvp.model.api.service.VideoPagerService;
import com.renbevo.mvp.model.result.PlaylistItemsResult;
import com.renbevo.mvp.model.result.VideosByChannelResult;
import com.renbevo.mvp.model.result.VideosByKeywordResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class VideoPageModel extends BaseModel implements VideoPageContract.Model {
    /**
     * Set after construction by VideoPageModel_MembersInjector; package-private so that injector
     * can write it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    VideoPageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops both injected references after the base cleanup, so a destroyed model holds
        // neither.
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<VideosByChannelResult> getVideosByChannel(Map<String, String> map, String cacheKey, boolean isEvictCache) {
        // The service lookup and request construction run now, on the caller's thread, so a
        // failure here is thrown to the caller rather than sent as onError. The request itself
        // only runs when RxCache subscribes to it.
        Observable<Observable<VideosByChannelResult>> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(VideoPagerService.class).getVideosByChannelId(map));
        // The outer Observable emits exactly one item, so flatMap simply forwards the events of
        // the inner cache Observable. cacheKey and isEvictCache are captured by the anonymous
        // class and must stay effectively final, so reassigning either in this method would not
        // compile.
        return observable.flatMap(new Function<Observable<VideosByChannelResult>, ObservableSource<VideosByChannelResult>>() {
            @Override
            public ObservableSource apply(@NonNull Observable<VideosByChannelResult> rqVideosByChannelIdObservable) throws Exception {
                // The RxCache key is the MD5 of cacheKey, so two calls with the same cacheKey share one
                // cached page even if the map differs; isEvictCache set to true evicts that entry
                // first.
                return mRepositoryManager
                        .obtainCacheService(VideoPageCache.class)
                        .getVideosByChannel(rqVideosByChannelIdObservable, new DynamicKey(EncryptUtils.encryptMD5ToString(cacheKey)),
                                new EvictDynamicKey(isEvictCache))
                        .map(new Function<Reply<VideosByChannelResult>, VideosByChannelResult>() {
                            @Override
                            public VideosByChannelResult apply(@NonNull Reply<VideosByChannelResult> rqVideosByChannelResultReply) throws Exception {
                                // Reply also records whether the data came from memory, disk or
                                // the network; only the data itself reaches the subscriber.
                                return rqVideosByChannelResultReply.getData();
                            }
                        });
            }
        });

    }

    /**
     * Same cache flow as the channel call, keyed on the MD5 of cacheKey.
     */
    @Override
    public Observable<VideosByKeywordResult> getVideosByKeyword(Map<String, String> map, String cacheKey, boolean isEvictCache) {
        // Same order as the channel call: the service is looked up and the keyword request built
        // at call time, and the cache service is looked up inside flatMap at subscription time.
        Observable<Observable<VideosByKeywordResult>> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(VideoPagerService.class).getVideosByKeyword(map));
        return observable.flatMap(new Function<Observable<VideosByKeywordResult>, ObservableSource<VideosByKeywordResult>>() {
            @Override
            public ObservableSource apply(@NonNull Observable<VideosByKeywordResult> rqVideosByKeywordObservable) throws Exception {
                // With isEvictCache false, a page already stored under this hashed key is returned
                // with no request. With true, that one entry is dropped and the request is
                // subscribed for fresh data.
                return mRepositoryManager
                        .obtainCacheService(VideoPageCache.class)
                        .getVideosByKeyword(rqVideosByKeywordObservable, new DynamicKey(EncryptUtils.encryptMD5ToString(cacheKey)),
                                new EvictDynamicKey(isEvictCache))
                        .map(new Function<Reply<VideosByKeywordResult>, VideosByKeywordResult>() {
                            @Override
                            public VideosByKeywordResult apply(@NonNull Reply<VideosByKeywordResult> rqVideosByKeywordResultReply) throws Exception {
                                return rqVideosByKeywordResultReply.getData();
                            }
                        });
            }
        });
    }

    /**
     * The request comes from the playlist-id service call, but the result type is
     * PlaylistItemsResult, the same type YtbModel's playlist items call returns.
     */
    @Override
    public Observable<PlaylistItemsResult> getVideosByPlaylist(HashMap<String, String> map, String cacheKey, boolean isEvictCache) {
        Observable<Observable<PlaylistItemsResult>> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(VideoPagerService.class).getVideosByPlaylistId(map));
        return observable.flatMap(new Function<Observable<PlaylistItemsResult>, ObservableSource<PlaylistItemsResult>>() {
            @Override
            public ObservableSource apply(@NonNull Observable<PlaylistItemsResult> rqVideosByPlaylistObservable) throws Exception {
                return mRepositoryManager
                        .obtainCacheService(VideoPageCache.class)
                        .getVideosByPlaylist(rqVideosByPlaylistObservable, new DynamicKey(EncryptUtils.encryptMD5ToString(cacheKey)),
                                new EvictDynamicKey(isEvictCache))
                        .map(new Function<Reply<PlaylistItemsResult>, PlaylistItemsResult>() {
                            @Override
                            public PlaylistItemsResult apply(@NonNull Reply<PlaylistItemsResult> rqPlaylistItemsResultReply) throws Exception {
                                // The unwrapped data is the only value emitted. An error from the
                                // request or the cache passes to the subscriber untouched, because
                                // map does not handle errors.
                                return rqPlaylistItemsResultReply.getData();
                            }
                        });
            }
        });
    }
}
