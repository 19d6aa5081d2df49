/*
 * Forwards an error-level message and its tag directly to Android's Log.e.
 */
package com.fenvatro.lanyue.utils;

import android.util.Log;

public class MLog {
    public static void e(String tag, String s) {
        Log.e(tag, s);
    }
}
