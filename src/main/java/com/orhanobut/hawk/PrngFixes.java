package com.orhanobut.hawk;

import android.os.Build;

import java.io.UnsupportedEncodingException;

public abstract class PrngFixes {
    public static final int a;

    static {
        // Always zero; nothing in this block changes it.
        a = 0;
        // Joins the build fingerprint and serial and checks that UTF-8 is available; the bytes are not kept.
        StringBuilder sb = new StringBuilder();
        if (Build.FINGERPRINT != null) {
            sb.append(Build.FINGERPRINT);
        }
        String serial = null;
        try {
            // Read by reflection; any exception is swallowed, leaving serial null so only the
            // fingerprint is appended.
            serial = (String) Build.class.getField("SERIAL").get(null);
        } catch (Exception ignored) {
        }
        if (serial != null) {
            sb.append(serial);
        }

        try {
            sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 encoding not supported");
        }
    }
}
