/*
 * Checks that MisriCalender turns a Gregorian date into a Misri year, month and day and back again
 * unchanged, and checks its month and day names and its output in Arabic digits.
 */
package com.dalvirex.yavatmal.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

public class MisriCalenderTest {
    private final MisriCalender calender = MisriCalender.newInstance();

    @Test
    public void convertsBothWays() {
        // 1 Muharram 1446 fell on 7 July 2024; 1 Ramazan 1445 on 11 March 2024
        Date[] dates = {new Date(124, 6, 7), new Date(124, 2, 11), new Date(100, 0, 1)};
        // The deprecated Date constructor counts years from 1900 and months from zero, so the
        // third date is 1 January 2000. Each date is at local midnight and must come back equal
        // after both conversions.
        for (Date date : dates) {
            int[] misri = calender.getMisriDate(date);
            assertEquals(date, calender.misriToGregorian(misri[0], misri[1], misri[2]));
        }
        // The array is year, month, day, with the month counted from 1, while getMisriMonth takes
        // a zero-based index.
        assertArrayEquals(new int[]{1446, 1, 1}, calender.getMisriDate(dates[0]));
    }

    @Test
    public void namesAndArabicDigits() {
        assertEquals("Shehre Moharramul Haram", calender.getMisriMonth(0));
        assertEquals("Zilhijjatil Haram", calender.getMisriMonth(11));
        // getDay takes Calendar's day numbers, where 1 is Sunday; 0 is outside that range and
        // gives an empty string.
        assertEquals("Sunday", calender.getDay(1));
        assertEquals("December", calender.getEnglishMonth(11));
        assertEquals("", calender.getDay(0));
        // Characters other than digits, such as the hyphen, are dropped from the Arabic-digit
        // output.
        assertEquals("١٤٤٦", calender.convertNumberToArabic("14-46"));
    }
}
