/*
 * Static image helpers. They load a URL or a resource into an ImageView with Glide (the avatar
 * version cropped to a circle), render a laid-out view into an ARGB_8888 bitmap, and write a
 * bitmap as a PNG named by timestamp into the public Pictures directory. The render and save
 * helpers can be chained to store a snapshot of a view.
 */
package com.fenvatro.lanyue.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;

public class ImageUtils {
    public static void showImage(Context context, ImageView iv, String url) {
        Glide.with(context).load(url).into(iv);
    }

    public static void showAvatar(Context context, ImageView iv, String url) {
        Glide.with(context).load(url).circleCrop().into(iv);
    }

    public static void loadImageNormal(int resId, Context context, ImageView iv) {
        Glide.with(context).load(resId).into(iv);
    }

    /**
     * Draws the view into a bitmap of its size; null when it has not been laid out.
     */
    public static Bitmap loadBitmapFromViewBySystem(View v) {
        // A view that has not been laid out reports zero size, and createBitmap rejects zero
        // dimensions, so this check returns null instead.
        if (v.getWidth() <= 0 || v.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves a PNG into the public Pictures folder and returns its path, "" on failure.
     */
    public static String saveBitmap(Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The file name is the current time in milliseconds, so two saves in the same millisecond
        // target the same file.
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try {
            // The result is ignored; if the directory is still missing, opening the stream throws
            // and the catch returns "".
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // This removes a partly written file, so a failure leaves no broken image behind.
            file.delete();
            return "";
        }
    }
}
