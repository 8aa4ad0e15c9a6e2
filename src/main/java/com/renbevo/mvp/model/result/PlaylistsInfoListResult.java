package com.renbevo.mvp.model.result;

/**
 * The playlists reply as asked by id for the tabs; each item becomes a playlist tab.
 */
public class PlaylistsInfoListResult extends PlaylistsResult {
}
