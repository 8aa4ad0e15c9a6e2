/*
 * Fetches the main screen's API resources, with one method per resource. Twelve methods share one
 * shape. The YtbService request Observable is wrapped in Observable.just, flatMap passes it as the
 * loader to the matching YtbCache method, and the Reply is mapped back to plain data.
 * getPlayListInfoByChannelId instead chains two of these, turning channel sections into a
 * comma-joined playlist id list and then fetching info for those ids. The Retrofit service is
 * obtained when a method is called; the cache service is obtained only at subscription, so
 * mRepositoryManager must still be set by then.
 */
package com.renbevo.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.renbevo.mvp.contract.YtbContract;
import com.renbevo.mvp.model.api.cache.YtbCache;
import com.renbevo.mvp.model.api.service.YtbService;
import com.renbevo.mvp.model.result.ChannelInfoListResult;
import com.renbevo.mvp.model.result.ChannelSectionsResult;
import com.renbevo.mvp.model.result.CommentsResult;
import com.renbevo.mvp.model.result.GuideCategoriesResult;
import com.renbevo.mvp.model.result.I18nLanguagesResult;
import com.renbevo.mvp.model.result.I18nRegionsResult;
import com.renbevo.mvp.model.result.PlaylistItemsResult;
import com.renbevo.mvp.model.result.PlaylistsInfoListResult;
import com.renbevo.mvp.model.result.PlaylistsResult;
import com.renbevo.mvp.model.result.SearchResult;
import com.renbevo.mvp.model.result.VideosByChannelResult;
import com.renbevo.mvp.model.result.VideosResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Model for the main screen, scoped to one activity; every request goes through the RxCache layer,
 * keyed on the MD5 of the caller's cacheKey and evicted when isEvictCache is true.
 */
