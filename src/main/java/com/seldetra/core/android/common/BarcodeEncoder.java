/*
 * Turns text into barcode images with the ZXing library. encode asks a fresh MultiFormatWriter for
 * a BitMatrix, and createBitmap paints that matrix into an ARGB_8888 Bitmap using the two colors
 * stored on the instance. encodeBitmap chains the two steps, with or without encoder hints. The
 * color setters change state that each later createBitmap call reads, so set them before encoding;
 * bitmaps already made keep their old colors.
 */
package com.seldetra.core.android.common;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public class BarcodeEncoder {
    /**
     * As ARGB ints, -1 is 0xFFFFFFFF (opaque white) and -16777216 is 0xFF000000 (opaque black).
     */
    private int bgColor = -1;
    private int fgColor = -16777216;

    // One pixel per matrix cell: foreground where the cell is set, background otherwise.
    public Bitmap createBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Row-major layout: in a 3-wide matrix, cell (x=1, y=1) lands at index 1*3+1 = 4.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? this.fgColor : this.bgColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        try {
            // Passing null hints leaves every encoder option at the writer's default.
            return new MultiFormatWriter().encode(contents, format, width, height, null);
        } catch (WriterException e) {
            throw e;
        } catch (Exception e) {
            // Any other exception from the writer is wrapped, so callers only need to catch
            // WriterException.
            throw new WriterException(e);
        }
    }

    public Bitmap encodeBitmap(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return createBitmap(encode(contents, format, width, height));
    }

    public void setBackgroundColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setForegroundColor(int fgColor) {
        this.fgColor = fgColor;
    }

    public Bitmap encodeBitmap(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> map) throws WriterException {
        return createBitmap(encode(contents, format, width, height, map));
    }

    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> map) throws WriterException {
        try {
            return new MultiFormatWriter().encode(contents, format, width, height, map);
        } catch (WriterException e) {
            throw e;
        } catch (Exception e) {
            throw new WriterException(e);
        }
    }
}
