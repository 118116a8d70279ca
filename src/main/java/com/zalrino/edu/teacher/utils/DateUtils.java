/*
 * Static helpers that format dates with slash-separated patterns, parse strings back into Date,
 * and render a millisecond span as clock-style text. Each method builds its own SimpleDateFormat,
 * so no formatter instance is shared between calls.
 */
package com.zalrino.edu.teacher.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * Ordered from Sunday at index 0 to Saturday at index 6.
     */
    public static String[] weekDayNames = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String formatDateTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return format.format(date);
    }

    public static String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(date);
    }

    public static String formatYearMonth(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM");
        return format.format(date);
    }

    public static String formatTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * Returns null when the string does not match yyyy/MM/dd HH:mm:ss; the ParseException is
     * printed, not thrown.
     */
    public static Date parseDateTime(String str) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Same as parseDateTime but with a caller-given pattern; a mismatch likewise yields null.
     */
    public static Date parseDate(String str, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Splits the span into whole days, then hours, minutes and seconds of the remaining day; days
     * appear only when above zero, and parts under 10 get a leading zero. Example: 90061000 ms is
     * 1 day with 3661000 ms left, giving "1天 01:01:01"; a negative span clamps each part to zero
     * and gives "00:00:00".
     */
    public static String formatDuration(long durationInMills) {
        StringBuffer sb = new StringBuffer();

        int day = (int) (durationInMills / 86400000L);
        int hour = (int) (durationInMills % 86400000L / (60L * 60L * 1000L));
        if (hour < 0) {
            hour = 0;
        }
        int minute = (int) (durationInMills % 86400000L % (60L * 60L * 1000L) / (60L * 1000L));
        if (minute < 0) {
            minute = 0;
        }
        int second = (int) (durationInMills % 86400000L % (60L * 60L * 1000L) % (60L * 1000L) / 1000L);
        if (second < 0) {
            second = 0;
        }

        if (day > 0) {
            sb.append(day).append("天 ");
        }
        sb.append(((hour >= 10) ? hour : "0" + hour)).append(":");
        sb.append(((minute >= 10) ? minute : "0" + minute)).append(":");
        sb.append(((second >= 10) ? second : "0" + second));

        return sb.toString();
    }

}
