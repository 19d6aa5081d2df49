/*
 * Formats a double: below 1 as is, otherwise with two decimals, e.g. 3.14159 gives "3.14".
 */
package com.fenvatro.lanyue.utils;

import java.text.DecimalFormat;

//数字处理
public class NumberUtils {
    public static String formatDouble4(double d) {
        if (d < 1) {
            return String.valueOf(d);
        }
        DecimalFormat df = new DecimalFormat("#.00");

        return df.format(d);
    }
}
