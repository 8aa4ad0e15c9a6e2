/*
 * Drives YtbActivity under Robolectric with the inherited helpers launch, waitUntil, tabNames,
 * page and list, against the test server's replies. The side menu lists the categories; picking a
 * row rebuilds the tabs from a channel list, a playlist list or keywords, and the pager holds one
 * VideoPageFragment per tab. Further tests cover playing a tapped video in the draggable panel,
 * pausing from the menu, minimizing on Back, the private initPager's choice among a category's
 * sources, and toGooglePlay's choice between the store app and the web page.
 */
package com.renbevo.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.renbevo.AppTestCase;
import com.renbevo.R;
import com.renbevo.mvp.model.result.bean.Country2Category;
import com.renbevo.mvp.model.result.bean.MyTab;
import com.renbevo.mvp.model.result.bean.MyVideo;
import com.renbevo.mvp.ui.fragment.VideoPageFragment;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class YtbActivityTest extends AppTestCase {

    /**
     * Reads, from Robolectric's shadow, the resource id the ImageView's current drawable was
     * created from, so the test can tell which icon the menu button shows.
     */
    private static int drawableOf(android.widget.ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Clicks a menu row with a null view and id 0, then waits until the first tab name matches,
     * since the tabs are rebuilt only after replies arrive; matching the first name keeps the wait
     * from passing on the previous category's tabs.
     */
    private static YtbActivity pick(YtbActivity activity, int row, String firstTab) {
        activity.menu_listView.performItemClick(null, row, 0);
        waitUntil("the tabs of row " + row, () -> !tabNames(activity).isEmpty() && tabNames(activity).get(0).equals(firstTab));
        return activity;
    }

    @Test
    public void startsWithTheMenuAndTheFirstCategorysTabsAndPage() {
        YtbActivity activity = launch();
        // The menu's four rows are category DataBeans, Music first and Playlists last.
        assertEquals(4, activity.menu_listView.getAdapter().getCount());
        assertEquals("Music", ((Country2Category.DataBean) activity.menu_listView.getAdapter().getItem(0)).name);
        assertEquals("Playlists", ((Country2Category.DataBean) activity.menu_listView.getAdapter().getItem(3)).name);

        // Channel A's sections: 14 single-playlist sections among the first 16.
        assertEquals(14, tabNames(activity).size());
        assertEquals("Acoustic Mornings", tabNames(activity).get(0));
        // The pager holds one page per tab.
        assertEquals(14, activity.pager.getAdapter().getCount());
        // The wait covers both the fragment's creation and the arrival of its first ten videos.
        waitUntil("the first page", () -> page(activity, "Acoustic Mornings") != null
                && list(page(activity, "Acoustic Mornings")).getItemCount() == 10);
        assertEquals("Acoustic Mornings #1: Open Window", list(page(activity, "Acoustic Mornings")).mList.get(0).title);
    }

    @Test
    public void tabsFromAChannelList() {
        YtbActivity activity = pick(launch(), 1, "Kitchen Table Bakes");
        assertEquals(Arrays.asList("Kitchen Table Bakes", "Trailhead Diaries", "Pixel Garage"), tabNames(activity));
        // Row 1 builds its tabs from channels, each keeping the channel id and TYPE_CHANNEL_ID.
        assertEquals(MyTab.TYPE_CHANNEL_ID, activity.adapter.mList.get(0).type);
        assertEquals("UCGcFRl1SPnXNYvMIHa-2o76", activity.adapter.mList.get(0).id);
    }

    @Test
    public void tabsFromPlaylists() {
        // Row 3 builds its tabs from playlists, each named by the playlist's title.
        YtbActivity activity = pick(launch(), 3, "Kitchen Table: All the Breads");
        assertEquals(Arrays.asList("Kitchen Table: All the Breads", "Best Trails of 2018", "Workbench Favourites"), tabNames(activity));
        assertEquals(MyTab.TYPE_PLAYLIST_ID, activity.adapter.mList.get(2).type);
    }

    @Test
    public void pickingAMenuRowSetsTheTitleClosesTheMenuAndBuildsKeywordTabs() {
        YtbActivity activity = launch();
        // Opening the menu switches the icon to menu_shu; picking a row is expected to restore the
        // menu icon and set the title to the row's name.
        activity.menuBtn.performClick();
        assertEquals(R.drawable.menu_shu, drawableOf(activity.menuBtn));

        pick(activity, 2, "piano");
        assertEquals("Topics", activity.title.getText().toString());
        assertEquals(R.drawable.menu, drawableOf(activity.menuBtn));
        // Keyword tabs are named by the keywords themselves, with one page each.
        assertEquals(Arrays.asList("piano", "sourdough", "harbor"), tabNames(activity));
        assertEquals(MyTab.TYPE_KEY_WORD, activity.adapter.mList.get(1).type);
        assertEquals(3, activity.pager.getAdapter().getCount());
    }

    @Test
    public void tappingAVideoPlaysItInTheMaximizedPanelAndBackMinimizesIt() {
        YtbActivity activity = launch();
        // Waits for at least two laid-out rows, since the first row and the second row's
        // start_play button are both clicked.
        waitUntil("the first page", () -> page(activity, "Acoustic Mornings") != null
                && ((RecyclerView) page(activity, "Acoustic Mornings").getView()).getChildCount() > 1);
        VideoPageFragment page = page(activity, "Acoustic Mornings");
        RecyclerView rows = (RecyclerView) page.getView();
        // The panel stays hidden until a video is chosen.
        assertEquals(View.GONE, activity.draggablePanel.getVisibility());

        rows.getChildAt(0).performClick();
        MyVideo first = list(page).mList.get(0);
        assertEquals(View.VISIBLE, activity.draggablePanel.getVisibility());
        assertTrue(activity.draggablePanel.isMaximized());
        assertEquals(first.videoId, activity.videoFragment.videoId);
        assertTrue(activity.videoFragment.player.isPlaying());
        // Playing is also expected to log a select_content event as the first FirebaseAnalytics
        // log of the test.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("select_content"));

        // The start_play button inside a row is expected to switch the playing video just as a tap
        // on the row does.
        rows.getChildAt(1).findViewById(R.id.start_play).performClick();
        assertEquals(list(page).mList.get(1).videoId, activity.videoFragment.videoId);

        // The menu pauses what plays; closing it resumes playback that had started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.menuBtn.performClick();
        assertFalse(activity.videoFragment.player.isPlaying());
        activity.menuBtn.performClick();
        assertTrue(activity.videoFragment.player.isPlaying());

        // Back with the panel maximized is expected to be consumed: onKeyDown returns true, the
        // panel minimizes and the activity does not finish.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.draggablePanel.isMaximized());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void initPagerUsesOnlyTheFirstTrueFlagAndKeepsTheTabsForAnEmptySource() throws Exception {
        YtbActivity activity = launch();
        // initPager is private, so it is reached by reflection.
        Method initPager = YtbActivity.class.getDeclaredMethod("initPager", Country2Category.DataBean.class);
        initPager.setAccessible(true);

        // isByChannels is the first true flag and its list is empty, so the keyword list is not
        // used and the 14 tabs from launch are kept.
        Country2Category.DataBean empty = new Country2Category.DataBean();
        empty.isByChannels = true;
        empty.channels = Collections.emptyList();
        empty.isByKeywordList = true;
        empty.keywordList = Arrays.asList("piano");
        initPager.invoke(activity, empty);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(14, tabNames(activity).size());

        // Keywords come before playlists in the order of flags, so only the sourdough tab appears
        // and no playlists request is made; the one-second idle gives any such request time to be
        // sent.
        Country2Category.DataBean both = new Country2Category.DataBean();
        both.isByKeywordList = true;
        both.keywordList = Arrays.asList("sourdough");
        both.isByPlayLists = true;
        both.playLists = Arrays.asList("PLnWd-g3sAOkFGfOEoasL1ycjLs24r5Ga2");
        long playlistRequests = requests("/playlists?");
        initPager.invoke(activity, both);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("sourdough"), tabNames(activity));
        assertEquals(playlistRequests, requests("/playlists?"));
    }

    @Test
    public void toGooglePlayOpensTheStoreAppWhenOneResolvesAndTheWebPageElse() {
        YtbActivity activity = launch();
        // With nothing registered for the market intent, the web store page is opened and the
        // activity finishes.
        activity.toGooglePlay();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.renbevo"),
                shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(activity.isFinishing());

        Uri market = Uri.parse("market://details?id=com.renbevo");
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setData(market), store);
        YtbActivity second = launch();
        second.toGooglePlay();
        assertEquals(market, shadowOf(second).getNextStartedActivity().getData());
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
