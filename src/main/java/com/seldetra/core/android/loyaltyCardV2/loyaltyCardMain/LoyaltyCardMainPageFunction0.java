package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

import kotlin.jvm.functions.Function0;

// Wraps a page click callback, chosen by case index
public final class LoyaltyCardMainPageFunction0 implements Function0 {
    public final int caseIndex;
    public final Function0 function;

    /**
     * The wrapped callback is passed through untouched to the chosen handler.
     */
    public LoyaltyCardMainPageFunction0(int i, Function0 function0) {
        this.caseIndex = i;
        this.function = function0;
    }

    @Override
    public final Object invoke() {
        // Index 0 is the loyalty cart click, and any other index becomes the Seldetra credit click.
        switch (this.caseIndex) {
            case 0:
                return LoyaltyCardMainPageKt.invokeLoyaltyCartClick(this.function);
            default:
                return LoyaltyCardMainPageKt.invokeSeldetraCreditClick(this.function);
        }
    }
}
