/*
 * Turns timestamps in the "yyyy-MM-dd HH:mm:ss" pattern into relative age labels, reads the
 * device's default time zone, formats the current local time in that pattern, and counts whole
 * years since a date. The two label methods share the same parsing and difference steps and differ
 * only in their unit words, so a change to one usually belongs in the other. Strings from
 * getCurrentDateTimeFormat can be fed back into them. Every method works in the default calendar
 * and zone.
 */
package com.dalvirex.pune.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class TimeZoneOfDevice {
    /**
     * Takes the absolute gap, so a future time reads like a past one. Below one hour the count is
     * whole minutes, otherwise whole hours, then days once hours reach 24, with every division
     * truncating. A 50-hour gap gives 50 / 24 = 2, "2 days ago", while 30 hours gives "1 day ago".
     * If parsing fails, both counters stay 0 and the result is "0 minutes ago".
     */
    public static String GetTimeAgo(String time) {
        long convTime = 0, diff = 0;
        String timeText = "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = formatter.parse(time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            Calendar curentCal = Calendar.getInstance();
            if (curentCal.getTimeInMillis() > cal.getTimeInMillis()) {
                diff = curentCal.getTimeInMillis() - cal.getTimeInMillis();
            } else {
                diff = cal.getTimeInMillis() - curentCal.getTimeInMillis();
            }
            // under an hour the difference is kept in minutes, otherwise in hours
            if (diff < 3600000) {
                diff = diff / 60000;
            } else {
                convTime = diff / 3600000;
                diff = 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // convTime is 0 only when the gap was under an hour or parsing failed, which routes to the
        // minutes branch.
        if (convTime == 1) {
            timeText = " hour ago";
        } else if (convTime > 1 && convTime < 24) {
            timeText = " hours ago";
        } else if (convTime >= 24) {
            convTime = convTime / 24;
            if (convTime <= 1) {
                timeText = " day ago";
            } else {
                timeText = " days ago";
            }
        } else {
            timeText = " minutes ago";
            convTime = diff;
        }

        return convTime + timeText;
    }

    /**
     * Same computation as GetTimeAgo with short unit words, so a 90-minute gap gives 1 hour and "1
     * hr".
     */
    public static String GetTimeShortAgo(String time) {
        long convTime = 0, diff = 0;
        String timeText = "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = formatter.parse(time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            Calendar curentCal = Calendar.getInstance();
            if (curentCal.getTimeInMillis() > cal.getTimeInMillis()) {
                diff = curentCal.getTimeInMillis() - cal.getTimeInMillis();
            } else {
                diff = cal.getTimeInMillis() - curentCal.getTimeInMillis();
            }
            // under an hour the difference is kept in minutes, otherwise in hours
            if (diff < 3600000) {
                diff = diff / 60000;
            } else {
                convTime = diff / 3600000;
                diff = 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (convTime == 1) {
            timeText = " hr";
        } else if (convTime > 1 && convTime < 24) {
            timeText = " hrs";
        } else if (convTime >= 24) {
            convTime = convTime / 24;
            if (convTime <= 1) {
                timeText = " day";
            } else {
                timeText = " days";
            }
        } else {
            timeText = " mins";
            convTime = diff;
        }

        return convTime + timeText;
    }

    /**
     * The fixed zone ID is returned only if the default lookup throws or gives null.
     */
    public static String GetTimeZone() {
        try {
            TimeZone tz = TimeZone.getDefault();
            if (tz != null) {
                return tz.getID();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "Asia/Calcutta";
    }

    /**
     * Pads each field below 10 with one leading zero, so 2:05:03 in the afternoon becomes "
     * 14:05:03". Calendar months are zero-based, hence the added one.
     */
    public static String getCurrentDateTimeFormat() {
        String dateTimeFormat = "";
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        if (year < 10) {
            dateTimeFormat += "0" + year;
        } else {
            dateTimeFormat += "" + year;
        }
        int month = calendar.get(Calendar.MONTH) + 1;
        if (month < 10) {
            dateTimeFormat += "-0" + month;
        } else {
            dateTimeFormat += "-" + month;
        }
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (day < 10) {
            dateTimeFormat += "-0" + day;
        } else {
            dateTimeFormat += "-" + day;
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 10) {
            dateTimeFormat += " 0" + hour;
        } else {
            dateTimeFormat += " " + hour;
        }
        int minute = calendar.get(Calendar.MINUTE);
        if (minute < 10) {
            dateTimeFormat += ":0" + minute;
        } else {
            dateTimeFormat += ":" + minute;
        }
        int second = calendar.get(Calendar.SECOND);
        if (second < 10) {
            dateTimeFormat += ":" + "0" + second;
        } else {
            dateTimeFormat += ":" + second;
        }

        return dateTimeFormat;
    }

    /**
     * month is zero-based like Calendar.MONTH, since it is passed to set and compared unchanged.
     * The year difference drops by one when today's month and day fall before the given ones, e.g.
     * current month 4 day 10 against given month 4 day 11. A date after today gives a negative
     * count and the exception.
     */
    public int getAge(int year, int month, int day) {
        GregorianCalendar cal = new GregorianCalendar();
        int y, m, d, a;

        y = cal.get(Calendar.YEAR);
        m = cal.get(Calendar.MONTH);
        d = cal.get(Calendar.DAY_OF_MONTH);
        cal.set(year, month, day);
        a = y - cal.get(Calendar.YEAR);
        if ((m < cal.get(Calendar.MONTH))
                || ((m == cal.get(Calendar.MONTH)) && (d < cal
                .get(Calendar.DAY_OF_MONTH)))) {
            --a;
        }
        if (a < 0)
            throw new IllegalArgumentException("Age < 0");
        return a;
    }
}
