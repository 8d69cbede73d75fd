/*
 * Zero-argument click action that holds a Boolean callback and the checked value captured at
 * construction. Kinds 1 and above call the callback with the opposite value and return Unit. Kind
 * 0 hands both values to invokeInAppStoreSelect and returns its result.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductCategoryFilterToggle implements Function0 {

    // Selects which lambda body the invocation runs.
    public final int kind;

    public final Function1 onCheckedChange;

    public final boolean checked;

    public ProductCategoryFilterToggle(Function1 onCheckedChange, boolean checked, int kind) {
        this.kind = kind;
        this.onCheckedChange = onCheckedChange;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ProductCategoryFilterPageKt.invokeInAppStoreSelect(this.onCheckedChange, this.checked);
            case 1:
                // With checked false, the callback receives true. The stored checked never
                // changes, so repeated calls send the same value.
                this.onCheckedChange.invoke(Boolean.valueOf(!this.checked));
                return Unit.INSTANCE;
            default:
                this.onCheckedChange.invoke(Boolean.valueOf(!this.checked));
                return Unit.INSTANCE;
        }
    }
}
