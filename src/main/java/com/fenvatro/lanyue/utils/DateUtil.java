package com.fenvatro.lanyue.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {
    public static final String FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * Days from now to date, a part day counted whole (negative when it has passed); 0 when it
     * cannot be parsed.
     */
    public static int countDays(String date, String format) {
        try {
            long t = new SimpleDateFormat(format, Locale.getDefault()).parse(date).getTime();
            return (int) Math.ceil((t - System.currentTimeMillis()) / (24 * 60 * 60 * 1000.0));
        } catch (Exception e) {
            return 0;
        }
    }
}
