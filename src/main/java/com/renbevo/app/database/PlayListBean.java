/*
 * ORMLite mapping for the playlist table: an application-assigned integer id stored in column
 * "id", a title that must be unique across all playlists, and a reference to the owning channel.
 */
package com.renbevo.app.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "playlist")
public class PlayListBean {

    public static final String COLUMNNAME_ID = "id";
    public static final String COLUMNNAME_TITLE = "title";

    /**
     * 自定义主键
     */
    @DatabaseField(useGetSet = true, columnName = COLUMNNAME_ID,
            canBeNull = false,id = true, unique = true)
    private int playlistId;

    /**
     * With useGetSet, ORMLite finds the accessors by field name (getPlaylistId, getTitle and their
     * setters), not by column name, so renaming a field means renaming its accessors.
     */
    @DatabaseField(useGetSet = true, columnName = COLUMNNAME_TITLE, canBeNull = false, unique = true)
    private String title;

    /**
     * The channel that owns this playlist; ChannelBean's foreign collection is read through it.
     */
    @DatabaseField(foreign = true)
    private ChannelBean channel;


    public int getPlaylistId() {
        return playlistId;
    }

    public String getTitle() {
        return title;
    }


    public void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }


    public void setTitle(String title) {
        this.title = title;
    }
}
