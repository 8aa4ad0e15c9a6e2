/*
 * Puts an RxCache provider in front of each main-screen request, matched to it by result type. A
 * caller passes three things: the network Observable, a DynamicKey choosing the entry, and an
 * EvictDynamicKey that drops that entry first when set. It gets back a Reply that holds the data
 * and tells whether it came from memory, disk or the network. Entries are filed by provider method
 * name plus key, so the same key under two methods names two separate entries.
 */
package com.renbevo.mvp.model.api.cache;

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
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

/**
 * RxCache providers for the main screen's requests: one reply kept per method and key.
 */
public interface YtbCache {
    Observable<Reply<GuideCategoriesResult>> getGuideCategories(Observable<GuideCategoriesResult> o, DynamicKey key, EvictDynamicKey evict);

    Observable<Reply<ChannelSectionsResult>> getChannelSectionsByChannelId(Observable<ChannelSectionsResult> o, DynamicKey key, EvictDynamicKey evict);

    Observable<Reply<CommentsResult>> getComments(Observable<CommentsResult> o, DynamicKey key, EvictDynamicKey evict);

    Observable<Reply<I18nLanguagesResult>> getI18nLanguages(Observable<I18nLanguagesResult> o, DynamicKey key, EvictDynamicKey evict);

    Observable<Reply<I18nRegionsResult>> getI18nRegions(Observable<I18nRegionsResult> o, DynamicKey key, EvictDynamicKey evict);

    /**
     * Same result type as VideoPageCache.getVideosByPlaylist, but a separate method name, so the
     * two keep separate entries and evicting one leaves the other cached.
     */
    Observable<Reply<PlaylistItemsResult>> getPlaylistItems(Observable<PlaylistItemsResult> o, DynamicKey key, EvictDynamicKey evict);

    Observable<Reply<PlaylistsResult>> getPlaylists(Observable<PlaylistsResult> o, DynamicKey key, EvictDynamicKey evict);

    Observable<Reply<SearchResult>> getSearch(Observable<SearchResult> o, DynamicKey key, EvictDynamicKey evict);

    Observable<Reply<VideosResult>> getVideos(Observable<VideosResult> o, DynamicKey key, EvictDynamicKey evict);

    /**
     * Takes PlaylistsInfoListResult, the subclass of PlaylistsResult, and has its own method name.
     * Its entries therefore stay apart from getPlaylists even though both wrap playlists replies.
     */
    Observable<Reply<PlaylistsInfoListResult>> getPlaylistsInfoByIds(Observable<PlaylistsInfoListResult> o, DynamicKey key, EvictDynamicKey evict);

    /**
     * Shares its result type with VideoPageCache.getVideosByChannel but not its entries. A refresh
     * through one provider does not refresh the other.
     */
    Observable<Reply<VideosByChannelResult>> getVideosByChannelId(Observable<VideosByChannelResult> o, DynamicKey key, EvictDynamicKey evict);

    Observable<Reply<ChannelInfoListResult>> getChannelInfoList(Observable<ChannelInfoListResult> o, DynamicKey key, EvictDynamicKey evict);
}
