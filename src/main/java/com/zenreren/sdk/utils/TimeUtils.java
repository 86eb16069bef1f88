/*
 * Tells whether a timestamp falls on today or yesterday by calendar date in the device's time
 * zone, not within a 24-hour window.
 */
package com.zenreren.sdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Day checks on times written "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtils {

    public static boolean IsToday(String time) throws ParseException {
        return isDaysAgo(time, 0);
    }

    public static boolean IsYesterday(String time) throws ParseException {
        return isDaysAgo(time, 1);
    }

    private static boolean isDaysAgo(String time, int days) throws ParseException {
        Calendar day = Calendar.getInstance();
        // Text that does not match the pattern throws ParseException to the caller.
        day.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time));
        Calendar target = Calendar.getInstance();
        // Going back one day crosses into the previous year when needed: on 1 January, yesterday
        // is 31 December of the year before.
        target.add(Calendar.DAY_OF_YEAR, -days);
        // Year and day of year are compared, and the clock time is ignored, so 00:01 and 23:59 of
        // the same day both match.
        return day.get(Calendar.YEAR) == target.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR);
    }
}
