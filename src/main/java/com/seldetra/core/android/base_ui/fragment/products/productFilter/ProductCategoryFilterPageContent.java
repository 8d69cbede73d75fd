/*
 * Two-argument composable lambda that stores a modifier, text, click action and two flag words. On
 * invoke it passes these, with the Composer and the boxed Integer second argument, to one of two
 * renderers. The constructor used fixes the kind. The modifier-first form gives 0, a selected
 * filter option entry on the filter page. The onClick-first form gives 1, the product pickup
 * section in ProductsUIKt.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import com.seldetra.core.android.product.ui.ProductsUIKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ProductCategoryFilterPageContent implements Function2 {

    // Selects which composable the invocation is forwarded to.
    public final int kind;

    public final Modifier modifier;

    public final String text;

    public final Function0 onClick;

    public final int changedFlags;

    public final int defaultFlags;

    public ProductCategoryFilterPageContent(Modifier modifier, String text, Function0 onClick, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.text = text;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both targets take changedFlags before onClick and defaultFlags right after the Composer,
        // whatever order the constructors used.
        switch (this.kind) {
            case 0: {
                int defaults = this.defaultFlags;
                String str = this.text;
                return ProductCategoryFilterPageKt.selectedFilterOptionEntry(this.modifier, str, this.changedFlags, this.onClick, (Composer) obj, defaults, (Integer) obj2);
            }
            default: {
                int defaults = this.defaultFlags;
                String str = this.text;
                return ProductsUIKt.renderProductPickupSection(this.modifier, str, this.changedFlags, this.onClick, (Composer) obj, defaults, (Integer) obj2);
            }
        }
    }

    /**
     * Stores the same fields as the first constructor. Only the parameter order, with the function
     * first, tells the two apart and selects kind 1.
     */
    public ProductCategoryFilterPageContent(Function0 onClick, Modifier modifier, String text, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.onClick = onClick;
        this.modifier = modifier;
        this.text = text;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
