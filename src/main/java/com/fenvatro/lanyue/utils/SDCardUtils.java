package com.fenvatro.lanyue.utils;

import android.os.Environment;

import com.fenvatro.lanyue.MyApp;

import java.io.File;

public class SDCardUtils {
    /**
     * The app's private movies folder on external storage, created when missing.
     */
    public static String getRootPathPrivateVideo() {
        File dir = MyApp.instance.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
