/*
 * Gson fills these public fields by name from the JSON of a channels reply. A field missing from
 * the JSON stays null, or zero for ints. The classes hold no logic or checks of their own.
 */
package com.renbevo.mvp.model.result;

import java.util.List;

/**
 * Gson model for a channels reply; each item becomes a channel tab.
 */
public class ChannelInfoListResult {

    public String kind;
    public String etag;
    /**
     * totalResults counts every match, while resultsPerPage is the size of one page.
     */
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
            public String title;
            public String description;
        }
    }
}
