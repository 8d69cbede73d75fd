package com.seldetra.core.android.main;

import android.view.View;

import androidx.core.view.l2_2;
import androidx.core.view.x_2;

import callbacks.FailureCallback;

/**
 * Holds no state. Both callbacks delegate straight to static methods of FullScannerActivity.
 */
public final class FullScannerListener
        implements FailureCallback,
        x_2 {

    @Override
    public l2_2 B(View view, l2_2 windowInsets) {
        return FullScannerActivity.applyInsetsPadding(view, windowInsets);
    }

    @Override
    public void onFailure(Exception exception) {
        FullScannerActivity.BarcodeAnalyzer.onScanFailure(exception);
    }
}
