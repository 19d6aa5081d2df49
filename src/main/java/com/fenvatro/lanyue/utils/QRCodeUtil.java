/*
 * Turns a text string into a QR code Bitmap with ZXing. The short overload supplies UTF-8, error
 * level "H", margin "2" and black on white, then delegates to the full overload. The full overload
 * validates its input and collects the non-empty settings as encoder hints. It then encodes at the
 * requested size, copies each matrix cell into a row-major pixel array and writes that array into
 * a new ARGB bitmap. Callers must handle null, which is returned for empty content, a negative
 * size or an encoding failure.
 */
package com.fenvatro.lanyue.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * @Description: 生成二维码工具类
 */
public class QRCodeUtil {

    /**
     * 生成二维码Bitmap
     *
     * @param content   内容
     * @param widthPix  图片宽度
     * @param heightPix 图片高度
     * @return {@link Bitmap}
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix) {
        // 配置参数
        return createQRCodeBitmap(content,widthPix,heightPix,"UTF-8","H","2",
                Color.BLACK,Color.WHITE);
    }


    /**
     * 生成二维码 Bitmap
     *
     * @param content      内容
     * @param widthPix     图片宽度
     * @param heightPix    图片高度
     * @param character_set 编码
     * @param error_correction 错误等级
     * @param margin       边距
     * @param color_black   黑色色块
     * @param color_white   白色色块
     * @return {@link Bitmap}
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix, String character_set, String error_correction, String margin, int color_black, int color_white) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // 宽和高>=0
        if (widthPix < 0 || heightPix < 0) {
            // Only negative sizes are rejected here; a width or height of zero passes on to the
            // encoder.
            return null;
        }
        try {
            // An empty or null setting is simply left out of this map, so ZXing falls back to its
            // own default for it.
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // 字符转码格式设置
            if (!TextUtils.isEmpty(character_set)) {
                hints.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            // 容错率设置
            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            // 生成二维矩阵,编码时指定大小,不要生成图片后再进行缩放,这样会模糊导致识别失败
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = color_black;
                    } else {
                        pixels[y * widthPix + x] = color_white;
                    }
                }
            }
            // 生成二维码图片的格式
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // 向位图中开始画入像素，从像素数组的0到图片的宽和高
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            // The failure is only printed, and control falls through to the null return below.
            e.printStackTrace();
        }
        return null;
    }
}
