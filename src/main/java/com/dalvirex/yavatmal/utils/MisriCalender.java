/*
 * Converts dates between the Gregorian calendar and a Hijri-style calendar with integer Julian Day
 * arithmetic. It also maps month and weekday indexes to display names and turns digits into
 * Arabic-Indic digits. getMisriDate goes from a Date to a Julian Day and then to a {year, month,
 * day} triple, and misriToGregorian runs the same path backwards. Instances hold no state, so any
 * instance, including one from newInstance, behaves the same.
 */
package com.dalvirex.yavatmal.utils;

import java.util.Calendar;
import java.util.Date;

public class MisriCalender {
    public static MisriCalender newInstance(){
        return new MisriCalender();
    }

    /**
     * Returns {year, month, day}, where the month comes from 24*l/709 and is therefore 1 to 12,
     * not the 0 to 11 index that getMisriMonth takes.
     */
    public int[] getMisriDate(Date gregorianDate){
        // Calendar.getInstance uses the default time zone, so the fields read below are the
        // device's local date.
        Calendar grecalender = Calendar.getInstance();
        grecalender.setTime(gregorianDate);

        int year = grecalender.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, and the Julian Day formulas need months 1 to 12.
        int month = grecalender.get(Calendar.MONTH) + 1;
        int date = grecalender.get(Calendar.DAY_OF_MONTH);

        /* This part converts gregorian date to julian based on julian or gregorian */
        int jd;
        // Dates from 15 October 1582 onward use the Gregorian formula, and earlier dates use the
        // Julian-calendar formula.
        if(year > 1582 || (year == 1582 && month > 10) || (year == 1582 && month == 10 && date > 14)) {
            // The integer division (month-14)/12 is -1 for January and February and 0 otherwise,
            // so those two months count as the end of the previous year; 2000-01-01 gives 2451545.
            jd = ((1461*(year+4800+(month-14)/12))/4 +(367*(month-2-12*((month-14)/12)))/12
                    - (3*((year+4900+(month-14)/12)/100))/4+ date - 32075);
        }
        else {
            jd = 367*year - (7*(year+5001+(month-9)/7))/4 + (275*month)/9 + date + 1729777;
        }
        // The Hijri step below works on the Julian Day plus one; for 2000-01-01 that is 2451546,
        // which comes out as {1420, 9, 25}.
        jd += 1;

        /*Hijri conversion Logic start*/
        int l = jd - 1948440 +10632;
        // n counts complete 30-year cycles of 10631 days, and l becomes the day offset inside the
        // current cycle.
        int n = (l - 1)/ 10631;
        l = l - 10631 * n + 354;
        // j is the year inside the cycle; l then becomes the day of that year plus 29, which the
        // 709/24 ratio of about 29.54 days per month splits into month and day.
        int j = (10985 - l)/ 5316 * (50 * l / 17719) + (l/5670)*(43*l / 15238);
        l = l - (30 - j) /15 * (17719 * j / 50) - (j/16)*(15238*j /43) + 29;
        month = 24 * l / 709;
        date = l -(709 * month / 24);
        year = 30 * n + j - 30;

        int[] returnDateMisri = new int[3];
        returnDateMisri[0]=year;
        returnDateMisri[1]=month;
        returnDateMisri[2]=date;

        return returnDateMisri;
    }

