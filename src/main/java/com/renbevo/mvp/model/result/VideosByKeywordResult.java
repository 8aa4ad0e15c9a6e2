/*
 * Mirrors the JSON of a keyword video search as plain public fields for Gson: paging data, then
 * items with an id object carrying videoId and a snippet with text and thumbnails. It has the same
 * shape as the channel result but is a separate type, so a change to one class does not reach the
 * other.
 */
package com.renbevo.mvp.model.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideosByKeywordResult {

    public String kind;
    public String etag;
    /**
     * Null whenever the response carries no next page key, because Gson only sets fields it finds.
     */
    public String nextPageToken;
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
        public IdBean id;
        public SnippetBean snippet;

        public static class IdBean {
            public String kind;
            public String videoId;
        }

        public static class SnippetBean {
            public String publishedAt;
            public String channelId;
            public String title;
            public String description;
            public ThumbnailsBean thumbnails;
            public String channelTitle;
            public String liveBroadcastContent;

            public static class ThumbnailsBean {
                /**
                 * The JSON key "default" is a Java keyword, so it is bound to defaultX through
                 * this annotation; dropping the annotation leaves the field null.
                 */
                @SerializedName("default")
                public DefaultBean defaultX;
                public MediumBean medium;
                public HighBean high;

                public static class DefaultBean {
                    public String url;
                    public int width;
                    public int height;
                }

                public static class MediumBean {
                    public String url;
                    public int width;
                    public int height;
                }

                public static class HighBean {
                    public String url;
                    public int width;
                    public int height;
                }
            }
        }
    }
}
