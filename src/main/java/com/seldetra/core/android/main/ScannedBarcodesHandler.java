/*
 * Adapts two barcode callbacks to a Kotlin Function1. caseIndex is chosen at construction and
 * picks the callback, and target holds the object that callback works on. Every call returns Unit.
 */
package com.seldetra.core.android.main;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScannedBarcodesHandler
    implements Function1
{
    public final int caseIndex;
    /**
     * Must be a FullScannerActivity.BarcodeAnalyzer when caseIndex is 0 and a FullScannerActivity
     * otherwise; a mismatch throws ClassCastException in invoke.
     */
    public final Object target;

    // Case 0 hands the barcodes to the analyzer, any other case to the activity.
    @Override
    public final Object invoke(Object obj)
    {
        switch (caseIndex)
        {
            case 0:
                FullScannerActivity.BarcodeAnalyzer.onBarcodesScanned((FullScannerActivity.BarcodeAnalyzer)target, (List)obj);
                // The callbacks return nothing, so Unit is returned to satisfy Function1.
                return Unit.INSTANCE;
            default:
                FullScannerActivity.onBarcodesDetected((FullScannerActivity)target, (List)obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * The argument order is index first and then target, the reverse of
     * LoyaltyRewardsInformationFragmentFunction.
     */
    public ScannedBarcodesHandler(int i, Object obj)
    {
        caseIndex = i;
        target = obj;
    }
}
