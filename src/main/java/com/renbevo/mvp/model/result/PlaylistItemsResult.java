package com.renbevo.mvp.model.result;

import java.util.List;

/**
 * Gson model for a playlistItems reply. The video id is in contentDetails, not in the item id.
 */
public class PlaylistItemsResult {

    public String kind;
    public String etag;
    /**
     * Null on the last page.
     */
    public String nextPageToken;
    public PageInfoBean pageInfo;
    public List<ItemsBean> items;

    public static class PageInfoBean {
        /**
         * totalResults counts the whole playlist, not this page. resultsPerPage is the page size.
         */
        public int totalResults;
        public int resultsPerPage;
    }

    public static class ItemsBean {
        public String kind;
        public String etag;
        public String id;
        public SnippetBean snippet;
        public ContentDetailsBean contentDetails;

        public static class SnippetBean {
            public String publishedAt;
            public String channelId;
            public String title;
            public String description;
            /**
             * Missing for private or deleted videos.
             */
            public ThumbnailsBean thumbnails;
            public String channelTitle;
            public String playlistId;
            /**
             * Zero-based index of the item within the playlist.
             */
            public int position;

            public static class ThumbnailsBean {
                /**
                 * Only the high size is mapped; other thumbnail sizes in the reply are dropped.
                 */
                public HighBean high;

                public static class HighBean {
                    public String url;
                    public int width;
                    public int height;
                }
            }
        }

        public static class ContentDetailsBean {
            public String videoId;
        }
    }
}
