/*
 * Renders text as a QR code bitmap with ZXing, can stamp a logo over its centre, and can save a
 * PNG copy. The bit matrix becomes an ARGB pixel array at one matrix cell per pixel. That array is
 * copied into the bitmap, a Canvas draws the logo onto it, and only then is the file written, so
 * the saved PNG includes the logo.
 */
package com.zenreren.shopingphone.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {

    /**
     * QR code of {@code content}, {@code width}x{@code height}, with {@code logo} (may be null) in
     * the middle. It is also written as a PNG to {@code filePath} when that can be done. Returns
     * null for empty content or when encoding fails.
     */
    public static Bitmap createQRImage(String content, int width, int height, Bitmap logo, String filePath) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) return null;
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H keeps the code readable with part of it covered, which leaves room for the
            // centre logo. The margin is one module of quiet zone.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
                // This scale makes the logo one fifth of the code's width. For example, a 500 px
                // code and a 200 px logo give 0.5, so the logo is drawn 100 px wide and its height
                // shrinks by the same factor.
                float scale = width / 5f / logo.getWidth();
                Canvas canvas = new Canvas(bitmap);
                // The logo is placed centred in unscaled coordinates and the canvas scales about
                // the centre, so the logo stays centred after scaling.
                canvas.scale(scale, scale, width / 2f, height / 2f);
                canvas.drawBitmap(logo, (width - logo.getWidth()) / 2f, (height - logo.getHeight()) / 2f, null);
            }
            if (filePath != null) {
                try (FileOutputStream out = new FileOutputStream(filePath)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A failed file write is only printed, so the bitmap is still returned.
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
