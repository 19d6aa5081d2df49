package com.fenvatro.lanyue.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;

public class GlideCacheUtil {
    private static final GlideCacheUtil instance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    /**
     * Size of Glide's disk cache folder as text, e.g. "0B", "1.2MB".
     */
    public String getCacheSize(Context context) {
        double size = folderSize(Glide.getPhotoCacheDir(context));
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return new DecimalFormat("0.#").format(size) + units[i];
    }

    private long folderSize(File f) {
        if (f == null) {
            return 0;
        }
        File[] files = f.listFiles();
        if (files == null) {
            return f.length();
        }
        long size = 0;
        for (File c : files) {
            size += folderSize(c);
        }
        return size;
    }

    /**
     * Memory cache is cleared on the main thread, the disk cache on a worker thread.
     */
    public void clearImageAllCache(Context context) {
        Context app = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(app).clearMemory();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Glide.get(app).clearMemory());
        }
        new Thread(() -> Glide.get(app).clearDiskCache()).start();
    }
}
