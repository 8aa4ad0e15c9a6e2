/*
 * Tests three static helpers of MyTime: reading the API's ISO timestamps into Dates, phrasing how
 * long ago a time was as text such as "5 days ago", and counting days from a date to today.
 */
package com.renbevo.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonSyntaxException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

public class MyTimeTest {
    private static final long MINUTE = 60 * 1000L;
    private static final long DAY = 24 * 60 * MINUTE;

    @Test
    public void deserializeToDateReadsTheApisFormsAndRefusesOthers() throws Exception {
        // The expected Dates are parsed in the default time zone, so the asserts expect
        // deserializeToDate to read the trailing Z as local time too; a string without
        // milliseconds gives .000.
        SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        assertEquals(local.parse("2018-03-05 14:00:01.250"), MyTime.deserializeToDate("2018-03-05T14:00:01.250Z"));
        assertEquals(local.parse("2018-03-05 14:00:01.000"), MyTime.deserializeToDate("2018-03-05T14:00:01Z"));
        try {
            MyTime.deserializeToDate("5 March 2018");
            throw new AssertionError("a bad date was read");
        } catch (JsonSyntaxException expected) {
            assertEquals("5 March 2018", expected.getMessage());
        }
    }

    @Test
    public void getTimeFormatTextNamesTheLargestWholeUnit() {
        long now = System.currentTimeMillis();
        // Each input lies a day or a minute past a whole count, with years taken as 2 × 372 days
        // and months as 3 × 31 days here, so the expected text names the largest unit reached.
        assertEquals("2 years ago", MyTime.getTimeFormatText(now - 2 * 372 * DAY - DAY));
        assertEquals("3 months ago", MyTime.getTimeFormatText(now - 3 * 31 * DAY - DAY));
        assertEquals("5 days ago", MyTime.getTimeFormatText(now - 5 * DAY - MINUTE));
        // 90 minutes gives "1 hours ago": the hours are truncated to a whole count, and the plural
        // stays even for one.
        assertEquals("1 hours ago", MyTime.getTimeFormatText(now - 90 * MINUTE));
        assertEquals("7 minutes ago", MyTime.getTimeFormatText(now - 7 * MINUTE - 1000));
        assertEquals("a moment ago", MyTime.getTimeFormatText(now - 30 * 1000));
        // A time a day in the future is expected to read like the 30-second gap, "a moment ago",
        // while a null time gives null.
        assertEquals("a moment ago", MyTime.getTimeFormatText(now + DAY));
        assertNull(MyTime.getTimeFormatText(null));
    }

    @Test
    public void getDayNumCountsCalendarDaysToToday() {
        // The current moment counts as 0 days, and exactly three 24-hour days back is expected to
        // count as 3.
        assertEquals(0, MyTime.getDayNum(new Date()));
        assertEquals(3, MyTime.getDayNum(new Date(System.currentTimeMillis() - 3 * DAY)));
    }
}
