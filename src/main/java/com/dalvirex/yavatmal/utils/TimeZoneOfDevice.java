/*
 * Formats time differences and timestamps in the device's default time zone. GetTimeAgo and
 * GetTimeShortAgo parse a "yyyy-MM-dd HH:mm:ss" string, the same pattern getCurrentDateTimeFormat
 * produces, and express the gap to now in minutes, hours or days. GetTimeZone reports the zone ID,
 * and getAge counts whole years since a given date.
 */
package com.dalvirex.yavatmal.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class TimeZoneOfDevice {

    public static String GetTimeAgo(String dateAndTime)
    {
        // The pattern is read in the default time zone; a parse failure leaves hrs and modulePrint
        // at 0, so the result is "0 minutes ago".
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long hrs = 0, min = 0, modulePrint = 0;
        try {
            Date oldDate = df.parse(dateAndTime);
            Calendar ca1 = Calendar.getInstance();
            ca1.setTime(oldDate);

            Calendar ca2 = Calendar.getInstance();

            long oldTime = 0, newTime = 0, diffTime = 0;

            // The larger timestamp goes first, so the gap is always non-negative and a future time
            // also reads as ago.
            if (ca2.getTimeInMillis() > ca1.getTimeInMillis()) {
                oldTime = ca2.getTimeInMillis();
                newTime = ca1.getTimeInMillis();
            } else {
                newTime = ca2.getTimeInMillis();
                oldTime = ca1.getTimeInMillis();
            }

            diffTime = oldTime - newTime;
            // The minutes are kept only for gaps under an hour, where they are already below 60.
            min = diffTime / (60 * 1000) % 60;
            min = diffTime < 60 * 60 * 1000 ? min : 0;
            // total hours, so that differences of a day or more reach the day branch
            hrs = diffTime / (60 * 60 * 1000);
            hrs = diffTime < 60 * 60 * 1000 ? 0 : hrs;
            // modulePrint holds the minutes under one hour and the hours otherwise; only the
            // minutes branch below prints it.
            modulePrint = diffTime < 60 * 60 * 1000 ? min : hrs;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        String dateDiff = "";
        if (hrs==1)
            dateDiff = hrs+" hour ago";
        else if (hrs>1 && hrs<24)
            dateDiff = hrs+" hours ago";
        else if(hrs>=24){
            // Whole days, so 50 hours shows as 2 days; hrs is at least 1 here, so the singular
            // case covers exactly 1.
            hrs=hrs/24;
            if(hrs<=1)
                dateDiff = hrs + " day ago";
            else
                dateDiff = hrs + " days ago";
        } else {
            dateDiff = modulePrint+" minutes ago";
        }

        return dateDiff;

    }

    /**
     * Same rules as GetTimeAgo, with short units and no "ago"; for example, 3 hours 20 minutes
     * gives "3 hrs".
     */
    public static String GetTimeShortAgo(String dateAndTime)
    {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long hrs = 0, min = 0, modulePrint = 0;
        try {
            Date oldDate = df.parse(dateAndTime);
            Calendar ca1 = Calendar.getInstance();
            ca1.setTime(oldDate);

            Calendar ca2 = Calendar.getInstance();

            long oldTime = 0, newTime = 0, diffTime = 0;

            if (ca2.getTimeInMillis() > ca1.getTimeInMillis()) {
                oldTime = ca2.getTimeInMillis();
                newTime = ca1.getTimeInMillis();
            } else {
                newTime = ca2.getTimeInMillis();
                oldTime = ca1.getTimeInMillis();
            }

            diffTime = oldTime - newTime;
            min = diffTime / (60 * 1000) % 60;
            min = diffTime < 60 * 60 * 1000 ? min : 0;
            // total hours, so that differences of a day or more reach the day branch
            hrs = diffTime / (60 * 60 * 1000);
            hrs = diffTime < 60 * 60 * 1000 ? 0 : hrs;
            modulePrint = diffTime < 60 * 60 * 1000 ? min : hrs;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        String dateDiff = "";
        if (hrs==1)
            dateDiff = hrs+" hr";
        else if (hrs>1 && hrs<24)
            dateDiff = hrs+" hrs";
        else if(hrs>=24){
            hrs=hrs/24;
            if(hrs<=1)
                dateDiff = hrs + " day";
            else
                dateDiff = hrs + " days";
        } else {
            dateDiff = modulePrint+" mins";
        }

        return dateDiff;

    }

    public static String GetTimeZone() {
        try {
            TimeZone tz = TimeZone.getDefault();
            if(tz != null)
            {
                return tz.getID();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // The fixed ID is returned only when the default zone is null or reading it throws.
        return "Asia/Calcutta";
    }

    /**
     * Builds "yyyy-MM-dd HH:mm:ss" in local time by zero-padding each field below 10; the year is
     * padded only when it is below 10.
     */
    public static String getCurrentDateTimeFormat() {

        String dateformat;
        Calendar c = Calendar.getInstance();
        int date, month, year, hours, min, sec;

        year = c.get(Calendar.YEAR);
        if (year < 10) {
            dateformat = "0" + year;
        } else {
            dateformat = "" + year;
        }

        month = c.get(Calendar.MONTH) + 1;
        if (month < 10) {
            dateformat = dateformat + "-0" + month;
        } else {
            dateformat = dateformat + "-" + month;
        }

        date = c.get(Calendar.DAY_OF_MONTH);
        if (date < 10) {
            dateformat = dateformat + "-0" + date;
        } else {
            dateformat = dateformat + "-" + date;
        }

        hours = c.get(Calendar.HOUR_OF_DAY);
        if (hours < 10)
            dateformat = dateformat + " 0" + hours;
        else
            dateformat = dateformat + " " + hours;
        min = c.get(Calendar.MINUTE);
        if (min < 10) {
            dateformat = dateformat + ":0" + min;
        } else {
            dateformat = dateformat + ":" + min;
        }

        sec = c.get(Calendar.SECOND);
        if (sec < 10) {
            dateformat = dateformat + ":" + "0" + sec;
        } else {
            dateformat = dateformat + ":" + sec;
        }
        return dateformat;
    }

    /**
     * month is 0-based as in Calendar; a result below zero throws IllegalArgumentException.
     */
    public int getAge(int year, int month, int day) {
        GregorianCalendar cal = new GregorianCalendar();
        int y, m, d, a;

        y = cal.get(Calendar.YEAR);
        m = cal.get(Calendar.MONTH);
        d = cal.get(Calendar.DAY_OF_MONTH);
        cal.set(year, month, day);
        // Starts from the year difference and subtracts one if this year's birthday has not come
        // yet; born in month 5 thirty years ago and asked in month 2, this gives 30 and then 29.
        a = y - cal.get(Calendar.YEAR);
        if ((m < cal.get(Calendar.MONTH))
                || ((m == cal.get(Calendar.MONTH)) && (d < cal
                .get(Calendar.DAY_OF_MONTH)))) {
            --a;
        }
        if(a < 0)
            throw new IllegalArgumentException("Age < 0");
        return a;
    }
}
