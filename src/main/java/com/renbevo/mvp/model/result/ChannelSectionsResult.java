package com.renbevo.mvp.model.result;

import java.util.List;

/**
 * Gson model for a channelSections reply. Only singlePlaylist sections are used to build tabs.
 */
public class ChannelSectionsResult {

    public String kind;
    public String etag;
    public List<ItemsBean> items;

    public static class ItemsBean {
        public String kind;
        public String etag;
        public String id;
        public SnippetBean snippet;
        /**
         * Absent for section types that hold no playlists, such as recentUploads.
         */
        public ContentDetailsBean contentDetails;

        public static class SnippetBean {
            /**
             * Compared against singlePlaylist when building tabs; sections of other types are
             * skipped.
             */
            public String type;
            public String channelId;
            public String title;
            public int position;
        }

        public static class ContentDetailsBean {
            /**
             * Each id listed here gives one tab.
             */
            public List<String> playlists;
        }
    }
}
