/*
 * Wraps a no-argument action for the category filter page. Kind 0 forwards a view model and filter
 * option to the option-click handler, and any other kind calls invokeCallbackWithState with a
 * Function1 and a State. primary and secondary must therefore hold the types the chosen branch
 * casts them to.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import com.seldetra.core.android.base_ui.model.FilterProductOption;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.State;

public final class ProductFilterAction implements Function0 {
    // Selects which page action this forwards to
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public ProductFilterAction(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ProductCategoryFilterPageKt$ProductCategoryFilterPage$1$1$2.onOptionClick((ProductCategoryFilterViewModel) this.primary, (FilterProductOption) this.secondary);
            default:
                return ProductCategoryFilterPageKt.invokeCallbackWithState((Function1) this.primary, (State) this.secondary);
        }
    }
}
