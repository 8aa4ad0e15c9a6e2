/*
 * Gson fills these public fields by name from the JSON reply. Missing fields stay null, and the
 * classes carry no logic.
 */
package com.renbevo.mvp.model.result;

import java.util.List;

/**
 * Gson model for a guideCategories reply of one region.
 */
public class GuideCategoriesResult {

    public String kind;
    public String etag;
    public List<ItemsBean> items;

    public static class ItemsBean {
        public String kind;
        public String etag;
        public String id;
        public SnippetBean snippet;

        public static class SnippetBean {
            public String channelId;
            public String title;
        }
    }
}
