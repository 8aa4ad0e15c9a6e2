/*
 * Defines the contract for a paged video list fed from one of three sources: a channel, a search
 * keyword or a playlist. The model returns each page as an Observable through a cache layer. The
 * view gets a refresh and a more callback for each source, six callbacks in all.
 */
package com.renbevo.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.renbevo.mvp.model.result.PlaylistItemsResult;
import com.renbevo.mvp.model.result.VideosByChannelResult;
import com.renbevo.mvp.model.result.VideosByKeywordResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public interface VideoPageContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Callbacks come in refresh and more pairs per source, and the result type tells the view
         * which source a page came from.
         */
        void refreshPagerByChannel(VideosByChannelResult result);
        void morePagerByChannel(VideosByChannelResult result);
        void refreshPagerByKeyword(VideosByKeywordResult result);
        void morePagerByKeyword(VideosByKeywordResult result);
        void refreshPagerByPlaylist(PlaylistItemsResult result);
        void morePagerByPlaylist(PlaylistItemsResult result);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * cacheKey is hashed into the RxCache key and isEvictCache forces a new network
         * fetch instead of a cached reply.
         */
        Observable<VideosByChannelResult> getVideosByChannel(Map<String, String> map, String cacheKey, boolean
                isEvictCache);
        Observable<VideosByKeywordResult> getVideosByKeyword(Map<String,String> map,String cacheKey,boolean isEvictCache);
        /**
         * Takes a HashMap rather than a Map, unlike the two calls above, so a caller holding
         * another Map type must copy it first.
         */
        Observable<PlaylistItemsResult> getVideosByPlaylist(HashMap<String,String> map,String cacheKey,boolean isEvictCache);
    }
}
