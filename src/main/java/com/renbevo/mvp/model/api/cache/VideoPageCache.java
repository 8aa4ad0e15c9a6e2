/*
 * Wraps the network Observables of the per-tab video page requests in RxCache providers. Each
 * provider takes three things: the request itself, a DynamicKey naming the cached entry, and an
 * EvictDynamicKey that drops that entry before serving when set. It returns a Reply around the
 * data.
 */
package com.renbevo.mvp.model.api.cache;

import com.renbevo.mvp.model.result.PlaylistItemsResult;
import com.renbevo.mvp.model.result.VideosByChannelResult;
import com.renbevo.mvp.model.result.VideosByKeywordResult;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

/**
 * RxCache providers for the video pages: one reply kept per method and key.
 */
public interface VideoPageCache {
    /**
     * RxCache files replies under the provider method's name, so entries here stay apart from
     * YtbCache.getVideosByChannelId, which has the same result type.
     */
    Observable<Reply<VideosByChannelResult>> getVideosByChannel(Observable<VideosByChannelResult> videos, DynamicKey key, EvictDynamicKey evict);

    Observable<Reply<VideosByKeywordResult>> getVideosByKeyword(Observable<VideosByKeywordResult> videos, DynamicKey key, EvictDynamicKey evict);

    Observable<Reply<PlaylistItemsResult>> getVideosByPlaylist(Observable<PlaylistItemsResult> videos, DynamicKey key, EvictDynamicKey evict);
}
