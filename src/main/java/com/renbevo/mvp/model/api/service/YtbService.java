/*
 * Declares the Retrofit GET requests the main screen sends to the YouTube Data API, each returning
 * a cold RxJava Observable of the Gson model for its reply. Nothing is sent until the Observable
 * is subscribed. Paths are resolved against the base URL set in GlobalConfiguration, so changing
 * that one value moves every request here. Callers supply the whole query as a map.
 */
package com.renbevo.mvp.model.api.service;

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

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * YouTube Data API v3 requests of the main screen; paths are relative to the configured base URL.
 */
public interface YtbService {
    /**
     * Retrofit adds each map entry as a query parameter. A null key or value in the map makes
     * Retrofit throw an IllegalArgumentException when the request is built.
     */
    @GET("guideCategories")
    Observable<GuideCategoriesResult> rqGuideCategories(@QueryMap Map<String, String> params);

    @GET("channelSections")
    Observable<ChannelSectionsResult> rqChannelSections(@QueryMap Map<String, String> params);

    @GET("commentThreads")
    Observable<CommentsResult> rqComments(@QueryMap Map<String, String> params);

    @GET("i18nLanguages")
    Observable<I18nLanguagesResult> rqI18nLanguages(@QueryMap Map<String, String> params);

    @GET("i18nRegions")
    Observable<I18nRegionsResult> rqI18nRegions(@QueryMap Map<String, String> params);

    @GET("playlistItems")
    Observable<PlaylistItemsResult> rqPlaylistItems(@QueryMap Map<String, String> params);

    @GET("playlists")
    Observable<PlaylistsResult> rqPlaylists(@QueryMap Map<String, String> params);

    /**
     * Same playlists path as rqPlaylists. The query map decides whether playlists are asked by
     * channel or by id, and the return type only picks which model Gson fills.
     */
    @GET("playlists")
    Observable<PlaylistsInfoListResult> rqPlaylistsInfoById(@QueryMap Map<String, String> params);

    @GET("search")
    Observable<SearchResult> rqSearch(@QueryMap Map<String, String> params);

    /**
     * Same search path as rqSearch, read into the narrower VideosByChannelResult model instead.
     */
    @GET("search")
    Observable<VideosByChannelResult> rqVideosByChannelId(@QueryMap Map<String, String> params);

    @GET("videos")
    Observable<VideosResult> rqVideos(@QueryMap Map<String, String> params);

    @GET("channels")
    Observable<ChannelInfoListResult> rqChannelInfoList(@QueryMap Map<String, String> params);
}
