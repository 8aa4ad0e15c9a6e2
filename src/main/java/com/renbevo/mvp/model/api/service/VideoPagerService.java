/*
 * Declares the Retrofit GET requests for one page of a tab's videos, each returning a cold
 * Observable of the Gson model for its reply. The caller's map is the whole query, so paging and
 * the tab's channel, keyword or playlist all travel in it.
 */
package com.renbevo.mvp.model.api.service;

import com.renbevo.mvp.model.result.PlaylistItemsResult;
import com.renbevo.mvp.model.result.VideosByChannelResult;
import com.renbevo.mvp.model.result.VideosByKeywordResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Requests for one page of a tab's video list.
 */
public interface VideoPagerService {
    @GET("search")
    Observable<VideosByChannelResult> getVideosByChannelId(@QueryMap Map<String, String> params);

    /**
     * Same search path as getVideosByChannelId. Only the query map tells a keyword search from a
     * channel search, and the return type picks which model Gson fills.
     */
    @GET("search")
    Observable<VideosByKeywordResult> getVideosByKeyword(@QueryMap Map<String, String> params);

    @GET("playlistItems")
    Observable<PlaylistItemsResult> getVideosByPlaylistId(@QueryMap Map<String, String> params);
}
