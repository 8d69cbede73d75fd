/*
 * Adapts two callback interfaces onto static helpers of FullScannerActivity: insets changes go to
 * applyInsetsPadding, whose result is returned unchanged, and Task failures go to
 * BarcodeAnalyzer.onScanFailure.
 */
package com.seldetra.core.android.main;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import com.google.android.gms.tasks.OnFailureListener;

public final class FullScannerListener
        implements OnFailureListener,
        OnApplyWindowInsetsListener {

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        return FullScannerActivity.applyInsetsPadding(view, windowInsets);
    }

    @Override
    public void onFailure(Exception exception) {
        FullScannerActivity.BarcodeAnalyzer.onScanFailure(exception);
    }
}
