package com.seldetra.core.android.main;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.OnSuccessListener;

import androidx.camera.core.ImageProxy;

public final class BarcodeAnalyzerListener
        implements OnSuccessListener, OnCompleteListener {

    /**
     * Holds either an ImageProxy or a ScannedBarcodesHandler. Each callback casts it to its
     * own type, so a mismatched target throws ClassCastException.
     */
    public final Object target;

    public BarcodeAnalyzerListener(Object target) {
        this.target = target;
    }

    @Override
    public void onComplete(Task task) {
        FullScannerActivity.BarcodeAnalyzer.closeImageOnComplete((ImageProxy) target, task);
    }

    @Override
    public void onSuccess(Object result) {
        FullScannerActivity.BarcodeAnalyzer.invokeFunction((ScannedBarcodesHandler) target, result);
    }
}
