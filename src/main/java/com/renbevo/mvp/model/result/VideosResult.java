/*
 * Mirrors the JSON of a detailed video lookup for Gson: each item carries a snippet,
 * contentDetails and statistics, unlike the search results, which only have an id and a snippet.
 * Thumbnails come in up to five sizes, and a localized title and description sit beside the
 * originals. Every field is public and is filled by name. Keys the response leaves out stay null,
 * 0 or false.
 */
package com.renbevo.mvp.model.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideosResult {

    public String kind;
    public String etag;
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
         * Here the id is a plain string, not an object with a videoId as in the search results, so
         * code that handles both shapes must read them differently.
         */
        public String id;
        public SnippetBean snippet;
        public ContentDetailsBean contentDetails;
        public StatisticsBean statistics;

        public static class SnippetBean {
            public String publishedAt;
            public String channelId;
            public String title;
            public String description;
            public ThumbnailsBean thumbnails;
            public String channelTitle;
            public String categoryId;
            public String liveBroadcastContent;
            public LocalizedBean localized;
            public String defaultLanguage;
            public String defaultAudioLanguage;
            public List<String> tags;

            public static class ThumbnailsBean {
                /**
                 * Binds the JSON key "default", which Java cannot use as a field name, to
                 * defaultX.
                 */
                @SerializedName("default")
                public DefaultBean defaultX;
                public MediumBean medium;
                public HighBean high;
                public StandardBean standard;
                public MaxresBean maxres;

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

                public static class StandardBean {
                    public String url;
                    public int width;
                    public int height;
                }

                public static class MaxresBean {
                    public String url;
                    public int width;
                    public int height;
                }
            }

            public static class LocalizedBean {
                public String title;
                public String description;
            }
        }

        public static class ContentDetailsBean {
            public String duration;
            public String dimension;
            public String definition;
            public String caption;
            /**
             * A primitive, so a missing key reads as false rather than null.
             */
            public boolean licensedContent;
            public String projection;
        }

        public static class StatisticsBean {
            /**
             * Counts are kept as strings exactly as they arrive, so sorting or arithmetic must
             * parse them first, and a missing key yields null, not zero.
             */
            public String viewCount;
            public String likeCount;
            public String dislikeCount;
            public String favoriteCount;
            public String commentCount;
        }
    }
}
