/*
 * ORMLite mapping for the channel table: each row has an integer id that the application assigns
 * itself and a unique, non-null name, and it carries the playlist rows whose foreign channel
 * column points at it.
 */
package com.renbevo.app.database;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "channel")
public class ChannelBean {

    public static final String COLUMNNAME_ID = "channelId";
    public static final String COLUMNNAME_NAME = "name";
    /**
     * 自定义主键
     */
    @DatabaseField(useGetSet = true, columnName = COLUMNNAME_ID,
            canBeNull = false, id = true, unique = true)
    private int channelId;

    /**
     * useGetSet makes ORMLite access this column through getName and setName, so those accessor
     * names must stay in step with the field.
     */
    @DatabaseField(useGetSet = true, columnName = COLUMNNAME_NAME, canBeNull = false, unique = true)
    private String name;

    /**
     * eager = true makes ORMLite load the matching playlist rows as soon as the channel itself is
     * read.
     */
    @ForeignCollectionField(eager = true)
    private ForeignCollection<PlayListBean> playListBeans;

    public int getChannelId() {
        return channelId;
    }

    public String getName() {
        return name;
    }

    public ForeignCollection<PlayListBean> getPlayListBeans() {
        return playListBeans;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayListBeans(ForeignCollection<PlayListBean> playListBeans) {
        this.playListBeans = playListBeans;
    }
}
