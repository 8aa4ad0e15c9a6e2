/*
 * Gson fills these public fields by name from a playlists reply. PlaylistsInfoListResult reuses
 * them unchanged for replies asked by id. Missing fields stay null, or zero for ints.
 */
package com.renbevo.mvp.model.result;

import java.util.List;

/**
 * Gson model for a playlists reply asked by channel, with paging.
 */
public class PlaylistsResult {

    public String kind;
    public String etag;
    /**
     * Null on the last page. Passing it back as pageToken fetches the next one.
     */
    public String nextPageToken;
    public PageInfoBean pageInfo;
    public List<ItemsBean> items;

    public static class PageInfoBean {
        public int totalResults;
        public int resultsPerPage;
    }

    public static class ItemsBean {
        public String kind;
        public String etag;
        public String id;
        public SnippetBean snippet;

        public static class SnippetBean {
            public String publishedAt;
            public String channelId;
            public String title;
            public String description;
        }
    }
}
