/*
 * Holds one fixed reference date as a static Calendar, built once when the class loads and
 * returned by getTime.
 */
package com.ixtenia.fangdai;

import java.util.Calendar;

public class ReferenceDateHolder {
    /**
     * Every caller receives this same Calendar instance, so a change made through one reference is
     * seen through all the others.
     */
    public static final Calendar date = ReferenceDateHolder.getDate();

    /**
     * Only year, month and day are set. The hour, minute, second and millisecond keep the values
     * Calendar.getInstance took from the clock at class load.
     */
    private static Calendar getDate() {
        int[] referenceDate = {2019,10,8};
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, referenceDate[0]);
        // Calendar months are zero-based, so the one-based month is shifted down by one; for
        // example, month 1 becomes index 0, which is January.
        calendar.set(Calendar.MONTH, referenceDate[1]-1);
        calendar.set(Calendar.DAY_OF_MONTH, referenceDate[2]);
        return calendar;
    }

    public static Calendar getTime() {
        return date;
    }
}
