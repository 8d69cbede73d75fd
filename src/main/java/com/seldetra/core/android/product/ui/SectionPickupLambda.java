/*
 * Packs three unrelated no-argument actions into one Function0 whose single Object target is cast
 * according to lambdaId.
 */
package com.seldetra.core.android.product.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SectionPickupLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int lambdaId;
    public final Object target;

    public SectionPickupLambda(int i, Object obj) {
        this.lambdaId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.target;
        // Id 0 needs a SectionPickupViewHolder, id 1 a Function0 and any other id a List. A target
        // of another type throws ClassCastException. The constructor takes the id first.
        switch (this.lambdaId) {
            case 0:
                return SectionPickupViewHolder$bind$1$1.onPickupAction((SectionPickupViewHolder) obj);
            case 1:
                return ProductsUIKt.runCallbackLambda((Function0) obj);
            default:
                return ProductsUIKt.productListLambda((List) obj);
        }
    }
}
