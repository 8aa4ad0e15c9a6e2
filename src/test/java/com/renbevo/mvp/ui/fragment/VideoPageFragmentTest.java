/*
 * Tests how a VideoPageFragment fills and pages its XRecyclerView for playlist, channel and
 * keyword tabs. Each test launches YtbActivity, perhaps picks a menu row, waits for the named
 * tab's first page, then scrolls to the end through pagesThrough, checking the list size after
 * each load and that nothing is requested after the last page. Other tests cover items with a
 * missing field, an empty keyword refresh and a failed request.
 */
package com.renbevo.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renbevo.AppTestCase;
import com.renbevo.mvp.model.result.VideosByKeywordResult;
import com.renbevo.mvp.ui.activity.YtbActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class VideoPageFragmentTest extends AppTestCase {

    /**
     * Waits until the tab's fragment exists and its adapter holds exactly the first page's size,
     * then returns that fragment.
     */
    private static VideoPageFragment firstPage(YtbActivity activity, String tab, int size) {
        waitUntil("the first page of " + tab, () -> page(activity, tab) != null && list(page(activity, tab)).getItemCount() == size);
        return page(activity, tab);
    }

    /**
     * Scrolling to the last item is what should start loading the next page; idling the main
     * looper lets the scroll and its callbacks run.
     */
    private static void scrollToEnd(VideoPageFragment page) {
        page.mRecyclerView.scrollToPosition(list(page).getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scrolls to the end after each page until the last one, then checks that nothing more is
     * asked and that the list is not left loading.
     */
    private static void pagesThrough(VideoPageFragment page, int... sizes) throws Exception {
        // sizes[0] is the first page, already loaded by firstPage, so the loop starts at 1; each
        // entry is the running total after one more page.
        for (int i = 1; i < sizes.length; i++) {
            int size = sizes[i];
            scrollToEnd(page);
            waitUntil("page " + (i + 1), () -> list(page).getItemCount() == size);
        }
        // The request count must not change on the final scroll, and XRecyclerView's private
        // loadingMore flag, read by reflection, must be false so the list is not left waiting for
        // a load.
        long asked = requests();
        scrollToEnd(page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(sizes[sizes.length - 1], list(page).getItemCount());
        assertEquals(asked, requests());
        Field loadingMore = XRecyclerView.class.getDeclaredField("loadingMore");
        loadingMore.setAccessible(true);
        assertFalse((Boolean) loadingMore.get(page.mRecyclerView));
    }

    private YtbActivity pick(int row) {
        YtbActivity activity = launch();
        activity.menu_listView.performItemClick(null, row, 0);
        return activity;
    }

    @Test
    public void aPlaylistTabPagesByTenUntilItsLastPage() throws Exception {
        // The second page of ten holds a private video, which is skipped; its token still leads on.
        VideoPageFragment page = firstPage(launch(), "Acoustic Mornings", 10);
        // Running totals 10, 19, 23: the second page adds 9 and the last adds 4.
        pagesThrough(page, 10, 19, 23);
        assertEquals("Acoustic Mornings #1: Open Window", list(page).mList.get(0).title);
        assertEquals("Acoustic Mornings #11", list(page).mList.get(10).title.split(":")[0]);
    }

    @Test
    public void aTabOfOnePageAsksForNoMore() throws Exception {
        // Four videos fit one page, so a single size only checks that scrolling to the end asks
        // for nothing.
        pagesThrough(firstPage(pick(3), "Best Trails of 2018", 4), 4);
    }

    @Test
    public void aChannelTabListsItsUploadsNewestFirstAndPages() throws Exception {
        VideoPageFragment page = firstPage(pick(1), "Kitchen Table Bakes", 10);
        assertEquals("Ciabatta with a Wet Dough", list(page).mList.get(0).title);
        pagesThrough(page, 10, 14);
        // At least two search requests carrying this channel id and order=date, one per page, show
        // that channel tabs page through the date-sorted search endpoint.
        assertTrue(requests("/search?", "channelId=UCGcFRl1SPnXNYvMIHa-2o76", "order=date") >= 2);
    }

    @Test
    public void aKeywordTabSearchesPagesAndEmptiesOnARefreshWithNoHits() throws Exception {
        VideoPageFragment page = firstPage(pick(2), "piano", 10);
        pagesThrough(page, 10, 14);
        for (int i = 0; i < 14; i++) {
            assertTrue(list(page).mList.get(i).title.toLowerCase().contains("piano"));
        }
        // Refreshing with a result of no items is expected to empty the list rather than keep the
        // old fourteen.
        page.refreshPagerByKeyword(new Gson().fromJson("{\"items\": []}", VideosByKeywordResult.class));
        assertEquals(0, list(page).getItemCount());
    }

    @Test
    public void anItemMissingAFieldIsSkippedWhileTheRestShow() throws Exception {
        // This tab's first page shows nine items, none of them a "Private video".
        VideoPageFragment page = firstPage(launch(), "Piano Nights", 9);
        for (int i = 0; i < 9; i++) {
            assertTrue(!"Private video".equals(list(page).mList.get(i).title));
        }
        pagesThrough(page, 9, 11);
    }

    @Test
    public void aFailedRequestReachesTheErrorHandlerAndLeavesTheList() throws Exception {
        VideoPageFragment page = firstPage(launch(), "Acoustic Mornings", 10);
        // Sets the private pageToken by reflection to a token the test expects to be answered with
        // HTTP 400, then scrolls so the next page is requested with it.
        Field token = VideoPageFragment.class.getDeclaredField("pageToken");
        token.setAccessible(true);
        token.set(page, "expired");
        scrollToEnd(page);
        waitUntil("the error", () -> ShadowLog.getLogsForTag("RxErrorHandler").stream().anyMatch(log -> log.msg.contains("HTTP 400")));
        // After the error the list keeps its ten items in their order.
        assertEquals(10, list(page).getItemCount());
        assertEquals("Acoustic Mornings #1: Open Window", list(page).mList.get(0).title);
    }
}
