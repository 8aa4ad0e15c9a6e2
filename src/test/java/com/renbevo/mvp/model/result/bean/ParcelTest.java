/*
 * Round-trips MyTab and MyVideo through an Android Parcel under Robolectric and checks that each
 * field comes back unchanged, which holds only if each class's writeToParcel and CREATOR handle
 * the same fields in the same order.
 */
package com.renbevo.mvp.model.result.bean;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    /**
     * Writes with no flags, then rewinds to position 0, because createFromParcel reads from the
     * current data position; without the rewind it would start after the written data.
     */
    private static Parcel written(android.os.Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void tabsAndVideosComeBackFieldForField() {
        MyTab tab = new MyTab();
        tab.tabName = "Piano Nights";
        tab.id = "PLIDdN87xg3-Q-XBmTepo6uKZyUf0IE9pU";
        tab.type = MyTab.TYPE_PLAYLIST_ID;
        MyTab tabBack = MyTab.CREATOR.createFromParcel(written(tab));
        assertEquals(tab.tabName, tabBack.tabName);
        assertEquals(tab.id, tabBack.id);
        assertEquals(tab.type, tabBack.type);

        MyVideo video = new MyVideo();
        video.videoId = "bkQfyy-KV5z";
        video.imageUrl = "http://127.0.0.1/thumbnail.png";
        video.title = "Open Window";
        // Both the publish text and its millisecond value are parceled, so the strings and the
        // long must be read back in exactly their written order or every later field shifts.
        video.publishedAt = "2018-03-05T14:00:01.000Z";
        video.publishedAt_time = 1520258401000L;
        video.viewCount = "1200";
        video.duration = "PT4M13S";
        MyVideo videoBack = MyVideo.CREATOR.createFromParcel(written(video));
        assertEquals(video.videoId, videoBack.videoId);
        assertEquals(video.imageUrl, videoBack.imageUrl);
        assertEquals(video.title, videoBack.title);
        assertEquals(video.publishedAt, videoBack.publishedAt);
        assertEquals(video.publishedAt_time, videoBack.publishedAt_time);
        assertEquals(video.viewCount, videoBack.viewCount);
        assertEquals(video.duration, videoBack.duration);
    }
}
