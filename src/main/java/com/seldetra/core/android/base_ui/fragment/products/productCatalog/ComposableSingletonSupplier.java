/*
 * A Function0 whose invoke returns an item from ComposableSingletons$ProductCatalogComponentKt$1.
 * Variant 0 gives emptyOnClear, and every other value, not just 1, gives emptyOnSelectStore.
 */
package com.seldetra.core.android.base_ui.fragment.products.productCatalog;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonSupplier implements Function0 {
    public final int variant;

    public ComposableSingletonSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ComposableSingletons$ProductCatalogComponentKt$1.emptyOnClear();
            default:
                return ComposableSingletons$ProductCatalogComponentKt$1.emptyOnSelectStore();
        }
    }
}