    /**
     * Builds the Julian Day from 354 days a year, the leap days given by (11*year+3)/30, and 30
     * days a month less one for every second month; {1420, 9, 25} gives 2451546.
     */
    public Date misriToGregorian(int year, int month, int date) {
        int jd;
        jd = ((11 * year + 3) / 30) + (354 * year)+ (30 * month) - ((month - 1) / 2)+ date + 1948440 - 385;
        // The test comes before the decrement and mirrors the 1582 split in getMisriDate; 2451546
        // becomes 2451545, which this branch turns back into 1 January 2000.
        if (jd > 2299160) {
            jd--;
            int l = jd + 68569;
            int n = (4 * l) / 146097;
            l = l - ((146097 * n + 3) / 4);
            int i = (4000 * (l + 1)) / 1461001;
            l = l - ((1461 * i) / 4) + 31;
            int j = (80 * l) / 2447;
            int day = l - ((2447 * j) / 80);
            l = j / 11;
            int month1 = j + 2 - (12 * l);
            int year1 = 100 * (n - 49) + i + l;
            // The Date constructor takes the year minus 1900 and a 0-based month, and gives local
            // midnight of that day.
            return new Date(year1 - 1900,month1-1,day);
        } else {
            jd--;
            // Dates before the Julian Day cutover are inverted with the Julian-calendar formula.
            int j = jd + 1402;
            int k = ((j - 1) / 1461);
            int l = j - (1461 * k);
            int n = (l - 1) / 365 - l / 1461;
            int i = l - (365 * n) + 30;
            j = (80 * i) / 2447;
            int day = i - ((2447 * j) / 80);
            i = j / 11;
            int month1 = j + 2 - (12 * i);
            int year1 = 4 * k + n + i - 4716;

            return new Date(year1 - 1900,month1-1,day);
        }

    }

    /**
     * Index 0 to 11; any other value returns an empty string.
     */
    public String getMisriMonth(int monthPosition){
        String misriMonth = "";
        switch (monthPosition){
            case 0:
                misriMonth="Shehre Moharramul Haram";
                break;
            case 1:
                misriMonth="Safarul Muzaffar";
                break;
            case 2:
                misriMonth="Rabiul Awwal";
                break;
            case 3:
                misriMonth="Rabiul Akhar";
                break;
            case 4:
                misriMonth="Jamadal Ula";
                break;
            case 5:
                misriMonth="Jamadal Ukhra";
                break;
            case 6:
                misriMonth="Shehre Rajabul Asab";
                break;
            case 7:
                misriMonth="Shabanul Karim";
                break;
            case 8:
                misriMonth="Shehre Ramazanul Moazzam";
                break;
            case 9:
                misriMonth="Shawwalul Mukarram";
                break;
            case 10:
                misriMonth="Zilqadatil Haram";
                break;
            case 11:
                misriMonth="Zilhijjatil Haram";
                break;
        }
        return misriMonth;
    }

    /**
     * Uses 1 for Sunday through 7 for Saturday, the same numbers as Calendar.DAY_OF_WEEK; other
     * values give an empty string.
     */
    public String getDay(int dayPosition){
        String day ="";
        switch (dayPosition){
            case 1:
                day="Sunday";
                break;
            case 2:
                day="Monday";
                break;
            case 3:
                day="Tuesday";
                break;
            case 4:
                day="Wednesday";
                break;
            case 5:
                day="Thursday";
                break;
            case 6:
                day="Friday";
                break;
            case 7:
                day="Saturday";
                break;
        }
        return day;
    }

    /**
     * Uses 0 for January, the same numbers as Calendar.MONTH; other values give an empty string.
     */
    public String getEnglishMonth(int monthPosition){
        String englishMonth = "";
        switch (monthPosition){
            case 0:
                englishMonth="January";
                break;
            case 1:
                englishMonth="February";
                break;
            case 2:
                englishMonth="March";
                break;
            case 3:
                englishMonth="April";
                break;
            case 4:
                englishMonth="May";
                break;
            case 5:
                englishMonth="June";
                break;
            case 6:
                englishMonth="July";
                break;
            case 7:
                englishMonth="August";
                break;
            case 8:
                englishMonth="September";
                break;
            case 9:
                englishMonth="October";
                break;
            case 10:
                englishMonth="November";
                break;
            case 11:
                englishMonth="December";
                break;
        }
        return englishMonth;
    }

    /**
     * Keeps only digit characters and drops everything else, so "12:30" becomes four Arabic-Indic
     * digits; msg must not be null.
     */
    public String convertNumberToArabic(String msg){
        char[] ARABIC = {'٠', '١', '٢', '٣', '٤', '٥', '٦', '٧', '٨', '٩'};
        StringBuilder builder = new StringBuilder();
        for(int i = 0; i < msg.length(); i++){
            if(Character.isDigit(msg.charAt(i))){
                char c = msg.charAt(i);
                int x = Character.getNumericValue(c);
                builder.append(ARABIC[x]);
            }
        }
        return builder.toString();
    }
}
