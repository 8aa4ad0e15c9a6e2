/*
 * Describes the JSON of a channel video listing so Gson can fill it by field name: a page of
 * items, each holding an id object with the videoId and a snippet with title, channel and three
 * thumbnail sizes. The classes only hold data, and each nested type mirrors one JSON object.
 * Paging travels in nextPageToken and pageInfo.
 */
package com.renbevo.mvp.model.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideosByChannelResult {

    public String kind;
    public String etag;
    /**
     * Gson leaves this null when the JSON has no such key, so callers must check it before asking
     * for another page.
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
                 * Java cannot name a field default, a reserved word, so this annotation maps the
                 * JSON key "default" onto defaultX; the field can be renamed freely, but without
                 * the annotation it stays null.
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
