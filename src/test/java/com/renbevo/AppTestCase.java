package com.renbevo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renbevo.mvp.model.result.bean.MyTab;
import com.renbevo.mvp.ui.activity.YtbActivity;
import com.renbevo.mvp.ui.adapter.MyImageLoaderAdapter;
import com.renbevo.mvp.ui.fragment.VideoPageFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ytbapi.YouTubeDataApiServer;

/**
 * Runs the app against the stand-in API server on 127.0.0.1, and helps wait for its replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static YouTubeDataApiServer server;
    /**
     * One controller per launch, all closed after each test so no activity's callbacks reach the
     * next test.
     */
    private final List<ActivityController<YtbActivity>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = YouTubeDataApiServer.start();
        // Set before any activity starts, because GlobalConfiguration reads the property when the
        // framework applies its options.
        System.setProperty("ytb.api.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closeActivities() {
        for (ActivityController<YtbActivity> controller : controllers) {
            // Runs the lifecycle in order, so onDestroy reaches the presenters.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Opens the main screen and waits for the first category's tabs, so that a later pick is not
     * overtaken by their reply.
     */
    protected YtbActivity launch() {
        ActivityController<YtbActivity> controller = Robolectric.buildActivity(YtbActivity.class).setup();
        controllers.add(controller);
        YtbActivity activity = controller.get();
        waitUntil("the first category's tabs", () -> !activity.adapter.mList.isEmpty());
        return activity;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // A wall-clock deadline, since replies arrive over a real socket on io threads, not
        // through the looper.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Advances the paused main looper 50 ms and runs the tasks then due, such as results
            // posted by observeOn. The sleep gives the io threads time to work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs the tasks queued by whatever made the condition true, such as layout
        // after an adapter update.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> tabNames(YtbActivity activity) {
        List<String> names = new ArrayList<>();
        for (MyTab tab : activity.adapter.mList) {
            names.add(tab.tabName);
        }
        return names;
    }

    /** The page fragment of the tab with this name, once the pager has made it. */
    protected static VideoPageFragment page(YtbActivity activity, String tabName) {
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments without arguments are skipped; page fragments carry their tab under
            // TAB_OBJECT.
            if (f instanceof VideoPageFragment && ((VideoPageFragment) f).getArguments() != null) {
                MyTab tab = ((VideoPageFragment) f).getArguments().getParcelable("TAB_OBJECT");
                // Only pages whose view exists are returned, so list() can read the adapter.
                if (tab.tabName.equals(tabName) && ((VideoPageFragment) f).getView() != null) {
                    return (VideoPageFragment) f;
                }
            }
        }
        return null;
    }

    protected static MyImageLoaderAdapter list(VideoPageFragment page) {
        // The page's root view is the RecyclerView itself.
        return (MyImageLoaderAdapter) ((android.support.v7.widget.RecyclerView) page.getView()).getAdapter();
    }

    /** The API requests the server got whose path and query hold all these parts. */
    protected static long requests(String... parts) {
        return server.requests().stream().filter(r -> {
            for (String part : parts) {
                if (!r.contains(part)) {
                    return false;
                }
            }
            // Only paths under the API base are counted. Each part matches as a substring
            // anywhere, so "search" also matches a query that contains that word.
            return r.startsWith("/youtube/v3/");
        }).count();
    }
}
