package com.fenvatro.lanyue.utils;

import android.content.Context;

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
     * Clears the memory cache and the disk cache; Glide clears the disk off the main thread, which
     * is waited for so that a size read right after is current.
     */
    public void clearImageAllCache(Context context) {
        Glide glide = Glide.get(context.getApplicationContext());
        glide.clearMemory();
        Thread disk = new Thread(glide::clearDiskCache);
        disk.start();
        try {
            disk.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
