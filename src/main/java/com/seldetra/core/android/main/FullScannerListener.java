package com.seldetra.core.android.main;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import callbacks.FailureCallback;

/**
 * Holds no state. Both callbacks delegate straight to static methods of FullScannerActivity.
 */
public final class FullScannerListener
        implements FailureCallback,
        OnApplyWindowInsetsListener {

    @Override
    public WindowInsetsCompat B(View view, WindowInsetsCompat windowInsets) {
        return FullScannerActivity.applyInsetsPadding(view, windowInsets);
    }

    @Override
    public void onFailure(Exception exception) {
        FullScannerActivity.BarcodeAnalyzer.onScanFailure(exception);
    }
}
