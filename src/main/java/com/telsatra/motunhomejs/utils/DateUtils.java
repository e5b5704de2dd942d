package com.telsatra.motunhomejs.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date text helpers.
 */
public class DateUtils {

    /**
     * "2026-12-18" becomes "12-18"; text that is not such a date is returned as it is.
     */
    public static String toMonthDay(String date) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(in.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
