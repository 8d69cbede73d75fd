/*
 * Zero-argument callback that calls one of two SPSearchFilterDialog$onCreateView$1$1$1 bodies with
 * the stored dialog.
 */
package com.seldetra.core.android.search.search.filter;

import kotlin.jvm.functions.Function0;

public final class SPSearchFilterDialogLambda implements Function0 {
    public final int caseId;
    public final SPSearchFilterDialog dialog;

    public SPSearchFilterDialogLambda(SPSearchFilterDialog dialog, int caseId) {
        this.caseId = caseId;
        this.dialog = dialog;
    }

    // Forwards to the lambda body selected by caseId.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 is matched; 1 or any other number selects the second body.
        switch (this.caseId) {
            case 0:
                return SPSearchFilterDialog$onCreateView$1$1$1.onCreateView$lambda$1$lambda$0(this.dialog);
            default:
                return SPSearchFilterDialog$onCreateView$1$1$1.onCreateView$lambda$3$lambda$2(this.dialog);
        }
    }
}
