/*
 * Wraps one argument and a case index in a no-argument Kotlin function, where the index decides
 * the argument's type.
 */
package com.seldetra.core.android.shopCatalog;

import kotlin.jvm.functions.Function0;

// Dispatches a no-argument callback, chosen by caseIndex.
public final class ShopCatalogPageCallback implements Function0 {
    /**
     * A ShopCatalogMainFragment when caseIndex is 0 and a Function0 otherwise, and the wrong type
     * fails the cast in invoke.
     */
    public final Object argument;
    public final int caseIndex;

    public ShopCatalogPageCallback(int caseIndex, Object obj) {
        this.caseIndex = caseIndex;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.caseIndex;
        Object obj = this.argument;
        switch (index) {
            case 0:
                return ShopCatalogMainFragment$onCreateView$1$1$1.onFragmentAction((ShopCatalogMainFragment) obj);
            default:
                return ShopCatalogPageKt.invokeCallback((Function0) obj);
        }
    }
}
