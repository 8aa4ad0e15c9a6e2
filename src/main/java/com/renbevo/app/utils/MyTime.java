/*
 * Static date helpers: parsing timestamp strings by trying three patterns in turn, turning epoch
 * milliseconds into coarse "N units ago" text, counting calendar days from a date to today, and a
 * Joda formatter that prints periods as hours:minutes:seconds. The SimpleDateFormat fields are
 * shared statics, so parsing holds a lock.
 */
package com.renbevo.app.utils;

import com.google.gson.JsonSyntaxException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class MyTime {

    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    /**
     * A month counts as 31 days and a year as 12 such months, which is 372 days, so "years ago"
     * only appears after 372 days.
     */
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年

    public static SimpleDateFormat localFormat;
    public static SimpleDateFormat enUsFormat;
    public static SimpleDateFormat iso8601Format;
    public static PeriodFormatter fmt;

    static{
        // Same pattern as localFormat but with the default locale; in all three patterns the
        // quoted 'Z' is matched as a literal letter, not read as a time zone.
        enUsFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        localFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

        // Prints a period of 1 h 2 min 3 s as 01:02:03; printZeroAlways keeps zero fields as 00
        // instead of dropping them.
        fmt = new PeriodFormatterBuilder()
                .printZeroAlways()
                .minimumPrintedDigits(2) // gives the '01'
                .appendHours()
                .appendSeparator(":")
                .printZeroAlways()
                .minimumPrintedDigits(2) // gives the '01'
                .appendMinutes()
                .appendSeparator(":")
                .printZeroAlways()
                .minimumPrintedDigits(2) // gives the '01'
                .appendSeconds()
                .toFormatter();

    }

    public MyTime() {
        // UTC is applied to iso8601Format only once a MyTime instance is constructed; until then
        // that format parses in the default zone.
        iso8601Format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * description 时间格式化
     */
    public static Date deserializeToDate(String json) {
        // SimpleDateFormat is not thread-safe, so parsing is serialized on localFormat; if all
        // three patterns fail, the call ends in JsonSyntaxException with the last parse error as
        // its cause.
        synchronized (localFormat) {
            try {
                return localFormat.parse(json);
            } catch (ParseException e) {
                try {
                    return enUsFormat.parse(json);
                } catch (ParseException e2) {
                    try {
                        return iso8601Format.parse(json);
                    } catch (ParseException e3) {
                        throw new JsonSyntaxException(json, e3);
                    }
                }
            }
        }
    }

    public static String getTimeFormatText(Long date){
        if (date == null) {
            return null;
        }
        // Example: a diff of 9,000,000 ms passes only the hour check, and 9,000,000 / 3,600,000
        // truncates to 2, giving "2 hours ago". The checks use >, so exactly one minute, or a
        // future time with a negative diff, gives "a moment ago".
        long diff = System.currentTimeMillis() - date;
        long r = 0;
        if (diff > year) {
            r = (diff / year);
            return r + " years ago";
        }
        if (diff > month) {
            r = (diff / month);
            return r + " months ago";
        }
        if (diff > day) {
            r = (diff / day);
            return r + " days ago";
        }
        if (diff > hour) {
            r = (diff / hour);
            return r + " hours ago";
        }
        if (diff > minute) {
            r = (diff / minute);
            return r + " minutes ago";
        }
        return "a moment ago";
    }

    /**
     * 获取指定日期到今天之间的天数
     *
     * @param date 日期
     * @return 相差天数
     */
    public static int getDayNum(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date dateNow = date;
        Date nowTime = null;
        try {
            // Formatting to yyyy-MM-dd and parsing back drops the time of day, so the result
            // counts calendar days in the default zone: yesterday at 23:59 gives 1, and a future
            // date gives a negative number.
            dateNow = format.parse(format.format(dateNow));
            nowTime = format.parse(format.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateNow);
        long time1 = calendar.getTimeInMillis();
        calendar.setTime(nowTime);
        long time2 = calendar.getTimeInMillis();
        long between_days = (time2 - time1) / (1000 * 3600 * 24);
        return Integer.parseInt(String.valueOf(between_days));
    }
}
