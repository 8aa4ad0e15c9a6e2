/*
 * Gson fills these public fields by name from a search reply. Missing fields are left null, or
 * zero for ints. One item type covers videos, channels and playlists, so readers must check the
 * id's kind before reading an id field.
 */
package com.renbevo.mvp.model.result;

import java.util.List;

/**
 * Gson model for a search reply of any result kind.
 */
public class SearchResult {

    public String kind;
    public String etag;
    public String nextPageToken;
    /**
     * The region the search ran for, as echoed back in the reply.
     */
    public String regionCode;
    public PageInfoBean pageInfo;
    public List<ItemsBean> items;

    public static class PageInfoBean {
        public int totalResults;
        public int resultsPerPage;
    }

    public static class ItemsBean {
        public String kind;
        public String etag;
        /**
         * Only the field of the result's kind is set.
         */
        public IdBean id;
        public SnippetBean snippet;

        public static class IdBean {
            public String kind;
            public String videoId;
            public String channelId;
            public String playlistId;
        }

        public static class SnippetBean {
            public String publishedAt;
            public String channelId;
            public String title;
            public String description;
            public String channelTitle;
        }
    }
}
