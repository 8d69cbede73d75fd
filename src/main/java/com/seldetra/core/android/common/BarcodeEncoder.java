package com.seldetra.core.android.common;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;

import en.a_2;

import app.barcode.n_2;

import java.util.Map;

public class BarcodeEncoder {
    /**
     * ARGB color ints: -1 is 0xFFFFFFFF, opaque white, and -16777216 below is 0xFF000000, opaque
     * black.
     */
    private int bgColor = -1;
    private int fgColor = -16777216;

    // One pixel per matrix cell: foreground where the cell is set, background otherwise.
    public Bitmap createBitmap(hn.b_2 matrix) {
        int width = matrix.a;
        int height = matrix.c;
        // Pixels are row-major, so cell (x, y) goes to index y * width + x. With width 4, row 2
        // starts at index 8.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.a(x, y) ? this.fgColor : this.bgColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride passed here must equal the width used for the row offsets above, or the rows
        // come out skewed.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public hn.b_2 encode(String contents, a_2 format, int width, int height) throws WriterException {
        try {
            return new n_2(5).m(contents, format, width, height, null);
        } catch (WriterException e) {
            throw e;
        } catch (Exception e) {
            throw new WriterException(e);
        }
    }

    public Bitmap encodeBitmap(String contents, a_2 format, int width, int height) throws WriterException {
        return createBitmap(encode(contents, format, width, height));
    }

    /**
     * Colors are read when a bitmap is built, so a setter affects later bitmaps only.
     */
    public void setBackgroundColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setForegroundColor(int fgColor) {
        this.fgColor = fgColor;
    }

    public Bitmap encodeBitmap(String contents, a_2 format, int width, int height, Map<en.b_2, ?> map) throws WriterException {
        return createBitmap(encode(contents, format, width, height, map));
    }

    public hn.b_2 encode(String contents, a_2 format, int width, int height, Map<en.b_2, ?> map) throws WriterException {
        try {
            return new n_2(5).m(contents, format, width, height, map);
        } catch (WriterException e) {
            throw e;
        } catch (Exception e) {
            throw new WriterException(e);
        }
    }
}
