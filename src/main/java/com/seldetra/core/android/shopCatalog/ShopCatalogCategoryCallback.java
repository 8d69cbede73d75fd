/*
 * Captures a category and a Function1 in a no-argument Kotlin function, so a click on that
 * category can be passed on without further arguments.
 */
package com.seldetra.core.android.shopCatalog;

import com.seldetra.core.android.product.model.Category;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Forwards a category click to the handler chosen by caseIndex.
public final class ShopCatalogCategoryCallback implements Function0 {
    public final Category category;
    public final int caseIndex;
    public final Function1 function;

    public ShopCatalogCategoryCallback(Function1 function, Category category, int caseIndex) {
        this.caseIndex = caseIndex;
        this.function = function;
        this.category = category;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.caseIndex;
        Category category = this.category;
        Function1 function = this.function;
        // Index 0 routes through the page's nested click helper, and every other index uses the
        // top-level ShopCatalogPageKt handler, both getting the same function and category.
        switch (index) {
            case 0:
                return ShopCatalogPageKt$ShopCatalogPage$1$5$1$1$2.onCategoryClick(function, category);
            default:
                return ShopCatalogPageKt.onCategoryClick(function, category);
        }
    }
}
