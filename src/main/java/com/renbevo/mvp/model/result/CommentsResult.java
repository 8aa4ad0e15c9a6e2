/*
 * Gson fills these public fields by name from a commentThreads reply. JSON fields missing from the
 * reply leave objects and strings null and ints zero, so readers must check the nested snippets
 * before use.
 */
package com.renbevo.mvp.model.result;

import java.util.List;

/**
 * Gson model for a commentThreads reply: each thread with its top-level comment.
 */
public class CommentsResult {

    public String kind;
    public String etag;
    /**
     * Null on the last page. Sending the value back as the pageToken query parameter asks for the
     * following page.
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
            public String videoId;
            public TopLevelCommentBean topLevelComment;
            /**
             * Counts the replies under the thread. Only the top-level comment itself is carried in
             * this model.
             */
            public int totalReplyCount;

            public static class TopLevelCommentBean {
                public String id;
                public CommentSnippetBean snippet;

                public static class CommentSnippetBean {
                    public String authorDisplayName;
                    public String textDisplay;
                    public String publishedAt;
                    public int likeCount;
                }
            }
        }
    }
}
