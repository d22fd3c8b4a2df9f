/*
 * Builds a QR code bitmap from text, optionally stamping a logo in its centre. The logo is scaled
 * to fit within a fifth of each side. The text is encoded with high error correction and no
 * margin, and then every pixel is written in one pass. Pixels inside the centred logo box come
 * from the logo, and fully transparent logo pixels fall back to the code's colour. Empty content
 * or an encoding failure returns null.
 */
package com.cyvazo.ddsw.tools;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * description:二维码生成器
 */

public class CodeCreator {
    /**
     * 生成二维码(默认黑色二维码和透明logo)
     *
     * @param content    二维码内容
     * @param codeWidth  二维码宽度
     * @param codeHeight 二维码高度
     * @param logo       二维码中间的logo
     * @return 生成的bitmap
     */
    public static Bitmap createQRCode(String content, int codeWidth, int codeHeight, Bitmap logo) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        int logoWidth = 0;
        int logoHeight = 0;
        // Without a logo, logoWidth and logoHeight stay 0, so the logo box is empty and every
        // pixel comes from the code.
        int offsetX = codeWidth / 2;
        int offsetY = codeHeight / 2;

        Bitmap scaleLogo = null;
        if (logo != null) {
            Matrix matrix = new Matrix();
            // For example, a 500x500 code with a 200x100 logo gives 100/200 = 0.5 and 100/100 =
            // 1.0. The smaller factor, 0.5, makes the logo 100x50, so both sides fit and the
            // aspect ratio is kept.
            float precent1 = ((float) codeWidth) * 1 / 5 / logo.getWidth();
            float precent2 = ((float) codeHeight) * 1 / 5 / logo.getHeight();
            Float scale = Math.min(precent1, precent2);
            matrix.postScale(scale, scale); //长和宽放大缩小的比例
            scaleLogo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), matrix, true);
        }

        if (scaleLogo != null) {
            logoWidth = scaleLogo.getWidth();
            logoHeight = scaleLogo.getHeight();
            // With that 500x500 code and 100x50 logo, the offsets are 200 and 225, which centres
            // the logo.
            offsetX = (codeWidth - logoWidth) / 2;
            offsetY = (codeHeight - logoHeight) / 2;
        }

        Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); //设置字符编码
        // High error correction lets scanners still read the code while the logo hides its centre.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); //设置容错等级H=30%
        hints.put(EncodeHintType.MARGIN, 0); //设置边距

        try {
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            // The matrix is requested at the bitmap's own size, so the same x and y index both it
            // and the pixel array.
            BitMatrix bitMatrix = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE, codeWidth, codeHeight, hints);

            // The array is row-major: pixel (x, y) is at y * codeWidth + x.
            int[] pixels = new int[codeWidth * codeHeight];
            for (int y = 0; y < codeHeight; y++) {
                for (int x = 0; x < codeWidth; x++) {
                    //生成logo
                    if (x >= offsetX && x < offsetX + logoWidth && y >= offsetY && y < offsetY + logoHeight) {
                        int pixel = scaleLogo.getPixel(x - offsetX, y - offsetY);
                        // Only a pixel value of exactly zero is replaced, so partly transparent
                        // logo pixels are kept as they are.
                        if (pixel == 0) {
                            if (bitMatrix.get(x, y)) {
                                pixel = 0xff000000; //如果获取的logo中的颜色为透明,对应位置上是二维码区则设置为黑色
                            } else {
                                pixel = 0xffffffff;//如果不是则设置为白色
                            }
                        }
                        pixels[y * codeWidth + x] = pixel;

                    } else {
                        //生成二维码
                        if (bitMatrix.get(x, y)) {
                            pixels[y * codeWidth + x] = 0xff000000; //设置黑色
                        } else {
                            pixels[y * codeWidth + x] = 0xffffffff;//设置白色
                        }

                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(codeWidth, codeHeight, Bitmap.Config.ARGB_8888);
            // The stride equals the width because the array has no padding between rows.
            bitmap.setPixels(pixels, 0, codeWidth, 0, 0, codeWidth, codeHeight);
            return bitmap;
        } catch (WriterException e) {
            System.out.print(e);
        }
        // Reached only after an encoding failure, so callers get null here just as they do for
        // empty content.
        return null;
    }
}
