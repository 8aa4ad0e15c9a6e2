/*
 * Checks, with ORMLite over an in-memory SQLite database under Robolectric, that a playlist added
 * to a channel's playlist collection can be read back through a later query of that channel.
 */
package com.renbevo.app.database;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.table.TableUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelBeanTest {

    @Test
    public void aChannelReadsBackThePlaylistsAddedToIt() throws Exception {
        AndroidConnectionSource source = new AndroidConnectionSource(SQLiteDatabase.create(null));
        // Both tables are created before the DAO is made, so create and queryForId below run
        // against real tables; the playlist table comes first.
        TableUtils.createTable(source, PlayListBean.class);
        TableUtils.createTable(source, ChannelBean.class);
        Dao<ChannelBean, Integer> channels = DaoManager.createDao(source, ChannelBean.class);

        ChannelBean channel = new ChannelBean();
        channel.setChannelId(1);
        channel.setName("Northwind Sessions");
        channels.create(channel);
        PlayListBean playlist = new PlayListBean();
        playlist.setPlaylistId(7);
        playlist.setTitle("Piano Nights");
        // The playlist is never created through a DAO of its own: it goes in only through the
        // collection of a freshly queried channel 1, and the assertion reads it back from a
        // second, separate query.
        channels.queryForId(1).getPlayListBeans().add(playlist);

        assertEquals("Piano Nights", channels.queryForId(1).getPlayListBeans().iterator().next().getTitle());
        source.close();
    }
}
