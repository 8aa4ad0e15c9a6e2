/*
 * Drives one full launch of the main screen under Robolectric and reports what it shows.
 * AppTestCase starts the API server and points the app at it. The run waits until the first tab's
 * page lists videos, then prints the title, the menu categories, the tab names, and that page's
 * videos with relative dates. Finally it draws the window into a PNG. Native graphics mode makes
 * that drawing produce real pixels.
 */
package com.renbevo;

import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;

import com.renbevo.app.utils.MyTime;
import com.renbevo.mvp.model.result.bean.Country2Category;
import com.renbevo.mvp.model.result.bean.MyVideo;
import com.renbevo.mvp.ui.activity.YtbActivity;
import com.renbevo.mvp.ui.fragment.VideoPageFragment;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: opens the main screen on the stand-in server, prints what it lists and writes
 * target/screen.png. Run with mvn -B test -Dtest=AppRun.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun extends AppTestCase {

    @Test
    public void run() throws Exception {
        YtbActivity activity = launch();
        // launch has already waited for the tabs, so the list holds at least one. The first tab's
        // name is what finds its page fragment.
        String first = activity.adapter.mList.get(0).tabName;
        // The pager makes the page fragment only after the tabs exist, and its list fills only
        // after the page reply comes back, so both are polled.
        waitUntil("the first page", () -> page(activity, first) != null && list(page(activity, first)).getItemCount() > 0);

        System.out.println("Title: " + ((android.widget.TextView) activity.findViewById(R.id.title)).getText());
        System.out.println("Menu:");
        ListAdapter menu = activity.menu_listView.getAdapter();
        for (int i = 0; i < menu.getCount(); i++) {
            System.out.println("  " + ((Country2Category.DataBean) menu.getItem(i)).name);
        }
        System.out.println("Tabs: " + String.join(" | ", tabNames(activity)));
        VideoPageFragment page = page(activity, first);
        System.out.println("Videos of \"" + first + "\":");
        // publishedAt is parsed into a Date, then turned by MyTime into text relative to now, so
        // the printed times change from run to run.
        for (MyVideo video : list(page).mList) {
            System.out.println("  " + video.title + "  (" + MyTime.getTimeFormatText(MyTime.deserializeToDate(video.publishedAt).getTime()) + ")");
        }

        View screen = activity.getWindow().getDecorView();
        // The qualifiers give a 360 by 640 dp screen at xhdpi, 2 pixels per dp, so a decor view
        // filling it yields a 720 by 1280 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // try-with-resources closes the stream even if compress throws. The target directory must
        // already exist, as it does after a Maven build.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // Quality 100 has no effect here because PNG is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertNotNull(bitmap);
        System.out.println("Screen: target/screen.png");
    }
}
