/*
 * Holds a Kotlin function and a case index, and when invoked hands the function to one of two
 * Sunbit main page helpers.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the page's callback wrappers, chosen by caseIndex.
public final class SunbitMainPageCallback implements Function0 {
    public final int caseIndex;
    public final Function0 function;

    public SunbitMainPageCallback(int caseIndex, Function0 function) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.caseIndex;
        Function0 function = this.function;
        // Only 0 picks the first helper, and every other index uses the second.
        switch (index) {
            case 0:
                return SunbitMainPageKt$SunbitMainPage$1.invokeCallback(function);
            default:
                return SunbitMainPageKt$SunbitMainPage$1$1$2$1$3.invokeCallback(function);
        }
    }
}
