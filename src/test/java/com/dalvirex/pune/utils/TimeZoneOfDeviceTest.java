/*
 * Checks TimeZoneOfDevice's relative-time text in both its long and short forms, the zone id it
 * reports, the format of its current timestamp, and its age calculation on both sides of a
 * birthday.
 */
package com.dalvirex.pune.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

public class TimeZoneOfDeviceTest {
    /**
     * Gives the time that many minutes before now as yyyy-MM-dd HH:mm:ss in the default zone.
     * Formatting drops the milliseconds, which alone could leave the gap up to 999 ms short of the
     * whole minutes, so the extra second keeps it at or above them.
     */
    private static String ago(int minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis() - minutes * 60000L - 1000);
    }

    @Test
    public void timeAgoInEachBranch() {
        // Worked bounds the long form must keep: 90 minutes is still "1 hour ago", and 47 hours is
        // still "1 day ago", while 48 hours gives "2 days ago", so hours and days are counted
        // whole rather than rounded.
        assertEquals("5 minutes ago", TimeZoneOfDevice.GetTimeAgo(ago(5)));
        assertEquals("1 hour ago", TimeZoneOfDevice.GetTimeAgo(ago(90)));
        assertEquals("3 hours ago", TimeZoneOfDevice.GetTimeAgo(ago(180)));
        assertEquals("1 day ago", TimeZoneOfDevice.GetTimeAgo(ago(47 * 60)));
        assertEquals("2 days ago", TimeZoneOfDevice.GetTimeAgo(ago(48 * 60)));
        assertEquals("5 mins", TimeZoneOfDevice.GetTimeShortAgo(ago(5)));
        assertEquals("1 hr", TimeZoneOfDevice.GetTimeShortAgo(ago(90)));
        assertEquals("3 hrs", TimeZoneOfDevice.GetTimeShortAgo(ago(180)));
        // The short form already says "1 day" at 30 hours and "3 days" at 72 hours, using "mins",
        // "hr" and "hrs" for the smaller units.
        assertEquals("1 day", TimeZoneOfDevice.GetTimeShortAgo(ago(30 * 60)));
        assertEquals("3 days", TimeZoneOfDevice.GetTimeShortAgo(ago(72 * 60)));
    }

    @Test
    public void zoneAndCurrentTime() throws Exception {
        // The reported zone must be the JVM's default zone id.
        assertEquals(TimeZone.getDefault().getID(), TimeZoneOfDevice.GetTimeZone());
        String now = TimeZoneOfDevice.getCurrentDateTimeFormat();
        assertTrue(now.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        long parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(now).getTime();
        // The timestamp must parse back to within 5 seconds of now, which leaves room for second
        // precision and the time the call takes.
        assertTrue(Math.abs(System.currentTimeMillis() - parsed) < 5000);
    }

    @Test
    public void age() {
        Calendar today = Calendar.getInstance();
        TimeZoneOfDevice device = new TimeZoneOfDevice();
        // Months are passed as Calendar's zero-based values. A birth date exactly 30 years before
        // today gives 30. The same date taken from tomorrow gives 29, because that birthday has
        // not yet come.
        assertEquals(30, device.getAge(today.get(Calendar.YEAR) - 30, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(29, device.getAge(tomorrow.get(Calendar.YEAR) - 30, tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH)));
        try {
            // A birth year after the current year must throw IllegalArgumentException with the
            // message "Age < 0". The AssertionError below is reached only if nothing was thrown.
            device.getAge(today.get(Calendar.YEAR) + 1, 0, 1);
            throw new AssertionError("no error");
        } catch (IllegalArgumentException e) {
            assertEquals("Age < 0", e.getMessage());
        }
    }
}
