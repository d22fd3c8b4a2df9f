/*
 * Formats a timestamp relative to now, choosing the wording by elapsed time and calendar day in
 * the device's time zone.
 */
package com.bratenix.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示工具
 */
public class MyTimeUtils {

    /**
     * 友好时间：刚刚、x分钟前、x小时前、昨天 HH:mm、x天前，更早显示日期
     */
    public static String formateFriendlyTime(long millis) {
        long diff = System.currentTimeMillis() - millis;
        long minute = 60 * 1000L, hour = 60 * minute, day = 24 * hour;
        // A time in the future gives a negative diff and so also shows as "just now".
        if (diff < minute) {
            return "刚刚";
        }
        if (diff < hour) {
            // Minutes are rounded down: 119 seconds gives 1 minute.
            return diff / minute + "分钟前";
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long startOfToday = today.getTimeInMillis();
        // This branch is for times earlier today but more than an hour ago; it shows whole hours.
        if (millis >= startOfToday) {
            return diff / hour + "小时前";
        }
        // The yesterday check uses the calendar date, so it applies even when less than 24 hours
        // have passed.
        if (millis >= startOfToday - day) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
        }
        if (diff < 7 * day) {
            // Anything before yesterday is at least 2 days old. For example, a time 40 hours ago
            // gives diff/day = 1, and Math.max raises that to 2.
            return Math.max(2, diff / day) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
