/*
 * Holds one country's list of named entries read from JSON. Each entry can point at a channel id
 * or at lists of channels, playlists or keywords.
 */
package com.renbevo.mvp.model.result.bean;

import java.util.List;

public class Country2Category {

    public String country;
    public String languang;
    public List<DataBean> data;

    public static class DataBean {
        public String name;
        public String channelId;
        public List<String> channels;
        public List<String> playLists;
        public List<String> keywordList;

        /**
         * These four flags start false, and nothing in this class sets them.
         */
        public boolean isByChannelId = false;
        public boolean isByChannels = false;
        public boolean isByPlayLists = false;
        public boolean isByKeywordList = false;
    }
}
