/*
 * Defines the contract for the main screen. The view builds its tab bar from channel info, from
 * playlist info or from a plain list of keywords. The model exposes thirteen Observable calls,
 * each taking a query map, a cache key and an evict flag. YtbModel implements twelve of them by
 * routing one service request through RxCache, and builds the playlist info call by chaining two
 * of them.
 */
package com.renbevo.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface YtbContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Three alternative ways to build the tab bar: from a channel info list, from playlist
         * info (the type the playlist info call below returns) or from raw keyword strings.
         */
        void initTabbarByChannelLists(ChannelInfoListResult result);
        void initTabbarByPlayLists(PlaylistsInfoListResult result);
        void initTabbarByKeyWord(List<String> keywords);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * In every model call, cacheKey is hashed into the RxCache key and isEvictCache evicts that
         * key so the network is used.
         */
        Observable<GuideCategoriesResult> getGuideCategories(Map<String, String> params, String cacheKey, boolean isEvictCache);
        Observable<ChannelSectionsResult> getChannelSectionsByChannelId(Map<String, String> params, String cacheKey, boolean isEvictCache);
        /**
         * Returns playlist info rather than channel sections; YtbModel builds it by feeding a
         * channel sections request into a playlists-by-id request.
         */
        Observable<PlaylistsInfoListResult> getPlayListInfoByChannelId(Map<String, String> params, String cacheKey, boolean isEvictCache);
        Observable<CommentsResult> getComments(Map<String, String> params, String cacheKey, boolean isEvictCache);
        Observable<I18nLanguagesResult> getI18nLanguages(Map<String, String> params, String cacheKey, boolean isEvictCache);
        Observable<I18nRegionsResult> getI18nRegions(Map<String, String> params, String cacheKey, boolean isEvictCache);
        Observable<PlaylistItemsResult> getPlaylistItems(Map<String, String> params, String cacheKey, boolean isEvictCache);
        Observable<PlaylistsResult> getPlaylists(Map<String, String> params, String cacheKey, boolean isEvictCache);
        Observable<SearchResult> getSearch(Map<String, String> params, String cacheKey, boolean isEvictCache);
        Observable<VideosResult> getVideos(Map<String, String> params, String cacheKey, boolean isEvictCache);
        /**
         * This and the next two take a HashMap rather than a Map, so a caller with another Map
         * type must copy it before calling.
         */
        Observable<PlaylistsInfoListResult> getPlaylistsInfoByIds(HashMap<String, String> params, String cacheKey, boolean isEvictCache);
        Observable<VideosByChannelResult> getVideosByChannelId(HashMap<String, String> params, String cacheKey, boolean isEvictCache);
        Observable<ChannelInfoListResult> getChannelInfoList(HashMap<String, String> params, String cacheKey, boolean isEvictCache);
    }
}
