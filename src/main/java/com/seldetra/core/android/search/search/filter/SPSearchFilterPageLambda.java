/*
 * Zero-argument callback that passes a stored Function0 to one of two SPSearchFilterPageKt bodies
 * picked by caseId.
 */
package com.seldetra.core.android.search.search.filter;

import kotlin.jvm.functions.Function0;

public final class SPSearchFilterPageLambda implements Function0 {
    public final int caseId;
    /**
     * Handed unchanged to the selected body; this class never invokes it itself.
     */
    public final Function0 function;

    public SPSearchFilterPageLambda(int caseId, Function0 function) {
        this.caseId = caseId;
        this.function = function;
    }

    // Forwards to the lambda body selected by caseId.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 picks lambda$2$lambda$1, and any other number picks lambda$4$lambda$3.
        switch (this.caseId) {
            case 0:
                return SPSearchFilterPageKt.SPSearchFilterPage$lambda$2$lambda$1(this.function);
            default:
                return SPSearchFilterPageKt.SPSearchFilterPage$lambda$4$lambda$3(this.function);
        }
    }
}
