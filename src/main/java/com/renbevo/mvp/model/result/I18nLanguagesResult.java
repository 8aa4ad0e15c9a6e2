/*
 * Gson fills these public fields by name from the JSON reply. Missing fields stay null, and the
 * classes carry no logic.
 */
package com.renbevo.mvp.model.result;

import java.util.List;

/**
 * Gson model for an i18nLanguages reply.
 */
public class I18nLanguagesResult {

    public String kind;
    public String etag;
    public List<ItemsBean> items;

    public static class ItemsBean {
        public String kind;
        public String etag;
        public String id;
        public SnippetBean snippet;

        public static class SnippetBean {
            public String hl;
            public String name;
        }
    }
}