@ActivityScope
public class YtbModel extends BaseModel implements YtbContract.Model {
    /**
     * Set after construction by the members injector; package-private so that injector can write
     * it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    YtbModel(IRepositoryManager repositoryManager) {
        // Hands the repository manager to BaseModel, from which every method here reads it as
        // mRepositoryManager.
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

    /**
     * isEvictCache is declared final so the anonymous function can capture it. cacheKey is
     * captured too and must stay effectively final.
     */
    @Override
    public Observable<GuideCategoriesResult> getGuideCategories(Map<String, String> params, String cacheKey, final boolean isEvictCache) {
        // The service lookup and request construction happen now, on the caller's thread, so a
        // failure here is thrown directly instead of arriving as onError. The request goes out
        // only if RxCache subscribes to it.
        Observable<Observable<GuideCategoriesResult>> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(YtbService.class)
                        .rqGuideCategories(params));
        // Because just emits a single item, flatMap forwards the inner cache Observable's events
        // unchanged, so the result behaves like that Observable.
        return observable.flatMap(new Function<Observable<GuideCategoriesResult>, ObservableSource<GuideCategoriesResult>>() {
            @Override
            public ObservableSource apply(@NonNull Observable<GuideCategoriesResult> rqGuideCategoriesResultObservable) throws Exception {
                // The key is built from cacheKey alone, not from params, so callers must pass a
                // distinct cacheKey for each distinct request.
                return mRepositoryManager
                        .obtainCacheService(YtbCache.class)
                        .getGuideCategories(rqGuideCategoriesResultObservable, new DynamicKey(EncryptUtils.encryptMD5ToString
                                (cacheKey)), new EvictDynamicKey(isEvictCache))
                        .map(new Function<Reply<GuideCategoriesResult>, GuideCategoriesResult>() {
                            @Override
                            public GuideCategoriesResult apply(@NonNull Reply<GuideCategoriesResult> rqGuideCategoriesResultReply) throws Exception {
                                // Reply carries the data together with its source; only the data
                                // reaches the subscriber.
                                return rqGuideCategoriesResultReply.getData();
                            }
                        });
            }
        });

    }

    /**
     * Also serves as the first step of getPlayListInfoByChannelId, which passes its params,
     * cacheKey and eviction flag straight through to here.
     */
    @Override
    public Observable<ChannelSectionsResult> getChannelSectionsByChannelId(Map<String, String> params, String cacheKey, final boolean isEvictCache) {
        Observable<Observable<ChannelSectionsResult>> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(YtbService.class)
                        .rqChannelSections(params));
        return observable.flatMap(new Function<Observable<ChannelSectionsResult>, ObservableSource<ChannelSectionsResult>>() {
            @Override
            public ObservableSource apply(@NonNull Observable<ChannelSectionsResult> rqChannelSectionsResultObservable) throws Exception {
                // The cache service is looked up inside flatMap, so at subscription time. Anything
                // this function throws reaches the subscriber as onError rather than the caller.
                return mRepositoryManager
                        .obtainCacheService(YtbCache.class)
                        .getChannelSectionsByChannelId(rqChannelSectionsResultObservable, new DynamicKey(EncryptUtils.
                                encryptMD5ToString(cacheKey)), new EvictDynamicKey(isEvictCache))
                        .map(new Function<Reply<ChannelSectionsResult>, ChannelSectionsResult>() {
                            @Override
                            public ChannelSectionsResult apply(@NonNull Reply<ChannelSectionsResult> rqChannelSectionsResultReply) throws Exception {
                                return rqChannelSectionsResultReply.getData();
                            }
                        });
            }
        });
    }

    /**
     * Emits the playlist info for the ids found in the channel sections. The sections result
     * itself is not passed on. subscribeOn(Schedulers.io()) makes the subscription, and so the
     * first request and the mapping below, start on an io thread. No observeOn is applied, so the
     * caller picks the thread that receives results.
     */
    @Override
    public Observable<PlaylistsInfoListResult> getPlayListInfoByChannelId(Map<String, String> params, String cacheKey, final boolean isEvictCache) {
        // Uses the caller's cacheKey and isEvictCache for the first step; the second step uses its own key and never
        // evicts.
        return getChannelSectionsByChannelId(params, cacheKey, isEvictCache)
                .subscribeOn(Schedulers.io())
                .map(new Function<ChannelSectionsResult, String>() {
                    @Override
                    public String apply(ChannelSectionsResult rqChannelSectionsResult) throws Exception {
                        // Example: sections [singlePlaylist with playlists [A, B], a section of
                        // another type, singlePlaylist with [C]] give "A,C". Only the first
                        // playlist of each qualifying section is taken.
                        StringBuilder stringBuilder = new StringBuilder();
                        // The items list must be non-null. An empty list leaves the builder empty,
                        // so an empty id string goes on to the second step.
                        for (int i = 0; i < rqChannelSectionsResult.items.size(); i++) {
                            ChannelSectionsResult.ItemsBean item = rqChannelSectionsResult.items.get(i);
                            // A section counts only if its snippet type is singlePlaylist and it
                            // has a non-empty playlists list. Calling equals on the constant side
                            // treats a null type as no match.
                            if ("singlePlaylist".equals(item.snippet.type) && item.contentDetails != null &&
                                    item.contentDetails.playlists != null && item.contentDetails.playlists.size() > 0) {
                                stringBuilder.append(item.contentDetails.playlists.get(0));
                                stringBuilder.append(",");
                            }
                            // The limit check runs after the current section is handled, so
                            // indexes 0 through 15 are examined. That is at most 16 sections and
                            // 16 ids; for example, 20 sections stop after index 15.
                            if(i > 14){
                                break;
                            }
                        }
                        // Removes the comma added after the last id. The guard skips this when no
                        // id was found, where deleteCharAt(-1) would throw
                        // StringIndexOutOfBoundsException.
                        if(stringBuilder.length() > 0){
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        }
                        return stringBuilder.toString();
                    }
                })
                .flatMap(new Function<String, ObservableSource<PlaylistsInfoListResult>>() {
                    @Override
                    public ObservableSource<PlaylistsInfoListResult> apply(@NonNull String playlistStr) throws Exception {
                        // Builds a new query with part snippet, the joined ids and a fixed key
                        // parameter. The caller's params are not carried into this second request.
                        HashMap<String, String> url = new HashMap<>();
                        url.put("part","snippet");
                        url.put("id",playlistStr);
                        url.put("key", "YOUR_API_KEY");
                        // Example: ids "A,C" become the cache key, so any later call producing
                        // "A,C" in that order gets the stored info, whichever channel it came
                        // from. A different order such as "C,A" makes a separate entry.
                        return getPlaylistsInfoByIds(url, playlistStr, false);
                    }
                });
    }

    /**
     * Passes params to YtbService unchanged, so the caller supplies every query parameter the
     * comments request needs.
     */
    @Override
    public Observable<CommentsResult> getComments(Map<String, String> params, String cacheKey, final boolean isEvictCache) {
        Observable<Observable<CommentsResult>> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(YtbService.class)
                        .rqComments(params));
        return observable.flatMap(new Function<Observable<CommentsResult>, ObservableSource<CommentsResult>>() {
            @Override
            public ObservableSource apply(@NonNull Observable<CommentsResult> rqCommentsResultObservable) throws Exception {
                // The key depends on cacheKey alone. Two different comment queries sent with the
                // same cacheKey both return whatever was stored first, until a call passes
                // isEvictCache true.
                return mRepositoryManager
                        .obtainCacheService(YtbCache.class)
                        .getComments(rqCommentsResultObservable, new DynamicKey(EncryptUtils.
                                encryptMD5ToString(cacheKey)), new EvictDynamicKey(isEvictCache))
                        .map(new Function<Reply<CommentsResult>, CommentsResult>() {
                            @Override
                            public CommentsResult apply(@NonNull Reply<CommentsResult> rqCommentsResultReply) throws Exception {
                                return rqCommentsResultReply.getData();
                            }
                        });
            }
        });
    }

    /**
     * isEvictCache is not declared final here, unlike the methods above. It is still captured
     * legally under Java 8 because it is never reassigned.
     */
    @Override
    public Observable<I18nLanguagesResult> getI18nLanguages(Map<String, String> params, String cacheKey, boolean isEvictCache) {
        Observable<Observable<I18nLanguagesResult>> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(YtbService.class)
                        .rqI18nLanguages(params));
        return observable.flatMap(new Function<Observable<I18nLanguagesResult>, ObservableSource<I18nLanguagesResult>>() {
            @Override
            public ObservableSource apply(@NonNull Observable<I18nLanguagesResult> rqI18nLanguagesResultObservable) throws Exception {
                // The cache service is obtained again from the repository manager on each
                // subscription rather than kept in a field.
                return mRepositoryManager
                        .obtainCacheService(YtbCache.class)
                        .getI18nLanguages(rqI18nLanguagesResultObservable, new DynamicKey(EncryptUtils.
                                encryptMD5ToString(cacheKey)), new EvictDynamicKey(isEvictCache))
                        .map(new Function<Reply<I18nLanguagesResult>, I18nLanguagesResult>() {
                            @Override
                            public I18nLanguagesResult apply(@NonNull Reply<I18nLanguagesResult> rqI18nLanguagesResultReply) throws Exception {
                                return rqI18nLanguagesResultReply.getData();
                            }
                        });
            }
        });
    }

    /**
     * Same flow as the languages call, using the regions service and cache methods instead.
     */
    @Override
    public Observable<I18nRegionsResult> getI18nRegions(Map<String, String> params, String cacheKey, boolean isEvictCache) {
        Observable<Observable<I18nRegionsResult>> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(YtbService.class)
                        .rqI18nRegions(params));
        return observable.flatMap(new Function<Observable<I18nRegionsResult>, ObservableSource<I18nRegionsResult>>() {
            @Override
            public ObservableSource apply(@NonNull Observable<I18nRegionsResult> rqI18nRegionsResultObservable) throws Exception {
                // EvictDynamicKey(true) drops only the entry under this hashed key, so region
                // replies stored under other keys remain.
                return mRepositoryManager
                        .obtainCacheService(YtbCache.class)
                        .getI18nRegions(rqI18nRegionsResultObservable, new DynamicKey(EncryptUtils.
                                encryptMD5ToString(cacheKey)), new EvictDynamicKey(isEvictCache))
                        .map(new Function<Reply<I18nRegionsResult>, I18nRegionsResult>() {
                            @Override
                            public I18nRegionsResult apply(@NonNull Reply<I18nRegionsResult> rqI18nRegionsResultReply) throws Exception {
                                return rqI18nRegionsResultReply.getData();
                            }
                        });
            }
        });
    }

    /**
     * Returns the same type as VideoPageModel's playlist call, but goes through YtbService and
     * YtbCache rather than the video page service and cache.
     */
    @Override
    public Observable<PlaylistItemsResult> getPlaylistItems(Map<String, String> params, String cacheKey, boolean isEvictCache) {
        Observable<Observable<PlaylistItemsResult>> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(YtbService.class)
                        .rqPlaylistItems(params));
        return observable.flatMap(new Function<Observable<PlaylistItemsResult>, ObservableSource<PlaylistItemsResult>>() {
            @Override
            public ObservableSource apply(@NonNull Observable<PlaylistItemsResult> rqPlaylistItemsResultObservable) throws Exception {
                // The request Observable is handed to RxCache unsubscribed. RxCache subscribes to
                // it only when it has no usable entry for the key or the entry was evicted.
                return mRepositoryManager
                        .obtainCacheService(YtbCache.class)
                        .getPlaylistItems(rqPlaylistItemsResultObservable, new DynamicKey(EncryptUtils.
                                encryptMD5ToString(cacheKey)), new EvictDynamicKey(isEvictCache))
                        .map(new Function<Reply<PlaylistItemsResult>, PlaylistItemsResult>() {
                            @Override
                            public PlaylistItemsResult apply(@NonNull Reply<PlaylistItemsResult> rqPlaylistItemsResultReply) throws Exception {
                                return rqPlaylistItemsResultReply.getData();
                            }
                        });
            }
        });
    }

    /**
     * Same cached-request shape. Params go to the playlists service call unchanged, and the result
     * is whatever the cache layer emits.
     */
    @Override
    public Observable<PlaylistsResult> getPlaylists(Map<String, String> params, String cacheKey, boolean isEvictCache) {
        Observable<Observable<PlaylistsResult>> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(YtbService.class)
                        .rqPlaylists(params));
        return observable.flatMap(new Function<Observable<PlaylistsResult>, ObservableSource<PlaylistsResult>>() {
            @Override
            public ObservableSource apply(@NonNull Observable<PlaylistsResult> rqPlaylistsResultObservable) throws Exception {
                // Errors from the network or from reading the cache reach the subscriber through
                // this chain, because neither flatMap nor map handles errors.
                return mRepositoryManager
                        .obtainCacheService(YtbCache.class)
                        .getPlaylists(rqPlaylistsResultObservable, new DynamicKey(EncryptUtils.
                                encryptMD5ToString(cacheKey)), new EvictDynamicKey(isEvictCache))
                        .map(new Function<Reply<PlaylistsResult>, PlaylistsResult>() {
                            @Override
                            public PlaylistsResult apply(@NonNull Reply<PlaylistsResult> rqPlaylistsResultReply) throws Exception {
                                return rqPlaylistsResultReply.getData();
                            }
                        });
            }
        });
    }

    /**
     * Example: a call with cacheKey "s1" stores its reply. A later call with cacheKey "s1" but
     * other search params gets that stored reply unless isEvictCache is true.
     */
    @Override
    public Observable<SearchResult> getSearch(Map<String, String> params, String cacheKey, boolean isEvictCache) {
        Observable<Observable<SearchResult>> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(YtbService.class)
                        .rqSearch(params));
        return observable.flatMap(new Function<Observable<SearchResult>, ObservableSource<SearchResult>>() {
            @Override
            public ObservableSource apply(@NonNull Observable<SearchResult> rqSearchResultObservable) throws Exception {
                // encryptMD5ToString turns cacheKey into a fixed-length hex string, so keys of any
                // length or character set become uniform DynamicKey values.
                return mRepositoryManager
                        .obtainCacheService(YtbCache.class)
                        .getSearch(rqSearchResultObservable, new DynamicKey(EncryptUtils.
                                encryptMD5ToString(cacheKey)), new EvictDynamicKey(isEvictCache))
                        .map(new Function<Reply<SearchResult>, SearchResult>() {
                            @Override
                            public SearchResult apply(@NonNull Reply<SearchResult> rqSearchResultReply) throws Exception {
                                return rqSearchResultReply.getData();
                            }
                        });
            }
        });
    }

    /**
     * Same shape as the other single-resource calls. Params go unchanged to the videos service
     * call.
     */
    @Override
    public Observable<VideosResult> getVideos(Map<String, String> params, String cacheKey, boolean isEvictCache) {
        Observable<Observable<VideosResult>> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(YtbService.class)
                        .rqVideos(params));
        return observable.flatMap(new Function<Observable<VideosResult>, ObservableSource<VideosResult>>() {
            @Override
            public ObservableSource apply(@NonNull Observable<VideosResult> rqVideosResultObservable) throws Exception {
                // A new DynamicKey and EvictDynamicKey are built on every subscription, from the
                // values captured when this method was called.
                return mRepositoryManager
                        .obtainCacheService(YtbCache.class)
                        .getVideos(rqVideosResultObservable, new DynamicKey(EncryptUtils.
                                encryptMD5ToString(cacheKey)), new EvictDynamicKey(isEvictCache))
                        .map(new Function<Reply<VideosResult>, VideosResult>() {
                            @Override
                            public VideosResult apply(@NonNull Reply<VideosResult> rqVideosResultReply) throws Exception {
                                return rqVideosResultReply.getData();
                            }
                        });
            }
        });
    }

    /**
     * Also used as the second step of the playlist info call, where cacheKey is the comma-joined id list.
     */
    @Override
    public Observable<PlaylistsInfoListResult> getPlaylistsInfoByIds(HashMap<String, String> params, String cacheKey, boolean isEvictCache) {
        // The request is built from params, while the cache key is the caller's cacheKey. When
        // reached from the channel chain, both the ids and the key come from the same joined
        // string.
        Observable<Observable<PlaylistsInfoListResult>> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(YtbService.class)
                        .rqPlaylistsInfoById(params));
        return observable.flatMap(new Function<Observable<PlaylistsInfoListResult>, ObservableSource<PlaylistsInfoListResult>>() {
            @Override
            public ObservableSource apply(@NonNull Observable<PlaylistsInfoListResult> rqPlaylistsInfoListResultObservable) throws Exception {
                // Called from inside another flatMap in the chained method, this still runs on the
                // io thread set by that chain's subscribeOn.
                return mRepositoryManager
                        .obtainCacheService(YtbCache.class)
                        .getPlaylistsInfoByIds(rqPlaylistsInfoListResultObservable, new DynamicKey(EncryptUtils.
                                encryptMD5ToString(cacheKey)), new EvictDynamicKey(isEvictCache))
                        .map(new Function<Reply<PlaylistsInfoListResult>, PlaylistsInfoListResult>() {
                            @Override
                            public PlaylistsInfoListResult apply(@NonNull Reply<PlaylistsInfoListResult> rqPlaylistsInfoListResultReply) throws Exception {
                                return rqPlaylistsInfoListResultReply.getData();
                            }
                        });
            }
        });

    }

    /**
     * Shares its name with the YtbService and YtbCache methods it calls. The channel call in
     * VideoPageModel uses a different service and cache but returns the same result type.
     */
    @Override
    public Observable<VideosByChannelResult> getVideosByChannelId(HashMap<String, String> params, String cacheKey, boolean isEvictCache) {
        Observable<Observable<VideosByChannelResult>> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(YtbService.class)
                .rqVideosByChannelId(params));
        return observable.flatMap(new Function<Observable<VideosByChannelResult>, ObservableSource<VideosByChannelResult>>() {
            @Override
            public ObservableSource apply(@NonNull Observable<VideosByChannelResult> rqVideosByChannelIdObservable) throws Exception {
                // The eviction flag comes straight from the caller, so the same cacheKey with true
                // on one call and false on the next first refreshes the entry, then reads it back.
                return mRepositoryManager
                        .obtainCacheService(YtbCache.class)
                        .getVideosByChannelId(rqVideosByChannelIdObservable, new DynamicKey(EncryptUtils.
                                encryptMD5ToString(cacheKey)), new EvictDynamicKey(isEvictCache))
                        .map(new Function<Reply<VideosByChannelResult>, VideosByChannelResult>() {
                            @Override
                            public VideosByChannelResult apply(@NonNull Reply<VideosByChannelResult> rqVideosByChannelResultReply) throws Exception {
                                return rqVideosByChannelResultReply.getData();
                            }
                        });
            }
        });
    }

    /**
     * Takes a HashMap, as the contract declares. Aside from the service and cache methods it
     * calls, it follows the same single-request flow as the methods above.
     */
    @Override
    public Observable<ChannelInfoListResult> getChannelInfoList(HashMap<String, String> params, String cacheKey, boolean isEvictCache) {
        Observable<Observable<ChannelInfoListResult>> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(YtbService.class).rqChannelInfoList(params));
        return observable.flatMap(new Function<Observable<ChannelInfoListResult>, ObservableSource<ChannelInfoListResult>>() {
            @Override
            public ObservableSource apply(@NonNull Observable<ChannelInfoListResult> rqChannelInfoListResultObservable) throws Exception {
                // As in every single-request method here, the cache service is looked up at
                // subscription time, after the service request was built at call time.
                return mRepositoryManager
                        .obtainCacheService(YtbCache.class)
                        .getChannelInfoList(rqChannelInfoListResultObservable, new DynamicKey(EncryptUtils.
                                encryptMD5ToString(cacheKey)), new EvictDynamicKey(isEvictCache))
                        .map(new Function<Reply<ChannelInfoListResult>, ChannelInfoListResult>() {
                            @Override
                            public ChannelInfoListResult apply(@NonNull Reply<ChannelInfoListResult> rqChannelInfoListResultReply) throws Exception {
                                // Unwraps the Reply, dropping its source information; subscribers
                                // receive only the channel info list.
                                return rqChannelInfoListResultReply.getData();
                            }
                        });
            }
        });
    }
}
