/*
 * Tests YtbModel, built over the application's repository manager under Robolectric, against the
 * replies of the test server, counting the requests it receives to see which calls are answered
 * without one. Each model method takes a query map, a cache key and an evict flag and returns an
 * Observable that the tests read with blockingFirst. The first test covers answers kept by key and
 * their eviction, the second follows each endpoint's reply into its result fields, and the third
 * checks which playlists a channel's tabs are built from.
 */
package com.renbevo.mvp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jess.arms.base.BaseApplication;
import com.renbevo.AppTestCase;
import com.renbevo.mvp.model.result.PlaylistItemsResult;
import com.renbevo.mvp.model.result.PlaylistsInfoListResult;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class YtbModelTest extends AppTestCase {
    private static final String CHANNEL_A = "UCpTyGJMuHbEL31IeL2HPcHy";

    /**
     * Builds a new YtbModel for each call, over the repository manager held by the application's
     * component.
     */
    private static YtbModel model() {
        return new YtbModel(((BaseApplication) RuntimeEnvironment.getApplication()).getAppComponent().repositoryManager());
    }

    /**
     * Starts every map with the key entry, then adds name/value pairs taken two at a time; an odd
     * count of arguments throws ArrayIndexOutOfBoundsException on the last name, and a repeated
     * name keeps the later value.
     */
    private static HashMap<String, String> params(String... keysAndValues) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_YOUTUBE_API_KEY");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    @Test
    public void aKeptKeyIsAnsweredWithoutARequestAndEvictionAsksAgain() {
        YtbModel model = model();
        HashMap<String, String> us = params("part", "snippet", "regionCode", "US");
        // The count is taken before the calls, so only requests made by this test are compared.
        long before = requests("/guideCategories?");
        assertEquals(3, model.getGuideCategories(us, "US", false).blockingFirst().items.size());
        // Two calls with the same key and evict false have been made, yet only one guideCategories
        // request is expected, so the second answer comes without a request.
        assertEquals("Music", model.getGuideCategories(us, "US", false).blockingFirst().items.get(0).snippet.title);
        assertEquals(before + 1, requests("/guideCategories?"));
        // A different cache key, GB, is expected to cost a request of its own.
        assertEquals(1, model.getGuideCategories(params("part", "snippet", "regionCode", "GB"), "GB", false).blockingFirst().items.size());
        // Evict true on the kept US key asks again, so the total is before + 3: US once, GB once,
        // US again.
        assertEquals(3, model.getGuideCategories(us, "US", true).blockingFirst().items.size());
        assertEquals(before + 3, requests("/guideCategories?"));
    }

    @Test
    public void eachOtherCallParsesTheServersReply() {
        YtbModel model = model();
        // Each assertion follows a reply down to one nested field, so a renamed or retyped field
        // in the result classes breaks the matching line.
        assertEquals("This made my commute so much calmer. Thank you!", model.getComments(params("part", "snippet",
                "videoId", "bkQfyy-KV5z"), "c", false).blockingFirst().items.get(0).snippet.topLevelComment.snippet.textDisplay);
        assertEquals(5, model.getI18nLanguages(params("part", "snippet"), "l", false).blockingFirst().items.size());
        assertEquals("US", model.getI18nRegions(params("part", "snippet"), "r", false).blockingFirst().items.get(0).snippet.gl);

        PlaylistItemsResult items = model.getPlaylistItems(params("part", "snippet,contentDetails",
                "playlistId", "PL3LG8Zv5Ypu8D0fzFwE7IHgYIruiqFhoj", "maxResults", "10"), "p", false).blockingFirst();
        // Ten items together with a nextPageToken show a full first page with more behind it.
        assertEquals(10, items.items.size());
        assertNotNull(items.nextPageToken);
        assertEquals("bkQfyy-KV5z", items.items.get(0).contentDetails.videoId);

        assertEquals("Kitchen Table: All the Breads", model.getPlaylists(params("part", "snippet",
                "channelId", "UCGcFRl1SPnXNYvMIHa-2o76"), "pl", false).blockingFirst().items.get(0).snippet.title);
        assertEquals(6, model.getSearch(params("part", "snippet", "q", "sourdough", "type", "video",
                "maxResults", "10"), "s", false).blockingFirst().items.size());
        // Durations arrive as ISO 8601 strings such as PT4M13S, so only the PT prefix is checked.
        assertTrue(model.getVideos(params("part", "snippet,contentDetails,statistics", "id", "bkQfyy-KV5z"), "v", false)
                .blockingFirst().items.get(0).contentDetails.duration.startsWith("PT"));
        assertEquals("Ciabatta with a Wet Dough", model.getVideosByChannelId(params("part", "snippet",
                "channelId", "UCGcFRl1SPnXNYvMIHa-2o76", "order", "date", "type", "video"), "ch", false)
                .blockingFirst().items.get(0).snippet.title);
    }

    @Test
    public void channelPlaylistsComeFromTheFirstPlaylistOfSinglePlaylistSectionsAmongTheFirstSixteen() throws Exception {
        PlaylistsInfoListResult tabs = model().getPlayListInfoByChannelId(params("part", "snippet,contentDetails",
                "channelId", CHANNEL_A), CHANNEL_A, false).blockingFirst();
        assertEquals(14, tabs.items.size());

        // Keeps the last playlists request seen by the server and URL-decodes it so the
        // comma-separated id list can be split; if none was made, asked stays null and the test
        // ends in a NullPointerException.
        String asked = null;
        for (String request : server.requests()) {
            if (request.startsWith("/youtube/v3/playlists?")) {
                asked = URLDecoder.decode(request, "UTF-8");
            }
        }
        // The regex keeps only the value of the id parameter; split with limit -1 keeps trailing
        // empty strings, so a stray comma would change the count of 14.
        List<String> ids = Arrays.asList(asked.replaceAll(".*[?&]id=([^&]*).*", "$1").split(",", -1));
        assertEquals(14, ids.size());
        // The first id requested is expected to be the first playlist of the first qualifying
        // section, and the three absent ids are ones the section rules are expected to leave out.
        assertEquals("PL3LG8Zv5Ypu8D0fzFwE7IHgYIruiqFhoj", ids.get(0));
        assertTrue(ids.contains("PLaM1-5WdR16ePlljivghZ4fXfeTkYpIyg"));
        assertFalse(ids.contains("PLM7ENA8d5vFldPGYYJvW5hANsbEvrSFag"));
        assertFalse(ids.contains("PL1UHlSC4rR4AkXu3F0bjXRXdWZKL-jWaR"));
        assertFalse(ids.contains("PL0Hsqk-LB09RifXuEUvAt5JPtfpwHlN-5"));

        // A channel without sections asks for no playlist and gives no tabs.
        assertEquals(0, model().getPlayListInfoByChannelId(params("part", "snippet,contentDetails",
                "channelId", "UCrs-6ILi8IHn5kxsC7tVO-H"), "UCrs-6ILi8IHn5kxsC7tVO-H", false).blockingFirst().items.size());
    }
}
